/*
 * Base for the tabbed photo lists. It loads posts from a URL in an AsyncTask, shows them in a
 * ListView and opens LargeImageActivity for a tapped post. Subclasses supply the URL, the loading
 * message, the refresh label and the MainTabActivity that owns the progress dialog. During a load,
 * onPreExecute asks the parent to show the dialog and doInBackground fills postData. onPostExecute
 * then hides the dialog, rebuilds the list and reports an empty result through the parent's alert.
 */
package com.selvonia.androidparc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvonia.androidparc.lib.EfficientAdapter;
import com.selvonia.androidparc.lib.ErrorPost;
import com.selvonia.androidparc.lib.IDataGetter;
import com.selvonia.androidparc.lib.PostFactory;

import java.util.ArrayList;

abstract class PhotosActivity extends Activity implements OnTouchListener {

	protected String urlToCall;
	protected String commentToShow;
	protected ListView listView;
	protected EfficientAdapter postAdapter;
	protected Intent largeImageIntent;
	protected ArrayList<IDataGetter> postData;
	protected String strTxtRefresh;
	protected backgroundTask btask;
	protected TextView txtRefresh;
	protected MainTabActivity parent;
	private ImageView refreshIcon;
	protected boolean hasErrors = false;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.listphotosr);
		// These three hooks must run before executeBtask below. The task reads urlToCall and
		// commentToShow, and callHandlerStartMsg dereferences parent.
		this.setParent();
		this.setUrlAndComment();
		this.setTxtRefresh();
		// Build ListView
		this.txtRefresh = (TextView) this.findViewById(R.id.refreshtxt);
		this.txtRefresh.setText(strTxtRefresh);
		// Each load, including every refresh tap, builds a new task, because an AsyncTask instance
		// can be executed only once.
		executeBtask(urlToCall, commentToShow);
		this.refreshIcon = (ImageButton) findViewById(R.id.refresh);
		this.refreshIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				executeBtask(urlToCall, commentToShow);
			}
		});
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	abstract void setUrlAndComment();

	abstract void setParent();

	abstract void setTxtRefresh();

	protected void populatePostData(String url) {
		// Runs on the worker thread. The post count comes from the nbposts string resource parsed
		// as an int, so that resource must hold a plain integer or parseInt throws.
		this.postData = PostFactory.GetPosts(url, Integer
				.parseInt(this.getString(R.string.nbposts)));
		// An empty result counts as a connection failure. One ErrorPost is added so the list still
		// shows a row, and hasErrors makes onPostExecute show the alert.
		if (this.postData.isEmpty()) {
			this.hasErrors = true;
			this.postData.add(new ErrorPost());
		} else {
			this.hasErrors = false;
		}
	}
	
	public boolean getHasErrors() { return this.hasErrors;}

	public void executeBtask(String url, String message) {
		this.btask = new backgroundTask();
		this.btask.setUrl(url);
		this.btask.setMessage(message);
		this.btask.execute();
	}

	public class backgroundTask extends AsyncTask<Void, Void, Void> {

		protected String url;
		protected String message;

		public void setUrl(String aUrl) {
			this.url = aUrl;
		}

		public void setMessage(String aMsg) {
			this.message = aMsg;
		}

		protected void onPostExecute(Void a) {
			callHandlerStopMsg();
			// The stop message is sent before binding. Both steps run on the UI thread, after
			// populatePostData has replaced postData.
			bindListView();
			if(getHasErrors()) { parent.showErrorMessage("Erreur de connexion. Vous pouvez ré-essayer en cliquant rafraichir.");}
		}

		protected void onPreExecute() {
			callHandlerStartMsg(message);
		}

		@Override
		protected Void doInBackground(Void... params) {
			populatePostData(url);
			return null;
		}
	}

	public void callHandlerStartMsg(String aMessage) {
		Message startMessage = new Message();
		startMessage.what = MainTabActivity.UPDATE_STARTED;
		this.parent.msgToShow = aMessage;
		this.parent.dialogHandler.sendMessage(startMessage);
	}

	public void callHandlerStopMsg() {
		Message stopMessage = new Message();
		stopMessage.what = MainTabActivity.UPDATE_FINISHED;
		this.parent.dialogHandler.sendMessage(stopMessage);
	}

	public void bindListView() {
		// A new adapter is built on every load and replaces the old one, so the list shows only
		// the latest postData.
		this.postAdapter = new EfficientAdapter(this);
		this.postAdapter.setData(this.postData);
		this.postAdapter.notifyDataSetChanged();
		this.listView = (ListView) findViewById(R.id.ListView01);
		this.listView.setAdapter(this.postAdapter);
		this.listView.setOnTouchListener(this);
		this.listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				showLargeImage(position);
			}
		});

	}

	public void showLargeImage(int i) {
		Bundle infos = new Bundle();
		this.largeImageIntent = new Intent(this, LargeImageActivity.class);
		IDataGetter lCurrent = this.postData.get(i);
		// A post with an empty large-image URL does not open the full-screen view. The bundle keys
		// match those LargeImageActivity reads.
		if (!lCurrent.getLargeImageUrl().equals("")) {
			infos.putString("postId", lCurrent.getPostId());
			infos.putString("title", lCurrent.getTitle());
			infos.putString("largeImageUrl", lCurrent.getLargeImageUrl());
			this.largeImageIntent.putExtras(infos);
			this.startActivity(this.largeImageIntent);
		}
	}

	/**
	 * Returns false so touches on the list are not consumed and item clicks still arrive.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
