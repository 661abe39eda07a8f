/*
 * Shows a bottom popup with three rows for copying a name, a link, or both, for either a supplier
 * or a product. The constructor inflates the layout and wires one shared CopyClickListener to all
 * rows and the background. fillCopyData must be called before showAt: it stores the text to copy
 * in each row's tag, which the listener reads on click.
 */
package com.fensadex.fqmallmer.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.MEntity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.fensadex.fqmallmer.until.Constants;

/**
 * 复制弹出框
 */
public class CopyPopup {

    private TextView nameButton;
    private TextView linkButton;
    private TextView bothButton;
    Activity activity;
    PopupWindow popup;
    /**
     * A field initializer, so it runs before the constructor body, and initViews can attach a
     * non-null listener.
     */
    private View.OnClickListener clickListener = new CopyClickListener(this);

    /**
     * Other MEntity types match neither branch, so the labels and tags from the previous call stay
     * in place.
     */
    public void fillCopyData(MEntity item) {
        if (item instanceof SupplierEntity) {
            SupplierEntity bean = (SupplierEntity) item;
            nameButton.setText("复   制   商   户   名");
            linkButton.setText("复  制 商 户  链  接");
            bothButton.setText("复制商户名和链接");
            nameButton.setTag(bean.getSupplierName());
            linkButton.setTag(bean.getFenqimallUrl());
            // The "both" tag joins name and link with a newline, giving two lines on the
            // clipboard.
            bothButton.setTag(bean.getSupplierName() + "\n"
                    + bean.getFenqimallUrl());
        } else if (item instanceof Products) {
            Products bean = (Products) item;
            nameButton.setText("复  制   商  品   名");
            linkButton.setText("复  制 商 品  链  接");
            bothButton.setText("复制商品名和链接");
            String link = Constants.productLinkPrefix + bean.getProId();
            nameButton.setTag(bean.getProName());
            linkButton.setTag(link);
            bothButton.setTag(bean.getProName() + "\n" + link);
        }
    }

    public CopyPopup(Activity activity) {
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        View view = activity.getLayoutInflater().inflate(R.layout.pop_copy_view, null);
        nameButton = (TextView) view.findViewById(R.id.tv_copy1);
        linkButton = (TextView) view.findViewById(R.id.tv_copy2);
        bothButton = (TextView) view.findViewById(R.id.tv_copy3);

        nameButton.setOnClickListener(clickListener);
        linkButton.setOnClickListener(clickListener);
        bothButton.setOnClickListener(clickListener);
        view.setOnClickListener(clickListener);
        // Passing true makes the window focusable, so it takes touches and back presses while
        // shown.
        popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        // Fills the popup with semi-transparent black (alpha 0xb0 of 0xff).
        popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void showAt(View anchor) {
        // The isShowing guard keeps repeated taps on the anchor from showing the window a second
        // time.
        if (popup != null && !popup.isShowing()) {
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
