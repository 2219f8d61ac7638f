/*
 * Downloads the text at url, decodes it as post JSON and returns up to nbPosts items, possibly
 * none.
 */
package com.selvonia.androidparc.lib;

import java.util.ArrayList;

public class PostFactory {
	public static ArrayList<IDataGetter> GetPosts(String url,int nbPosts) {
		
		HttpGetter lGetter = new HttpGetter(url);
		String jsonString = lGetter.getData();
		
		JsonParcDecoder lDecode= new JsonParcDecoder(jsonString, nbPosts);
		lDecode.GeneratePosts();

		return lDecode.getPostsToShow();
	}
}
