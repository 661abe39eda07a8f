/*
 * Receives the result of an image request and passes it to onLogoLoaded. That method lets the base
 * AjaxCallback process the result before it updates the activity's logoImage.
 */
package com.fensadex.fqmallmer.activity;

import android.graphics.Bitmap;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class LogoCallback extends AjaxCallback<Bitmap> {
	final MerchantBarCodeActivity activity;
    LogoCallback(MerchantBarCodeActivity activity)
    {
    	super();
		this.activity = activity;
    }
    
    /**
     * The base callback runs first. logoImage changes only when a bitmap arrived, so a null result
     * keeps the current image.
     */
    public void onLogoLoaded(final String url, final Bitmap bmp,
        final AjaxStatus status)
    {
        super.callback(url, bmp, status);
        if (bmp != null)
        {
            this.activity.logoImage.setImageBitmap(bmp);
        }
    }

    @Override
    public void callback(final String url, final Bitmap bmp,
        final AjaxStatus status)
    {
        // Overriding callback is what routes the library's result here; without this override the
        // bitmap would never reach logoImage.
        onLogoLoaded(url, bmp, status);
    }
}
