/*
 * One listener serves the product edit screen's picture delete buttons, the product name field and
 * the delete-product button. It dispatches on view id to the fragment's list, dialog or
 * deleteProduct.
 */
package com.fensadex.fqmallmer.fragment;

import android.view.View;

import com.fensadex.fqmallmer.R;

class ProductEditClickListener implements View.OnClickListener {
	final ProductEditFragment fragment;

	ProductEditClickListener(ProductEditFragment productEditFragment) {
		fragment = productEditFragment;
	}

	@Override
	public void onClick(View v) {
		// Clicks from views with other ids match no case and do nothing.
		switch (v.getId()) {
		case R.id.img_delete:
			// The delete button's tag holds the picture's index in picList, and remove(int)
			// removes by position.
			int picIndex = Integer.parseInt(String.valueOf(v.getTag()));
			fragment.picList.remove(picIndex);
			// Refreshing right after the removal makes the picture adapter redraw from the
			// shortened picList.
			fragment.picAdapter.notifyDataSetChanged();
			break;
		case R.id.edt_product_name:
			// productDialog exists only when initData received a non-empty product list.
			if (fragment.productList != null && fragment.productList.size() > 0) {
				fragment.productDialog.show();
			}
			break;
		case R.id.btn_delete_product:
			fragment.deleteProduct();
			break;
		}
	}
}
