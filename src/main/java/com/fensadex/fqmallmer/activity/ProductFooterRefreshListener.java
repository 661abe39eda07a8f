/*
 * Handles a footer pull on the product list by moving curPage on by one and requesting products
 * for that page.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class ProductFooterRefreshListener implements OnFooterRefreshListener {
	final OptProductOrderActivity activity;
	
	ProductFooterRefreshListener(OptProductOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		this.activity.curPage = this.activity.curPage + 1;
		this.activity.requestProducts();
	}
}
