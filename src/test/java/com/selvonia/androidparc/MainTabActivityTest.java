/*
 * Checks with Robolectric the tab host the app starts with and its About tab, both reached through
 * PhoneHost, which also starts the photo site that the app's requests go to.
 */
package com.selvonia.androidparc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

	@Test
	public void startOpensFourTabsWithRecentsCurrent() throws Exception {
		TabHost tabs = PhoneHost.startApp().getTabHost();
		// Recents must be current right after start, before any tab has been selected.
		assertEquals("recents", tabs.getCurrentTabTag());
		String[][] expected = {{"recents", "Récentes"}, {"random", "Au hasard"}, {"tagcloud", "Nuage"}, {"about", "A propos"}};
		for (int i = 0; i < expected.length; i++) {
			// Selecting each index in turn makes that spec current, so the tag, French label and
			// icon checked are those of position i; the rows of expected must follow the order in
			// which the host adds its tabs.
			tabs.setCurrentTab(i);
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabs).getCurrentTabSpec());
			assertEquals(expected[i][0], tabs.getCurrentTabTag());
			assertEquals(expected[i][1], spec.getIndicatorLabel());
			assertNotNull(spec.getIndicatorIcon());
		}
	}

	@Test
	public void aboutTabShowsItsTextsAndLinks() throws Exception {
		AboutActivity about = (AboutActivity) PhoneHost.openTab(PhoneHost.startApp(), "about");
		assertTrue(((TextView) about.findViewById(R.id.abtLineWhy)).getText().toString().startsWith("Une application mobile qui réunit Paris"));
		assertTrue(((TextView) about.findViewById(R.id.abtLineThree)).getText().toString().contains("rafraichir"));
		assertEquals("mailto:contact@photosite.example", link(about, R.id.abtLink));
		assertEquals("http://www.photosite.example", link(about, R.id.abtLinkTwo));
	}

	private static String link(AboutActivity about, int id) {
		Spanned text = (Spanned) ((TextView) about.findViewById(id)).getText();
		// Takes the first URLSpan over the whole text, so the view's text must be Spanned and hold
		// at least one link, or the cast or the [0] throws.
		return text.getSpans(0, text.length(), URLSpan.class)[0].getURL();
	}
}
