/*
 * Maps fully qualified view ID names, prefixed with the app package and ':id/', to slug strings.
 * getSlug falls back to '2011' for any unknown or null key.
 */
package com.selvonia.androidparc.lib;

import java.util.HashMap;

public class TagToSlugTranslator {

	/**
	 * Keys take the 'package:id/name' form that Android's Resources.getResourceName returns, so a
	 * bare 'tgEiffel' misses and gets the default.
	 */
	private String prefix = "com.selvonia.androidparc:id/";
	private final HashMap idToSlug = new HashMap();
	
	public TagToSlugTranslator() {
		idToSlug.put(prefix + "tgEiffel", "tour-eiffel");
		idToSlug.put(prefix + "tg2010", "2010");
		idToSlug.put(prefix + "tg2011", "2011");
		idToSlug.put(prefix + "tgSoir", "soir");
		idToSlug.put(prefix + "tgTuileries", "tuileries");
		idToSlug.put(prefix + "tgHiver", "hiver");
		idToSlug.put(prefix + "tgMontmartre", "montmartre");
		idToSlug.put(prefix + "tgMetal", "metal");
		idToSlug.put(prefix + "tgChampMars", "champ-de-mars");
		idToSlug.put(prefix + "tgNeige", "neige");
		idToSlug.put(prefix + "tgFevrier", "fevrier");
		idToSlug.put(prefix + "tgApresMidi", "apres-midi");
		idToSlug.put(prefix + "tgMatin", "matin");
		idToSlug.put(prefix + "tg2009", "2009");
		idToSlug.put(prefix + "tgPrintemps", "printemps");
		idToSlug.put(prefix + "tgVerre", "verre");
	}
	
	/**
	 * For example, 'com.selvonia.androidparc:id/tgNeige' gives 'neige', while 'tgNeige' gives
	 * '2011'.
	 */
	public String getSlug(String KeyTag){
		String sReturn = "2011";
		String sFoundSlug = null;
		if (idToSlug.get(KeyTag) != null) {
			sFoundSlug = idToSlug.get(KeyTag).toString();
		}
		if (sFoundSlug != null) {
			return sFoundSlug;
		}
		else {
			return sReturn;
		}
	}
}
