/*
 * Routes clicks on the product screen by view id, reading the Products object from the view's tag,
 * which is null for views that carry none.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.view.View;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.until.Constants;

class MMallClickListener  implements android.view.View.OnClickListener
{

	final MMallActivity activity;

	MMallClickListener(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		Products product = (Products)view.getTag();
		Bundle bundle = new Bundle();
		switch (view.getId())
		{
		// The empty view opens the product editor in add mode with request code 2, while a product
		// row opens it in edit mode with request code 0 and passes the product; both pass the
		// current supplier.
		case R.id.incude_empty_view:
			bundle.putString("OperatingProduct", "addProduct");
			bundle.putSerializable("suppEntity", activity.supplier);
			activity.navigateForResult(MOperatingProductActivity.class, bundle, 2);
			return;

		case R.id.rlout_product:
			bundle.putString("OperatingProduct", "editeProduct");
			bundle.putSerializable("mproduct", product);
			bundle.putSerializable("suppEntity", activity.supplier);
			activity.navigateForResult(MOperatingProductActivity.class, bundle, 0);
			return;

		case R.id.imgv_product_preview:
			// The preview link is Constants.productLinkPrefix followed directly by the product id,
			// for example the prefix plus "42". Share and copy-link fill their helper with the
			// product before showing it anchored at the tapped view.
			String url = Constants.productLinkPrefix + product.getProId();
			bundle.putString("webTitle", "\u5546\u54C1\u9884\u89C8");
			bundle.putString("webUrl", url);
			activity.navigateTo(WebActivity.class, bundle);
			return;

		case R.id.imgv_product_share:
			activity.shareHelper.fillShareData(product);
			activity.shareHelper.show(view);
			return;

		case R.id.imgv_product_copylink:
			activity.copyHelper.fillCopyData(product);
			activity.copyHelper.showAt(view);
			return;

		default:
			return;
		}
	}
}
