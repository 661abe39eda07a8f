/*
 * Reorders the fragment's picture list when a grid cell is dragged onto another. It moves the
 * dragged picture to the drop position, shifts the pictures between them by one and redraws the
 * grid. Drags from or onto the null add cell are ignored.
 */
package com.fensadex.fqmallmer.fragment;

import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.weiget.OnItemMoveListener;

import java.util.Collections;

class PicDragListener implements OnItemMoveListener {
	final ProductEditFragment fragment;

	PicDragListener(ProductEditFragment productEditFragment) {
		fragment = productEditFragment;
	}

	@Override
	public void onItemMove(int startPosition, int endPosition) {
		MerProductPicEntity startEntity = fragment.picList.get(startPosition);
		MerProductPicEntity endEntity = fragment.picList.get(endPosition);
		// !!!不能拖动+图标的格子，只能拖动图片格子
		if (startEntity == null || endEntity == null) {
			return;
		}

		// swap data
		if (startPosition < endPosition) {
			for (int i = startPosition; i < endPosition; i++) {
				Collections.swap(fragment.picList, i, i + 1);
			}
		} else if (startPosition > endPosition) {
			for (int i = startPosition; i > endPosition; i--) {
				Collections.swap(fragment.picList, i, i - 1);
			}
		}
		fragment.picList.set(endPosition, startEntity);
		// Only the list order changes; imgOrder values on the entities are left as they were.
		fragment.picAdapter.notifyDataSetChanged();
	}
}
