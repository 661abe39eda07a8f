/*
 * Footer pull handler: when the last load returned no products it only toasts and ends the
 * refresh; otherwise it advances curPage and loads that next page, which MMallProductsTask
 * appends.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class MMallLoadMoreListener  implements OnFooterRefreshListener
{

	final MMallActivity activity;

	MMallLoadMoreListener(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view)
	{
		if (activity.noMoreProducts)
		{
			activity.showToast("\u6CA1\u6709\u66F4\u591A\u4E86\uFF01");
			activity.refreshView.headerComplete();
		} else
		{
			activity.curPage = activity.curPage + 1;
			activity.loadProducts();
		}
	}
}
