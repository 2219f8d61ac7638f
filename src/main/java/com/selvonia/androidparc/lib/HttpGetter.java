package com.selvonia.androidparc.lib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * GET on one URL. getData gives the response body as text, or "" when the request fails.
 */
public class HttpGetter {
	
	protected String url;
	
	public HttpGetter(String aUrl){
		url = aUrl;
	}
	
	public String getData() {
		try {
			InputStream in = new URL(url).openStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return "";
		}
	}
}
