package com.selvonia.androidparc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The phone's part that Robolectric leaves out, shared by the tests and AppStart: the photo site
 * (its stand-in, stubs/PhotoSite.java, as the JVM's HTTP proxy), activities started as a phone
 * starts them, and the tab host's tabs opened through its LocalActivityManager.
 */
public class PhoneHost {

	/** Starts the stub site once for this JVM and sends the app's HTTP requests to it. */
	public static synchronized void startSite() throws Exception {
		if (System.getProperty("http.proxyPort") != null) {
			return;
		}
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process site = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.awt.headless=true", "stubs/PhotoSite.java", String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(new File("target/photosite.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(site::destroy));
		for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(100)) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				break;
			} catch (java.io.IOException notYet) {
				if (!site.isAlive() || System.currentTimeMillis() > end) {
					throw new IllegalStateException("the stub site did not start: see target/photosite.log");
				}
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Starts the app from its launcher activity. */
	public static MainTabActivity startApp() throws Exception {
		startSite();
		return (MainTabActivity) start(null, new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
	}

	/**
	 * Starts an activity on its own, in the orientation that its manifest asks for, or embedded in a
	 * parent (a tab host or an activity group), whose window then holds its views.
	 */
	public static Activity start(Activity parent, Intent intent) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		Activity activity = controller.get();
		if (parent == null) {
			activity.setRequestedOrientation(activity.getPackageManager()
					.getActivityInfo(intent.getComponent(), 0).screenOrientation);
			controller.setup();
		} else {
			shadowOf(activity).setParent(parent);
			controller.create().start().resume();
		}
		return activity;
	}

	/** Selects a tab and starts its content, as the tab host does on a phone. */
	public static Activity openTab(MainTabActivity host, String tag) throws Exception {
		TabHost tabHost = host.getTabHost();
		tabHost.setCurrentTabByTag(tag);
		host.getLocalActivityManager().startActivity(tag,
				shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent());
		return host.getLocalActivityManager().getCurrentActivity();
	}

	/**
	 * The titles of a photo list's rows, as its adapter makes them, each marked " [thumbnail]" when
	 * the row shows its post's downloaded thumbnail.
	 */
	public static List<String> rows(PhotosActivity photos) {
		ListView list = (ListView) photos.findViewById(R.id.ListView01);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			Drawable image = ((ImageView) row.findViewById(R.id.PostImage)).getDrawable();
			Bitmap thumbnail = photos.postData.get(i).getSmallImage();
			boolean shown = thumbnail != null && ((BitmapDrawable) image).getBitmap() == thumbnail;
			rows.add(((TextView) row.findViewById(R.id.TextView01)).getText() + (shown ? " [thumbnail]" : ""));
		}
		return rows;
	}

	/** Waits for a background task, then runs on the main thread what it posted there. */
	public static void await(AsyncTask<?, ?, ?> task) throws Exception {
		task.get(60, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
