package com.fensadex.fqmallmer.activity;

import android.graphics.Bitmap;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class BarCodeCallback extends AjaxCallback<Bitmap> {
	final MerchantBarCodeActivity activity;
    BarCodeCallback(MerchantBarCodeActivity activity)
    {
    	super();
		this.activity = activity;
    }
    
    /**
     * Unlike LogoCallback, this sets barcodeImage even when bmp is null, which empties the
     * image after a failed load.
     */
    public void onBarCodeLoaded(final String url, final Bitmap bmp,
        final AjaxStatus status)
    {
        super.callback(url, bmp, status);
		this.activity.barcodeImage.setImageBitmap(bmp);
    }

    @Override
    public void callback(final String url, final Bitmap bmp,
        final AjaxStatus status)
    {
        onBarCodeLoaded(url, bmp, status);
    }
}
