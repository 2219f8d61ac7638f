package com.selvonia.androidparc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host here: the stub photo site, then MainTabActivity, whose four tabs it
 * opens in turn as a phone's tab host would, printing what each shows.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		MainTabActivity host = PhoneHost.startApp();
		TabHost tabs = host.getTabHost();
		for (String tag : new String[] {"recents", "random", "tagcloud", "about"}) {
			System.out.println("== Tab " + shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorLabel());
			Activity tab = PhoneHost.openTab(host, tag);
			printTexts(tab.getWindow().getDecorView());
			if (tab instanceof PhotosActivity) {
				PhoneHost.await(((PhotosActivity) tab).btask);
				for (String row : PhoneHost.rows((PhotosActivity) tab)) {
					System.out.println("  row: " + row);
				}
			}
		}
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
