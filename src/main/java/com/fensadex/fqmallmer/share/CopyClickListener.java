/*
 * Handles every click inside CopyPopup. The three copy rows put their view tag on the clipboard
 * and show a toast. Any click, including one on the popup's background view, then dismisses the
 * popup.
 */
package com.fensadex.fqmallmer.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;

class CopyClickListener implements View.OnClickListener {
    final CopyPopup owner;

    CopyClickListener(CopyPopup copyPopup) {
        this.owner = copyPopup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_copy1:
        case R.id.tv_copy2:
        case R.id.tv_copy3:
            // The tag is set by CopyPopup.fillCopyData. If that was never called, String.valueOf
            // turns the null tag into the text "null".
            String content = String.valueOf(v.getTag());
            ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content);
            Toast.makeText(owner.activity, "信息已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
        // This runs for every clicked view, so tapping the background dismisses the popup without
        // copying anything.
        if (owner.popup != null && owner.popup.isShowing()) {
            owner.popup.dismiss();
        }
    }

}
