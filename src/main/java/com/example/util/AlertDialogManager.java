/*
 * Shows an alert dialog with a title, a message and one button. A null status shows no icon, true
 * picks the success drawable and false picks the other drawable. The button's listener is empty,
 * so the dialog simply closes when the button is tapped.
 */
package com.example.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.skhapps.goodnight.R;

public class AlertDialogManager {
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		if (status != null)
			alertDialog
					.setIcon((status) ? R.drawable.success : R.drawable.ic_stat_onesignal_default);
		alertDialog.setButton("Push On Refresh",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.show();
	}
}
