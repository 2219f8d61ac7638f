/*
 * Shows one post's large picture full screen. It reads the title, post id and image URL from the
 * launching intent's extras, then downloads the bitmap on a background thread while a
 * non-cancelable progress dialog is up. It then binds the bitmap to the image view and shows a
 * toast. mainImage is written by the background download and read afterwards by BindImage on the
 * UI thread; tapping the image finishes the activity.
 */
package com.selvonia.androidparc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.selvonia.androidparc.lib.BigImageGetter;

public class LargeImageActivity extends Activity implements
		OnTouchListener {
	protected Bitmap mainImage;
	protected String strPostId;
	protected String strTitle;
	protected Bundle bundle;
	protected TextView postTitle;
	protected ImageView largePostImageView;
	protected backgroundTaskForLargeImage btask;
	protected ProgressDialog dialog;
	protected String strImgUrl;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fullscreen);
		// Récupération des paramètres
		this.bundle = getIntent().getExtras();
		postTitle = (TextView) findViewById(R.id.postTitle);
		strTitle = bundle.getString("title");
		strPostId = bundle.getString("postId");
		strImgUrl = bundle.getString("largeImageUrl");
		postTitle.setText(strTitle);
		// The download starts only when the requested orientation is landscape. Otherwise no task
		// runs, no dialog appears and the image view keeps its layout content.
		if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			// Fetch image
			btask = new backgroundTaskForLargeImage();
			btask.execute();	
		}		
		// Tap to close
		largePostImageView = (ImageView) findViewById(R.id.largePostImage);
		largePostImageView.setOnTouchListener(this);
		largePostImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Returning false leaves the touch unconsumed, so the click listener set in onCreate still
	 * fires and closes the screen.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	/**
	 * Runs on the AsyncTask's worker thread through doInBackground. It touches no views and only
	 * stores the result; BindImage treats a null result as a failure.
	 */
	public void DownloadImage(){
		BigImageGetter bigGetter = new BigImageGetter(strImgUrl,getString(R.string.trackImageUrl),strPostId);
		mainImage = bigGetter.getBigImage();	
	}

	public class backgroundTaskForLargeImage extends
			AsyncTask<Void, Void, Void> {
		/**
		 * Runs on the UI thread after DownloadImage returns. dialog was created in onPreExecute,
		 * so it is set by the time it is dismissed here.
		 */
		protected void onPostExecute(Void a) {
			BindImage();
			dialog.dismiss();
			
		}
		protected void onPreExecute(){			
			showWaitingMessage();
		}
		@Override
		protected Void doInBackground(Void... params) {
			DownloadImage();			
			return null;
		}
	}
	
	public void BindImage(){
		String textToShow = "Cliquez sur l'image pour fermer";
		// When no bitmap arrived, the view is left unchanged and the toast text gains an error
		// prefix, giving "Une erreur est survenue - Cliquez sur l'image pour fermer".
		if(mainImage!=null){
			// Set the big picture
			largePostImageView = (ImageView) findViewById(R.id.largePostImage);
			largePostImageView.setScaleType(ScaleType.FIT_CENTER);
			largePostImageView.setImageBitmap(mainImage);
		}else{
			textToShow = "Une erreur est survenue - "+textToShow;
		}
		Toast myToast = Toast.makeText(getApplicationContext(), textToShow,
				-1);
		myToast.show();
		
	}
	protected void showWaitingMessage() {
		this.dialog = new ProgressDialog(this);
		this.dialog.setMessage("Chargement...");
		this.dialog.setIndeterminate(true);
		this.dialog.setCancelable(false);
		this.dialog.show();
	}
}
