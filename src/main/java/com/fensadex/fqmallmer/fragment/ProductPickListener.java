/*
 * Handles a pick in the product name dialog. The chosen entry's product id goes into the name
 * field's tag and its name into the text, and buildParams later sends that tag as hyProId.
 */
package com.fensadex.fqmallmer.fragment;

import com.fensadex.fqmallmer.dialog.ItemSelectListener;
import com.fensadex.fqmallmer.entity.data.ProductMainEntity;

class ProductPickListener implements ItemSelectListener {
	final ProductEditFragment fragment;

	ProductPickListener(ProductEditFragment productEditFragment) {
		fragment = productEditFragment;
	}

	@Override
	public void onItemSelected(int position) {
		// The position indexes productList, the same list given to the dialog's
		// ProductNameAdapter.
		ProductMainEntity entity = fragment.productList.get(position);
		fragment.nameEdit.setTag(entity.getProductId());
		fragment.nameEdit.setText(entity.getProductName());
	}
}
