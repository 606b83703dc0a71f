/*
 * Checks ActivityTransition's code table. Codes 1 to 5 must each set a specific enter and exit
 * animation as the activity's pending transition, and each must map to a style whose window enter
 * and exit animations are that same pair. Code 6 must leave the pending transition as it was and
 * give style 0.
 */
package com.obdara.app.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;

import com.kpshsa.kbsdfjn.R;
import com.obdara.app.MainApplication;
import com.obdara.app.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTransitionTest {

	private final ActivityTransition transition = new ActivityTransition();

	@After
	public void tearDown() {
		MainApplication.ipDao.close();
		AppConfig.setInstance(null);
	}

	@Test
	public void eachCodeGivesItsAnimationPairAndMatchingStyle() {
		// Row code − 1 holds that code's pair; for example, code 3 expects pull_in_top on enter
		// and push_out_bottom on exit.
		int[][] pairs = {
				{R.anim.pull_in_left, R.anim.push_out_right},
				{R.anim.pull_in_right, R.anim.push_out_left},
				{R.anim.pull_in_top, R.anim.push_out_bottom},
				{R.anim.push_in_bottom, R.anim.push_out_top},
				{R.anim.fade_in, R.anim.fade_out}};
		// Listed in the same order as pairs, so styles[code − 1] must be the style built from
		// pairs[code − 1].
		int[] styles = {R.style.pullLeftPushRightAnimation, R.style.pullRightPushLeftAnimation,
				R.style.pullTopPushBottomAnimation, R.style.pullBottomPushTopAnimation, R.style.fadeAnimation};
		for (int code = 1; code <= 5; code++) {
			// A fresh activity per code keeps the previous code's pending transition from
			// satisfying the check.
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			transition.applyTransition(code, activity);
			assertEquals(pairs[code - 1][0], shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(pairs[code - 1][1], shadowOf(activity).getPendingTransitionExitAnimationResourceId());

			assertEquals(styles[code - 1], transition.animationStyle(code));
			// Indexes 0 and 1 below follow this attribute array, and 0 is the default when the
			// style lacks an attribute.
			TypedArray style = activity.obtainStyledAttributes(transition.animationStyle(code),
					new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
			assertEquals(pairs[code - 1][0], style.getResourceId(0, 0));
			assertEquals(pairs[code - 1][1], style.getResourceId(1, 0));
			style.recycle();
		}
	}

	@Test
	public void unknownCodeOverridesNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The values that setup left are recorded because code 6 must keep them, not reset them.
		int enter = shadowOf(activity).getPendingTransitionEnterAnimationResourceId();
		int exit = shadowOf(activity).getPendingTransitionExitAnimationResourceId();
		transition.applyTransition(6, activity);
		assertEquals(enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		assertEquals(0, transition.animationStyle(6));
	}
}
