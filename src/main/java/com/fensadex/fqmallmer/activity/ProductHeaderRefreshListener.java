/*
 * Handles a header pull by restarting the product list from page one. It re-enables load-more,
 * then empties and redraws the list before requesting the first page again.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class ProductHeaderRefreshListener implements OnHeaderRefreshListener {
	final OptProductOrderActivity activity;
	
	ProductHeaderRefreshListener(OptProductOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		this.activity.curPage =1;
		this.activity.refreshView.loadMoreEnabled=true;
		this.activity.productList.clear();
		this.activity.productAdapter.notifyDataSetChanged();
		this.activity.requestProducts();
	}
}
