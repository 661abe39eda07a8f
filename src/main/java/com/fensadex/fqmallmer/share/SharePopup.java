/*
 * Builds and shows the share popup for a product or supplier. fillShareData stores the title, URL
 * and text, and starts loadThumb. loadThumb puts a copy of the app logo in thumb and replaces it
 * when the async image load returns through ThumbCallback. show creates and registers the WeChat
 * API on first use, then shows the window. Clicks go through ShareClickListener to sendToWeChat or
 * shareToSystem. The package-level fields popup, activity and thumb are shared with the listener
 * and handler classes. Each share frees thumb, so fillShareData must run again before the next
 * share.
 */
package com.fensadex.fqmallmer.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.entity.MEntity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.fensadex.fqmallmer.until.BitmapUtils;
import com.fensadex.fqmallmer.until.Constants;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class SharePopup {
    private TextView weChatView;
    private TextView momentsView;
    private TextView qqView;
    private TextView qqZoneView;
    private TextView tencentWbView;
    private TextView sinaWbView;
    private TextView doubanView;
    private TextView renrenView;
    private TextView tencentFrdView;
    private TextView moreView;
    private Button cancelButton;

    private BaseApplication app;
    private IWXAPI wxApi;
    private String shareText;
    private String shareTitle;
    private String shareUrl;

    PopupWindow popup;
    Activity activity;
    private View.OnClickListener clickListener = new ShareClickListener(this);
    private IWXAPIEventHandler wxHandler = new WxEventHandler(this);
    /**
     * Holds the thumbnail that sendToWeChat sends. It is written by loadThumb and ThumbCallback,
     * and recycled and set to null by the listener, the handler and sendToWeChat.
     */
    Bitmap thumb;

    public SharePopup(BaseApplication app, Activity activity) {
        this.app = app;
        this.activity = activity;
        initViews();

    }

    /**
     * Any scene value other than WXSceneSession is sent as WXSceneTimeline.
     */
    void sendToWeChat(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareText;
        msg.thumbData = BitmapUtils.bitmapToBytes(thumb, true);
        // Integer division rounds down: 40000 bytes gives 39 KB, which is over 32, so the toast
        // appears. The request is still sent afterwards.
        int thumbSizeKb = msg.thumbData.length / 1024;
        if (thumbSizeKb > 32) {
            Toast.makeText(activity, "您分享的图片过大", Toast.LENGTH_SHORT).show();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives a transaction id such as "PSShare" followed by the current millisecond clock
        // value.
        req.transaction = buildTransaction("PSShare");
        req.message = msg;
        req.scene = (scene == SendMessageToWX.Req.WXSceneSession? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        // When the send fails, the popup stays open. When it succeeds, the popup is dismissed
        // here, and ShareClickListener's own dismiss is skipped by its isShowing check.
        boolean result = wxApi.sendReq(req);
        if (!result) {
            Toast.makeText(activity, "分享失败，请确认您设备的微信客户端正常", Toast.LENGTH_SHORT).show();
        }else{
            popup.dismiss();
        }
        System.out.println(result);
        // The thumbnail is freed whether or not the send succeeded.
        if (thumb != null) {
            thumb.recycle();
            thumb = null;
        }
    }

    private void loadThumb(String url) {
        // The placeholder is an immutable copy, so recycling thumb later never recycles
        // app.logoBitmap itself. If a share happens before the ajax call returns, this logo copy
        // is what gets sent.
        thumb = app.logoBitmap.copy(Bitmap.Config.ARGB_8888, false);
        app.aQuery.ajax(url, Bitmap.class, new ThumbCallback(this));
    }

    /**
     * With a null type the id is just the millisecond clock value.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initViews() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
        weChatView = (TextView) view.findViewById(R.id.tv_share_webchart);
        momentsView = (TextView) view.findViewById(R.id.tv_share_wechatmoments);
        qqView = (TextView) view.findViewById(R.id.tv_shareqq);
        qqZoneView = (TextView) view.findViewById(R.id.tv_shareqqspace);
        tencentWbView = (TextView) view.findViewById(R.id.tv_shareTencentwb);
        sinaWbView = (TextView) view.findViewById(R.id.tv_shareSinawb);
        doubanView = (TextView) view.findViewById(R.id.tv_shareDouban);
        renrenView = (TextView) view.findViewById(R.id.tv_shareRenren);
        tencentFrdView = (TextView) view.findViewById(R.id.tv_shareTencentFrd);
        moreView = (TextView) view.findViewById(R.id.tv_share_more);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        weChatView.setOnClickListener(clickListener);
        momentsView.setOnClickListener(clickListener);
        qqView.setOnClickListener(clickListener);
        qqZoneView.setOnClickListener(clickListener);
        tencentWbView.setOnClickListener(clickListener);
        sinaWbView.setOnClickListener(clickListener);
        doubanView.setOnClickListener(clickListener);
        renrenView.setOnClickListener(clickListener);
        tencentFrdView.setOnClickListener(clickListener);
        moreView.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // The background also uses the listener, so tapping outside the rows dismisses the popup.
        view.setOnClickListener(clickListener);
        popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * Sends the title as the subject and the text plus a newline and the URL as the body. The
     * chooser lets the user pick any app that accepts plain text.
     */
    protected void shareToSystem() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + shareUrl);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(shareIntent, "嗨店分享"));
    }

    /**
     * The WeChat API is created and registered only on the first show. The activity's launch
     * intent is then passed to wxHandler so that WeChat responses reach WxEventHandler.
     */
    public void show(View view) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
            System.out.println(wxApi.registerApp("YOUR_WECHAT_APP_ID"));
            System.out.println(wxApi.handleIntent(activity.getIntent(), wxHandler));
        }
        if (popup != null && !popup.isShowing()) {
            popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Product links are built from productLinkPrefix plus the product id, while suppliers use
     * their stored URL. Other types leave the earlier fields and thumbnail unchanged.
     */
    public void fillShareData(MEntity bean) {
        if (bean instanceof Products) {
            Products item = (Products) bean;
            shareTitle = "嗨店商品";
            shareUrl = Constants.productLinkPrefix + item.getProId();
            shareText = item.getProName();
            loadThumb(item.getThumPicPath());
        } else if (bean instanceof SupplierEntity) {
            SupplierEntity item = (SupplierEntity) bean;
            shareTitle = "嗨店商户";
            shareUrl = item.getFenqimallUrl();
            shareText = item.getSupplierName();
            loadThumb(item.getLogPath());
        }
    }
}
