/*
 * Hosts the app's four tabs, each backed by its own activity, and owns the progress dialog and
 * error alert that the photo-list tabs drive. Child activities set msgToShow and then post
 * UPDATE_STARTED or UPDATE_FINISHED to dialogHandler. The handler is created on the UI thread in
 * onCreate, so it shows or dismisses the dialog on that thread. Because msgToShow is read only
 * when the start message is handled, a child must write it before sending the message.
 */
package com.selvonia.androidparc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TabHost;

public class MainTabActivity extends TabActivity {

	/**
	 * Shared with the child activities, which reach it through their parent reference to show or
	 * hide the dialog.
	 */
	protected Handler dialogHandler;
	protected Context contextForMsg;
	protected ProgressDialog dialog;
	protected static final int UPDATE_STARTED = 0;
	protected static final int UPDATE_FINISHED = 1;
	protected String msgToShow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.maintab);
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab
		
		// Setup Circular ProgressDialog Handler
		this.msgToShow = "Defaut";
		this.dialogHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case UPDATE_STARTED:
					// A load started before the last dialog closed: close that one, or nothing would.
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					// The dialog has an empty title and an indeterminate spinner, and it is not
					// cancelable, so the back key cannot close it. In this class it is closed only
					// by UPDATE_FINISHED or by a later UPDATE_STARTED.
					dialog = ProgressDialog.show(MainTabActivity.this, "",
							msgToShow, true, false);
					break;
				case UPDATE_FINISHED:
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					break;
				}
			}
		};

					
		// First tab
		intent = new Intent().setClass(this, RecentPhotosActivity.class);
		spec = tabHost.newTabSpec("recents").setIndicator("Récentes",
				res.getDrawable(R.drawable.ic_tab_recent)).setContent(intent);
		tabHost.addTab(spec);
		
		// Second tab
		intent = new Intent().setClass(this, RandomPhotosActivity.class);
		spec = tabHost.newTabSpec("random").setIndicator("Au hasard",
				res.getDrawable(R.drawable.ic_tab_rand)).setContent(intent);
		tabHost.addTab(spec);
		
		// Third tab
		intent = new Intent().setClass(this, TagCloudActivityGroup.class);
		spec = tabHost
			.newTabSpec("tagcloud")
			.setIndicator("Nuage", res.getDrawable(R.drawable.ic_tab_cloud))
			.setContent(intent);
		tabHost.addTab(spec);
		
		// Fourth tab
		intent = new Intent().setClass(this, AboutActivity.class);
		spec = tabHost
				.newTabSpec("about")
				.setIndicator("A propos", res.getDrawable(R.drawable.ic_tab_about))
				.setContent(intent);
			tabHost.addTab(spec);
	
		// Opens on the first tab added, the recent-photos list.
		tabHost.setCurrentTab(0);
	}
	
	/**
	 * Builds a titled alert with a single OK button whose handler does nothing, so pressing it
	 * just closes the alert. PhotosActivity calls it when a load returns no posts.
	 */
	protected void showErrorMessage(String message) {
		// Display a message
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Perdu dans Paris");
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		alertDialog.show();
	}
}
