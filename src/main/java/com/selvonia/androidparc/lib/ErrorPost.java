/*
 * Placeholder item with a fixed French connection-error title; other strings are empty and both
 * bitmaps null, so EfficientAdapter shows text only.
 */
package com.selvonia.androidparc.lib;

import android.graphics.Bitmap;

public class ErrorPost implements IDataGetter {
	public String getTitle() {
		return "Erreur de connexion. Cliquez sur un bouton pour voir les photos";
	}
	
	public String getDescription(){
		return "";
	}
	
	public Bitmap getSmallImage(){
		return null;
	}
	
	public Bitmap getLargeImage(){
		return null;
	}
	
	public String getLargeImageUrl(){
		return "";
	}
	
	public String getPostId(){
		return "";
	}
}
