/*
 * Robolectric tests for AlertDialogManager.showAlertDialog. They check that the dialog shows the
 * given title and message, and that its single positive button closes it. The icon depends on the
 * Boolean status: one drawable for true, another for false, and no icon at all for null.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.skhapps.goodnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Takes a boxed Boolean so null can be passed. The dialog is read back through Robolectric's
	 * record of the last one shown.
	 */
	private AlertDialog show(Boolean status) {
		new AlertDialogManager().showAlertDialog(activity, "Title", "Message", status);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void showsTitleMessageAndAButtonThatClosesIt() {
		AlertDialog dialog = show(true);
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		assertEquals("Push On Refresh", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's dismissal is posted through the dialog's handler, so the looper must run
		// before isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void iconFollowsStatus() {
		assertEquals(R.drawable.success, iconOf(show(true)));
		assertEquals(R.drawable.ic_stat_onesignal_default, iconOf(show(false)));
		// With a null status the icon view is hidden rather than showing a default.
		assertEquals(View.GONE, show(null).findViewById(android.R.id.icon).getVisibility());
	}

	/**
	 * Asserts the icon is visible, then returns the resource id its drawable was loaded from, so
	 * iconOf fails early for a dialog without an icon.
	 */
	private static int iconOf(AlertDialog dialog) {
		ImageView icon = (ImageView) dialog.findViewById(android.R.id.icon);
		assertEquals(View.VISIBLE, icon.getVisibility());
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
