package com.selvonia.androidparc;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * LocalActivityManager on Robolectric, whose own fails at SDK 35: it starts the activity embedded
 * in the manager's parent, as a phone does, and gives its window.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
	@RealObject
	private LocalActivityManager realManager;
	private Activity current;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws Exception {
		current = PhoneHost.start(ReflectionHelpers.getField(realManager, "mParent"), intent);
		return current.getWindow();
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return current;
	}
}
