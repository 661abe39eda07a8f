package com.fensadex.fqmallmer.base;

import android.content.DialogInterface;

import com.fensadex.fqmallmer.dialog.SimpleListDialog;

/**
 * Handler for the cancel button: it dismisses the stored dialog and ignores the arguments passed
 * to it.
 */
class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final BaseFragment fragment;
	private final SimpleListDialog dialog;

	DismissDialogListener(BaseFragment basefragment, SimpleListDialog simplelistdialog) {
		fragment = basefragment;
		dialog = simplelistdialog;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialog.dismiss();
	}
}
