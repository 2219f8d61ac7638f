/*
 * Recent-photos tab. It gives PhotosActivity the latest-posts URL, its loading message and the
 * "Rafraichir" label, hides the shared layout's delete icon, and takes the tab activity directly
 * as parent.
 */
package com.selvonia.androidparc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class RecentPhotosActivity extends PhotosActivity {

	private ImageButton delIcon;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		delIcon = (ImageButton) findViewById(R.id.delicon);
		delIcon.setVisibility(View.GONE);
	}
	
	public void setUrlAndComment(){
		this.urlToCall = this.getString(R.string.latestspostsurl);
		this.commentToShow = this.getString(R.string.recentcomment);
	}
	
	public void setParent() {
		this.parent = (MainTabActivity)this.getParent();
	}
	
	void setTxtRefresh(){this.strTxtRefresh = "Rafraichir";}
}
