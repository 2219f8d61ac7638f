/*
 * Turns a JSON document into at most nbPosts ParcPost items. GeneratePosts parses the text and
 * takes the PostsData array, and only if both succeed copies the first entries into postsToShow.
 * Invalid JSON, a missing array or bad entries give fewer or no posts rather than exceptions. As a
 * result, getPostsToShow returns an empty list instead of null.
 */
package com.selvonia.androidparc.lib;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParcDecoder {
	
	protected String strJson;
	protected JSONObject general;
	protected int nbPosts;
	
	protected JSONArray postArray;
	protected ArrayList<IDataGetter> postsToShow;  
	
	public ArrayList<IDataGetter> getPostsToShow() {
		return postsToShow;
	}


	public JsonParcDecoder(String aJson, int aNbPosts){
		strJson = aJson;
		nbPosts = aNbPosts;
		postsToShow = new ArrayList<IDataGetter>();
		postArray = null;
	}
		
	public void GeneratePosts(){
		boolean lResume = true;
		try {
			general = new JSONObject(strJson);
			postArray = general.getJSONArray("PostsData");
		}catch (JSONException e) {
			lResume = false;
		}
		if (lResume) {
			this.populatePosts();
		}
	}
		
	private void populatePosts(){
		int postsToRetrieve;
		// The count is capped at nbPosts: with 5 entries and nbPosts 3, the first 3 are read; with
		// 2 entries, both are read.
		if (postArray.length() <= nbPosts){
			postsToRetrieve =  postArray.length();
		}
		else {
			postsToRetrieve = nbPosts;
		}
		
		// An entry that is not an object is skipped, so the result can hold fewer than
		// postsToRetrieve posts.
		for(int i=0; i< postsToRetrieve; i++)
			try {
				JSONObject aPost = postArray.getJSONObject(i);
				this.addPostObject(aPost);
			} catch (JSONException e) {
			}
	}
	
	private void addPostObject(JSONObject aPost) {
		String postId = "";
		String title = "";
		String description = "";
		String smallImageUrl = "";
		String imageUrl ="";
		
		boolean hasErrors = false;
		
		try {
			postId = aPost.getString("postId");
			title = aPost.getString("postTitle");
			description = "";
			smallImageUrl = aPost.getString("postThumb");
			imageUrl = aPost.getString("postImage");
		} catch (JSONException e) {
			hasErrors = true;
		}
		
		// If any of the four keys is missing, the whole post is dropped; description is always
		// left empty.
		if (!hasErrors) {
			ParcPost objPost = new ParcPost(postId, title, description,  smallImageUrl, imageUrl);
			postsToShow.add(objPost); 
		}		
	}
}
