/*
 * Updates MMallActivity's header from broadcasts: a name action sets the company name, a logo
 * action reloads the logo from a file path and stores that path, and a head action stores the head
 * path. Each action is checked independently.
 */
package com.fensadex.fqmallmer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

class MMallBroadcastReceiver extends BroadcastReceiver
{

	final MMallActivity activity;

	MMallBroadcastReceiver(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if ("com.mMallSetting.MMall.Name".equals(action))
			activity.companyNameText.setText(intent.getStringExtra("SupplierName"));
		if ("com.mMallSetting.MMall.logo".equals(action))
		{
			String logoPath = intent.getStringExtra("logoUrl");
			try
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				// An inSampleSize of 2 decodes at half width and height, a quarter of the pixels;
				// any exception skips storing the path and is ignored.
				options.inSampleSize = 2;
				activity.logoImage.setImageBitmap(BitmapFactory.decodeFile(logoPath, options));
				activity.supplier.setLogPath(logoPath);
			}
			catch (Exception exception)
			{
			}
		}
		if ("com.mMallSetting.MMall.head".equals(action))
		{
			activity.supplier.setHeadPath(intent.getStringExtra("logoUrl"));
		}
	}
}
