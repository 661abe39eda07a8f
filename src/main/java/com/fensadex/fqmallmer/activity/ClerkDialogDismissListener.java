/*
 * Click handler that closes the activity's guide popup if it exists and is showing; a click with
 * no popup, or with one already hidden, does nothing.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class ClerkDialogDismissListener implements android.view.View.OnClickListener
{

	final ClerkManageActivity activity;

	ClerkDialogDismissListener(ClerkManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.guidePopup != null && activity.guidePopup.isShowing())
			activity.guidePopup.dismiss();
	}
}
