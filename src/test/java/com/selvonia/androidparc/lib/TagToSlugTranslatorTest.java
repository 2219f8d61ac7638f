/*
 * Checks that getSlug maps the resource name of a tag view to its slug and falls back to "2011"
 * for an unknown name or null.
 */
package com.selvonia.androidparc.lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TagToSlugTranslatorTest {

	@Test
	public void givesTheSlugOfAKnownTagAnd2011Otherwise() {
		TagToSlugTranslator translator = new TagToSlugTranslator();
		assertEquals("champ-de-mars", translator.getSlug("com.selvonia.androidparc:id/tgChampMars"));
		assertEquals("2011", translator.getSlug("com.selvonia.androidparc:id/welcomeText"));
		assertEquals("2011", translator.getSlug(null));
	}
}
