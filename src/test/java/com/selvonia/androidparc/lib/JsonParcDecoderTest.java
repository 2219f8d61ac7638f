/*
 * Feeds JsonParcDecoder hand-made PostsData JSON and checks which post ids it keeps and in what
 * order, through ids, which calls GeneratePosts before getPostsToShow.
 */
package com.selvonia.androidparc.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JsonParcDecoderTest {

	private static String post(int id) {
		// A complete post with all four keys; post(3), for example, has id "3" and title "Post 3".
		return "{\"postId\":\"" + id + "\",\"postTitle\":\"Post " + id + "\",\"postThumb\":\"t" + id + "\",\"postImage\":\"i" + id + "\"}";
	}

	private static List<String> ids(String json, int nbPosts) {
		JsonParcDecoder decoder = new JsonParcDecoder(json, nbPosts);
		decoder.GeneratePosts();
		List<String> ids = new ArrayList<>();
		for (IDataGetter post : decoder.getPostsToShow()) {
			ids.add(post.getPostId());
		}
		return ids;
	}

	@Test
	public void keepsAtMostNbPostsInTheirOrder() {
		// With three posts and nbPosts 2 the first two are kept in array order; one post under a
		// limit of 10 gives just that one.
		assertEquals(List.of("3", "2"), ids("{\"PostsData\":[" + post(3) + "," + post(2) + "," + post(1) + "]}", 2));
		assertEquals(List.of("3"), ids("{\"PostsData\":[" + post(3) + "]}", 10));
	}

	@Test
	public void dropsPostsLackingAKeyAndEntriesThatAreNoObject() {
		String noThumb = post(5).replace("\"postThumb\":\"t5\",", "");
		// Post 5 without postThumb and the non-object entries "text" and 7 are skipped, while the
		// posts around them stay.
		assertEquals(List.of("4", "6"), ids("{\"PostsData\":[" + post(4) + "," + noThumb + ",\"text\",7," + post(6) + "]}", 10));
	}

	@Test
	public void givesNoPostsForTextThatIsNotJsonOrHasNoPostsData() {
		// Empty text, which HttpGetter gives on failure, HTML and an object lacking PostsData all
		// give an empty list rather than an exception.
		assertTrue(ids("", 10).isEmpty());
		assertTrue(ids("<html>erreur</html>", 10).isEmpty());
		assertTrue(ids("{\"Posts\":[" + post(1) + "]}", 10).isEmpty());
	}
}
