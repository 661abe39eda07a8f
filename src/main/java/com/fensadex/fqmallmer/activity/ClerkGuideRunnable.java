/*
 * Shows the clerk-management guide, capturing the screen into guideBitmap only on the first run,
 * then records "SaleGuide" as true in preferences.
 */
package com.fensadex.fqmallmer.activity;

class ClerkGuideRunnable implements Runnable
{

	final ClerkManageActivity activity;

	ClerkGuideRunnable(ClerkManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (activity.guideBitmap == null)
			activity.guideBitmap = activity.captureScreen();
		activity.showGuide();
		activity.prefs.putBoolean("SaleGuide", true);
	}
}
