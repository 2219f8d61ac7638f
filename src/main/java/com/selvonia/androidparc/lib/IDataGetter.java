/*
 * Read-only view of one post that EfficientAdapter renders; ParcPost and ErrorPost implement it.
 */
package com.selvonia.androidparc.lib;

import android.graphics.Bitmap;

public interface IDataGetter {
	// Global data
	public String getTitle();
	// Small post data
	public String getDescription();
	public Bitmap getSmallImage();
	public Bitmap getLargeImage();
	public String getLargeImageUrl();
	public String getPostId();
}
