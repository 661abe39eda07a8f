/*
 * Dialog button listener that dismisses the SimpleListDialog given at construction, whatever
 * DialogInterface or button index onClick receives.
 */
package com.fensadex.fqmallmer.base;

import android.content.DialogInterface;

import com.fensadex.fqmallmer.dialog.SimpleListDialog;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final BaseFragment fragment;
	private final SimpleListDialog dialog;

	DismissDialogListener(BaseFragment fragment, SimpleListDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
