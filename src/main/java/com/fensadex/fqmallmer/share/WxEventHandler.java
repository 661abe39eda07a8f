/*
 * Receives WeChat SDK callbacks for SharePopup. A successful share shows a toast and closes the
 * popup, a denied one shows a different toast, and every response frees the thumbnail.
 */
package com.fensadex.fqmallmer.share;

import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

class WxEventHandler implements IWXAPIEventHandler {
    final SharePopup owner;

    WxEventHandler(SharePopup sharePopup) {
        this.owner = sharePopup;
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests from WeChat are accepted but nothing is done with them.
        switch (req.getType()) {
        default:
            break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("WXEntryActivity  resp.errCode:"
                + resp.errCode + ",resp.errStr:" + resp.errStr);
        // Response codes other than OK and AUTH_DENIED show nothing and leave the popup as it is.
        // The cleanup below runs for every code.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            Toast.makeText(owner.activity, "分享成功", Toast.LENGTH_SHORT).show();
            owner.popup.dismiss();
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            Toast.makeText(owner.activity, "分享被拒绝拒绝", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
        if (owner.thumb != null) {
            owner.thumb.recycle();
            owner.thumb = null;
        }
    }
}
