/*
 * Receives the result of the async thumbnail load started by SharePopup.loadThumb. A successful
 * load replaces the owner's placeholder thumb with the downloaded bitmap.
 */
package com.fensadex.fqmallmer.share;

import android.graphics.Bitmap;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ThumbCallback extends AjaxCallback {
    final SharePopup owner;

    ThumbCallback(SharePopup sharePopup) {
        this.owner = sharePopup;
    }

    public void onThumbLoaded(String url, Bitmap thumb, AjaxStatus status) {
        super.callback(url, thumb, status);
        // A failed load yields null, so the logo placeholder copy stays in thumb.
        if (thumb != null) {
            owner.thumb = thumb;
        }
    }

    @Override
    public void callback(String url, Object thumb, AjaxStatus status) {
        onThumbLoaded(url, (Bitmap) thumb, status);
    }
}
