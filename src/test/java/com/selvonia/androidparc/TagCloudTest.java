package com.selvonia.androidparc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagCloudTest {

	@Test
	public void tappingATagShowsItsPostsInTheTabAndDeleteIconReturnsToTheCloud() throws Exception {
		TagCloudActivityGroup group = (TagCloudActivityGroup) PhoneHost.openTab(PhoneHost.startApp(), "tagcloud");
		assertTrue(shown(group) instanceof TagCloudActivity);

		assertEquals(List.of("Dernière neige de février", "La tour Eiffel sous la neige", "Neige sur Montmartre"),
				showTag(group, R.id.tgNeige, "neige"));
		assertEquals(List.of("Le métal de la tour Eiffel", "La tour Eiffel, un soir de février", "La tour Eiffel sous la neige"),
				showTag(group, R.id.tgEiffel, "tour-eiffel"));
	}

	/** The group's current activity, once its window is what the group shows. */
	private static Activity shown(TagCloudActivityGroup group) {
		Activity current = group.getLocalActivityManager().getCurrentActivity();
		assertSame(current.getWindow().getDecorView(), ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0));
		return current;
	}

	/** Taps a tag in the cloud, reads the tag's list shown in the group, then goes back to the cloud. */
	private static List<String> showTag(TagCloudActivityGroup group, int tag, String slug) throws Exception {
		shown(group).findViewById(tag).performClick();
		TagPhotosActivity photos = (TagPhotosActivity) shown(group);
		PhoneHost.await(photos.btask);
		assertEquals(slug, ((TextView) photos.findViewById(R.id.returntotags)).getText().toString());
		ListView list = (ListView) photos.findViewById(R.id.ListView01);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.TextView01)).getText().toString());
		}
		photos.findViewById(R.id.delicon).performClick();
		assertTrue(shown(group) instanceof TagCloudActivity);
		return titles;
	}
}
