/*
 * Photo list for one tag, shown inside TagCloudActivityGroup. The slug from the intent extras
 * builds the URL and the message, and the delete icon returns to the tag cloud.
 */
package com.selvonia.androidparc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class TagPhotosActivity extends PhotosActivity {
		
	private String strSlug;
	private Bundle bundle;
	private ImageButton deleteIcon;
	private TextView txtReturn;
	private Intent tagsIntent;	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.txtReturn = (TextView) findViewById(R.id.returntotags);
		// strSlug is already set here because super.onCreate called setUrlAndComment.
		this.txtReturn.setText(strSlug);
		this.deleteIcon = (ImageButton) findViewById(R.id.delicon);
		this.deleteIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {				
				returnToTags();
			}
		});		
	}
	
	public void setUrlAndComment(){
		this.bundle = this.getIntent().getExtras();
		this.strSlug = bundle.getString("slug");
		// The slug is appended as is to the tagcloudpostsurl string, and it is quoted after the
		// tagcomment string in the message.
		this.urlToCall = this.getString(R.string.tagcloudpostsurl)+strSlug;
		this.commentToShow = this.getString(R.string.tagcomment)+" '"+strSlug+"'";
	}
	
	public void setParent() {
		// Goes two levels up: the direct parent is TagCloudActivityGroup, whose parent is the
		// MainTabActivity holding the dialog handler.
		this.parent = (MainTabActivity) this.getParent().getParent();
	}
	
	void setTxtRefresh(){this.strTxtRefresh = "D\'autres photos";}
	
	/**
	 * Starts the tag cloud again in the group's manager and makes its decor view the group's
	 * content, replacing this list in the tab.
	 */
	private void returnToTags(){
		this.tagsIntent = new Intent(this,TagCloudActivity.class);
		this.tagsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		View view = TagCloudActivityGroup.group.getLocalActivityManager()
				.startActivity("tagcloud", 
						this.tagsIntent)
				.getDecorView();
		TagCloudActivityGroup.group.setContentView(view);
	}
}
