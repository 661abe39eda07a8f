/*
 * Routes clicks in SharePopup. The WeChat rows send to a chat or to moments, and "more" opens the
 * system share chooser. Every click then dismisses the popup and frees the thumbnail.
 */
package com.fensadex.fqmallmer.share;

import android.view.View;

import com.fensadex.fqmallmer.R;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

class ShareClickListener implements View.OnClickListener {
    final SharePopup owner;

    ShareClickListener(SharePopup sharePopup) {
        this.owner = sharePopup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_share_webchart:
            owner.sendToWeChat(SendMessageToWX.Req.WXSceneSession);
            break;
        case R.id.tv_share_wechatmoments:
            owner.sendToWeChat(SendMessageToWX.Req.WXSceneTimeline);
            break;
        case R.id.tv_share_more:
            owner.shareToSystem();
            break;

        default:
            break;
        }

        // The cancel button, the background and the platform rows with no case of their own reach
        // only this cleanup.
        if (owner.popup.isShowing()) {
            owner.popup.dismiss();
        }
        // sendToWeChat may already have recycled thumb and set it to null, so this null check
        // prevents a second recycle.
        if (owner.thumb != null) {
            owner.thumb.recycle();
            owner.thumb = null;
        }
    }

}
