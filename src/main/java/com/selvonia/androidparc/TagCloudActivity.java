/*
 * Shows the tag cloud inside the third tab. When a tag view is clicked, it turns the view's
 * resource name into a slug and swaps the tab's content to a TagPhotosActivity for that slug,
 * hosted by TagCloudActivityGroup.
 */
package com.selvonia.androidparc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;

import com.selvonia.androidparc.lib.TagToSlugTranslator;

public class TagCloudActivity extends Activity implements OnTouchListener {
	private Intent tagPhotosIntent;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.tagcloud);
	}

	public void tagClickHandle(View v) {
		// getResourceName returns the full "package:type/entry" name of the clicked view's id, and
		// TagToSlugTranslator receives that whole string.
		String clickedTag = this.getResources().getResourceName(v.getId());
		TagToSlugTranslator ts = new TagToSlugTranslator();
		showListForTag(ts.getSlug(clickedTag));
	}

	public void showListForTag(String slug) {
		// Mise à jour des paramètres
		Bundle infos = new Bundle();
		infos.putString("slug", slug);
		this.tagPhotosIntent = new Intent(this, TagPhotosActivity.class);
		this.tagPhotosIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		this.tagPhotosIntent.putExtras(infos);
		// Starting the list through the group's LocalActivityManager keeps it inside the tab, and
		// setting the group's content view replaces the cloud on screen.
		View view = TagCloudActivityGroup.group.getLocalActivityManager()
				.startActivity("TagCloudPhotos", 
						this.tagPhotosIntent)
				.getDecorView();
		TagCloudActivityGroup.group.setContentView(view);
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
