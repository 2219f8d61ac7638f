/*
 * Drives the photo-list tabs and the large-image screen against the photo site that PhoneHost
 * starts, reading rows through PhoneHost.rows and waiting on each activity's btask before any
 * check. Every load goes through load, which starts the app anew, so tests share only the JVM's
 * proxy properties and the site process.
 */
package com.selvonia.androidparc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {

	@Test
	public void recentsShowLatestPostsWithThumbnailsAndRefreshLoadsAgain() throws Exception {
		PhotosActivity recents = load("recents");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(recents.getString(R.string.recentcomment), shadowOf(dialog).getMessage());
		// The load's progress dialog carries the tab's own comment string and is closed once the
		// task and the work it posted to the main thread are done.
		assertFalse(dialog.isShowing());
		List<String> rows = PhoneHost.rows(recents);
		// The site answers /api/latest with its fourteen posts sorted by id from 14 down; the tab
		// shows ten, so row 0 is post 14 and row 9 is post 5.
		assertEquals(10, rows.size());
		assertEquals("Matin brumeux sur la Seine [thumbnail]", rows.get(0));
		assertEquals("Tuileries en fin d'après-midi [thumbnail]", rows.get(9));
		assertTrue(rows.stream().allMatch(row -> row.endsWith(" [thumbnail]")));

		Object firstLoad = recents.btask;
		recents.findViewById(R.id.refresh).performClick();
		PhotosActivity.backgroundTask refresh = recents.btask;
		// Each refresh click replaces btask with a new task, so the first load's task must be kept
		// before clicking.
		assertNotSame(firstLoad, refresh);
		// A double tap: both loads start before the host shows the first dialog.
		recents.findViewById(R.id.refresh).performClick();
		PhoneHost.await(refresh);
		PhoneHost.await(recents.btask);
		// The latest order does not change between calls, so the rows after both reloads equal
		// those of the first load.
		assertEquals(rows, PhoneHost.rows(recents));
		// Two overlapping loads must leave no dialog showing, however their ends interleave.
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	@Test
	public void randomShowsPostsInANewOrderEachLoad() throws Exception {
		PhotosActivity random = load("random");
		assertEquals(random.getString(R.string.randomcomment), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		List<String> first = PhoneHost.rows(random);
		random.findViewById(R.id.refresh).performClick();
		PhoneHost.await(random.btask);
		List<String> second = PhoneHost.rows(random);
		assertEquals(10, second.size());
		assertTrue(second.stream().allMatch(row -> row.endsWith(" [thumbnail]")));
		// The site shuffles all fourteen posts on each call, so the two sets of ten rows are
		// expected to differ in content or order.
		assertNotEquals(first, second);
	}

	@Test
	public void unreachableSiteGivesOneErrorRowAndAnAlert() throws Exception {
		PhoneHost.startSite();
		String sitePort = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			// A port just opened and closed has nothing listening, so the app's requests through
			// the proxy are refused and read as failures.
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		PhotosActivity recents;
		try {
			recents = load("recents");
		} finally {
			// Restoring the port matters: startSite returns early once http.proxyPort is set, so
			// later tests in this JVM would otherwise keep hitting the closed port.
			System.setProperty("http.proxyPort", sitePort);
		}
		// The failed GET yields an empty string, since HttpGetter catches the IOException, and the
		// tab then shows this single error row in place of posts.
		assertEquals(List.of("Erreur de connexion. Cliquez sur un bouton pour voir les photos"), PhoneHost.rows(recents));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Perdu dans Paris", shadowOf(alert).getTitle());
		assertEquals("Erreur de connexion. Vous pouvez ré-essayer en cliquant rafraichir.", shadowOf(alert).getMessage());
		ListView list = (ListView) recents.findViewById(R.id.ListView01);
		list.performItemClick(null, 0, 0);
		// Tapping the error row must start no activity, as no post lies behind it.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void tappingARowShowsItsLargeImageUntilTapped() throws Exception {
		PhotosActivity recents = load("recents");
		((ListView) recents.findViewById(R.id.ListView01)).performItemClick(null, 1, 1);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Position 1 is the second newest post, id 13; its large URL keeps the site's host because
		// the site builds URLs from the request's Host header.
		assertEquals("13", intent.getStringExtra("postId"));
		assertEquals("Soir de printemps à Montmartre", intent.getStringExtra("title"));
		assertEquals("http://www.photosite.example/img/large/13.png", intent.getStringExtra("largeImageUrl"));

		LargeImageActivity large = (LargeImageActivity) PhoneHost.start(null, intent);
		PhoneHost.await(large.btask);
		assertEquals("Soir de printemps à Montmartre", ((TextView) large.findViewById(R.id.postTitle)).getText().toString());
		ImageView image = (ImageView) large.findViewById(R.id.largePostImage);
		// 480 is the width the site gives every large image, against 64 for thumbnails.
		assertEquals(480, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertEquals("Cliquez sur l'image pour fermer", ShadowToast.getTextOfLatestToast());
		image.performClick();
		assertTrue(large.isFinishing());
	}

	@Test
	public void largeImageThatCannotBeHadShowsAnError() throws Exception {
		PhoneHost.startSite();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeImageActivity.class)
				.putExtra("postId", "99").putExtra("title", "Absente")
				.putExtra("largeImageUrl", "http://www.photosite.example/img/large/99.png");
		LargeImageActivity large = (LargeImageActivity) PhoneHost.start(null, intent);
		PhoneHost.await(large.btask);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Une erreur est survenue"));
	}

	private static PhotosActivity load(String tag) throws Exception {
		// Each call starts a new app, so every test begins on a fresh first load of the tab, which
		// it waits for before returning.
		PhotosActivity photos = (PhotosActivity) PhoneHost.openTab(PhoneHost.startApp(), tag);
		PhoneHost.await(photos.btask);
		return photos;
	}
}
