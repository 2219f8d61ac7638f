/*
 * Fetches a post's large image after first requesting logUrl plus the post id, so callForLog
 * always runs before the image load.
 */
package com.selvonia.androidparc.lib;

import android.graphics.Bitmap;

public class BigImageGetter {
	
	protected String imageUrl;
	protected String strPostId;
	protected String logUrl;
	
	public BigImageGetter(String aImageUrl, String aLogUrl, String aPostId){
		imageUrl = aImageUrl;
		strPostId = aPostId;
		logUrl = aLogUrl;
	}
	
	/* return the bitmap loaded */
	public Bitmap getBigImage() {
		// get data for log
		callForLog(); 
		// get image   
		return ImageHelper.getLargeImage(imageUrl);
	}
	
	private void callForLog(){
		// Plain concatenation: logUrl must already end where the id belongs, and the returned data
		// is ignored.
		HttpGetter aGetter = new HttpGetter(logUrl + strPostId);
		aGetter.getData();
	}
}
