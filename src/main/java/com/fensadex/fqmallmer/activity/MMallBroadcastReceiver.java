package com.fensadex.fqmallmer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class MMallBroadcastReceiver extends BroadcastReceiver
{

	final MMallActivity activity;

	MMallBroadcastReceiver(MMallActivity mmallactivity)
	{
		activity = mmallactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String s = intent.getAction();
		if ("com.mMallSetting.MMall.Name".equals(s))
			activity.companyNameText.setText(intent.getStringExtra("SupplierName"));
		if ("com.mMallSetting.MMall.logo".equals(s))
		{
			String s1 = intent.getStringExtra("logoUrl");
			try
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeFile(s1, options);
				activity.logoImage.setImageBitmap(bitmap);
				activity.supplier.setLogPath(s1);
			}
			catch (Exception exception)
			{
			}
		}
		if ("com.mMallSetting.MMall.head".equals(s))
		{
			String s2 = intent.getStringExtra("logoUrl");
			activity.supplier.setHeadPath(s2);
		}
	}
}
