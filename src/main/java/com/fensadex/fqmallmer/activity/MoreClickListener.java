package com.fensadex.fqmallmer.activity;

import android.view.View;

import com.fensadex.fqmallmer.R;

/**
 * 右侧按键监听器
 */
class MoreClickListener implements View.OnClickListener {

	final MOperatingProductActivity activity;

	MoreClickListener(MOperatingProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_more:
			// Copies the fragment's params, pictures and picture suffix into the activity first, because
			// SaveProductTask reads these fields.
			activity.params = activity.editFragment.buildParams();
			activity.picList = activity.editFragment.getPicList();
			activity.picSuffix = activity.editFragment.getMaxPicSuffix();
			// Exactly one entry blocks the submit with a toast. Any other size, zero included, is
			// submitted.
			if (activity.picList.size() == 1)
				activity.showToast("至少保留一张图片！");
			else
				activity.submitProduct();
			break;
		default:
			break;
		}
	}
}
