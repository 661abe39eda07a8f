/*
 * Dialog click listener that closes the SimpleListDialog it was built with, whatever button index
 * arrives in which. The dialog is fixed at construction, so one listener instance serves one
 * dialog.
 */
package com.fensadex.fqmallmer.activity;

import android.content.DialogInterface;

import com.fensadex.fqmallmer.dialog.SimpleListDialog;

/**
 * 取消对话框
 */
class DismissClickListener implements DialogInterface.OnClickListener {

	private final SimpleListDialog dialog;

	final MMallSettingActivity activity;

	DismissClickListener(MMallSettingActivity activity,
			SimpleListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		this.dialog.dismiss();
	}
}
