/*
 * Walks the tag-cloud tab, an activity group that swaps between the cloud and a tag's photo list,
 * checking after each step through shown that the group's content really is the current activity's
 * window.
 */
package com.selvonia.androidparc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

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

		// The site's neige tag holds posts 11, 4 and 1, listed newest first.
		assertEquals(List.of("Dernière neige de février [thumbnail]", "La tour Eiffel sous la neige [thumbnail]",
				"Neige sur Montmartre [thumbnail]"),
				showTag(group, R.id.tgNeige, "neige"));
		// tour-eiffel holds posts 12, 8 and 4, so post 4 shows up under both tags.
		assertEquals(List.of("Le métal de la tour Eiffel [thumbnail]", "La tour Eiffel, un soir de février [thumbnail]",
				"La tour Eiffel sous la neige [thumbnail]"),
				showTag(group, R.id.tgEiffel, "tour-eiffel"));
	}

	/** The group's current activity, once its window is what the group shows. */
	private static Activity shown(TagCloudActivityGroup group) {
		Activity current = group.getLocalActivityManager().getCurrentActivity();
		// The decor view being the first child of the group's content view is what proves the
		// group displays this activity, not just that its manager started it.
		assertSame(current.getWindow().getDecorView(), ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0));
		return current;
	}

	/** Taps a tag in the cloud, reads the rows of the tag's list shown in the group, then goes back to the cloud. */
	private static List<String> showTag(TagCloudActivityGroup group, int tag, String slug) throws Exception {
		shown(group).findViewById(tag).performClick();
		TagPhotosActivity photos = (TagPhotosActivity) shown(group);
		PhoneHost.await(photos.btask);
		// The list's header must show the slug of the tag that was tapped.
		assertEquals(slug, ((TextView) photos.findViewById(R.id.returntotags)).getText().toString());
		List<String> rows = PhoneHost.rows(photos);
		// The delete icon must bring the cloud back, so that the next showTag starts from the
		// cloud.
		photos.findViewById(R.id.delicon).performClick();
		assertTrue(shown(group) instanceof TagCloudActivity);
		return rows;
	}
}
