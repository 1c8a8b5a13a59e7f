/*
 * Robolectric tests for PinchZoomPageAdapter inside a ViewPager built fresh for each test with
 * three pages. Each page has a zoomable TouchImageView and a close button. The tests check that
 * the image loads and that the close button finishes the activity. They also check that the pager
 * drops pages far from the current one. A last test replays a synthetic two-finger pinch and
 * checks the zoom against the fitted scale, including the clamp at three times.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.example.util.TouchImageView;
import com.skhapps.goodnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinchZoomPageAdapterTest {
	private Activity activity;
	private ViewPager pager;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		pager = new ViewPager(activity);
		// The two arrays run in parallel, image name and title per page. Three pages let page 0
		// lie two steps from page 2, beyond the ViewPager's default of one offscreen page per
		// side.
		pager.setAdapter(new PinchZoomPageAdapter(activity, new String[] {"moon.png", "leaf.png", "moon.png"},
				new String[] {"Night Sky", "Nature", "Night Sky"}));
		activity.setContentView(pager);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pageShowsZoomableImageAndCloseFinishesActivity() throws InterruptedException {
		View page = pager.getChildAt(0);
		AdaptersTest.assertImageArrives((TouchImageView) page.findViewById(R.id.imgDisplay), 40);
		page.findViewById(R.id.btnClose).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pagesFarFromTheCurrentOneAreDestroyed() {
		View first = pager.getChildAt(0);
		assertSame(pager, first.getParent());
		// Jumping without smooth scroll moves at once. Page 0 is then outside the kept range, so
		// the adapter's destroyItem detaches it.
		pager.setCurrentItem(2, false);
		assertNull(first.getParent());
	}

	@Test
	public void pinchZoomsUpToThreeTimesTheFittedSize() throws InterruptedException {
		TouchImageView image = (TouchImageView) pager.getChildAt(0).findViewById(R.id.imgDisplay);
		AdaptersTest.assertImageArrives(image, 40);
		// The scale FIT_CENTER fitted the image with; the assertions below are relative to it.
		float fitted = scaleOf(image.getImageMatrix());
		long t = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		// PointerProperties ids default to 0, so only the second finger needs an id.
		pointers[1].id = 1;
		image.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
		// The second finger's index 1 is packed into the action's pointer-index bits.
		image.onTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pointers, 100));
		image.onTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, pointers, 150));
		// twoFingers spaces the fingers 2*half apart, giving spans 200, 300 and 450. The expected
		// factor 1.5 equals 450/300, the ratio between the last two spans.
		image.onTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, pointers, 225));
		assertEquals(fitted * 1.5f, scaleOf(image.getImageMatrix()), 0.01f);
		// The span jumps to 1800, a raw factor of 4. onScale clamps it to MAX_SCALE/scale = 3/1.5
		// = 2, so the total stops at 3.
		image.onTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, pointers, 900));
		assertEquals(fitted * 3f, scaleOf(image.getImageMatrix()), 0.01f);
	}

	/**
	 * Places both fingers symmetrically about x = 160 at y = 200. The span is 2*half and the pinch
	 * focus stays fixed.
	 */
	private static MotionEvent twoFingers(long t, int action, MotionEvent.PointerProperties[] pointers, float half) {
		MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
		a.x = 160 - half;
		b.x = 160 + half;
		a.y = b.y = 200;
		return MotionEvent.obtain(t, t, action, 2, pointers, new MotionEvent.PointerCoords[] {a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Reading only the X scale is enough, because onScale always posts the same factor on both
	 * axes.
	 */
	private static float scaleOf(Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}
}
