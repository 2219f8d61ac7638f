package com.selvonia.androidparc.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes images. Each getter gives null when the image can't be had.
 */
public class ImageHelper {
	
	/* thumbnail of a list row */
	public static Bitmap dlImage(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
	
	/* image of the full-screen view */
	public static Bitmap getLargeImage(String url) {
		return dlImage(url);
	}
}
