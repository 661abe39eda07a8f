package com.fensadex.fqmallmer.activity;

class ClerkGuideRunnable implements Runnable
{

	final ClerkManageActivity activity;

	ClerkGuideRunnable(ClerkManageActivity clerkmanageactivity)
	{
		activity = clerkmanageactivity;
	}

	@Override
	public void run()
	{
		if (activity.guideBitmap == null)
			activity.guideBitmap = activity.captureScreen();
		activity.showGuide();
		activity.prefs.putBoolean("SaleGuide", Boolean.valueOf(true));
	}
}
