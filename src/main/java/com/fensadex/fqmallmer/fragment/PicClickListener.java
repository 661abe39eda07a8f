/*
 * Handles taps on the product picture grid. A tap on a picture opens ImageShowActivity with every
 * picture as a JSON list of path and isInSD pairs. A tap on the null add cell picks a random png
 * name and opens the image source dialog.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fensadex.fqmallmer.activity.ImageShowActivity;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PicClickListener implements AdapterView.OnItemClickListener {
	final ProductEditFragment fragment;

	PicClickListener(ProductEditFragment productEditFragment) {
		fragment = productEditFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Null entries are the add cell that initData and onActivityResult keep at the end of
		// picList.
		if (fragment.picList.get(position) != null) {
			// 构建点击的当前一组图片路径集合
			List<Map<String, String>> picMapList = new ArrayList<Map<String, String>>();
			// The null add cell is skipped, so the viewer receives only real pictures, in grid
			// order.
			for (MerProductPicEntity entity : fragment.picList) {
				if (entity != null) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("imgPath", entity.getPicPath());
					// Pictures added on this device (isNew) are flagged as local files. Pictures
					// loaded from the server are not.
					if(entity.isNew()){
						map.put("isInSD", "true");
					}else{
						map.put("isInSD", "false");
					}
					picMapList.add(map);
				}
			}
			// 启动图片浏览器
			String imagesJson = GsonUtils.toJson(picMapList);
			Bundle bundle = new Bundle();
			bundle.putString("imageParamet", imagesJson);
			fragment.startPage(ImageShowActivity.class, bundle);
		} else {
			// The name is stored on the fragment because onActivityResult case 0 rebuilds the
			// camera file path from picName.
			fragment.picName = UUID.randomUUID().toString() + ".png";
			fragment.showImageSourceDialog(fragment.picName);

		}
	}
}
