/*
 * Random-photos tab. It gives PhotosActivity the random-posts URL, its loading message and refresh
 * label, and hides the delete icon that only the tag list uses; its parent is the tab activity
 * itself.
 */
package com.selvonia.androidparc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class RandomPhotosActivity extends PhotosActivity {	
	
	private ImageButton delIcon;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle); 
		delIcon = (ImageButton) findViewById(R.id.delicon);
		delIcon.setVisibility(View.GONE);		
	}
	
	public void setUrlAndComment(){
		this.urlToCall = this.getString(R.string.randompostsurl);
		this.commentToShow = this.getString(R.string.randomcomment);
	}
	
	public void setParent() {
		this.parent = (MainTabActivity)this.getParent();
	}
	
	void setTxtRefresh(){this.strTxtRefresh = "D\'autres photos";}
}
