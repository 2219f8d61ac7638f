/*
 * Post built from one decoded JSON entry, holding its id, title and image URLs. The small bitmap
 * is downloaded lazily on first request and kept in smallImgBmp.
 */
package com.selvonia.androidparc.lib;

import android.graphics.Bitmap;

public class ParcPost implements IDataGetter {

	protected String postId;
	protected String title;
	protected String description;
	protected String smallImageUrl;
	protected String imageUrl;
	protected Bitmap smallImgBmp;
	
	public ParcPost(String aPostId, String aTitle, String aDescription,
			String aSmallImageUrl, String aImageUrl) {
		postId = aPostId;
		title = aTitle;
		description = aDescription;
		smallImageUrl = aSmallImageUrl;
		imageUrl = aImageUrl;
		smallImgBmp = null;

	}
	
	public String getTitle() {
		return title;
	}
	
	public String getDescription(){
		return description;
	}
	
	public Bitmap getSmallImage() {
		// A null download result is not cached, so the next call tries the download again.
		if (smallImgBmp == null) {
			smallImgBmp = ImageHelper.dlImage(smallImageUrl);
		}
		return smallImgBmp;
	}
	
	public Bitmap getLargeImage(){
		return null;
	}
	
	public String getLargeImageUrl(){
		return imageUrl;
	}
	
	public String getPostId(){
		return postId;
	}
}
