/*
 * Loads one page of sales records for SalesManageActivity and appends the returned rows to its
 * list. The request is built from the logged-in user, any saved search filters and the current
 * page, then sent through SalesListApi off the UI thread. onPreExecute shows a loading dialog, and
 * onPostExecute hides it and ends both refresh indicators.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.SalesListApi;
import com.fensadex.fqmallmer.entity.res.SalesListRes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

class LoadSalesListTask extends AsyncTask<Object, Void, Object> {
    final SalesManageActivity activity;
    
    LoadSalesListTask(SalesManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    protected Object doInBackground(final Object... args)
    {
        // Build the sales list request parameters
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        this.activity.addParam("userName", this.activity.app.user.getUserName(), params);
        // Filter parameters are sent only when a search has been saved in searchTemp. Otherwise
        // the request carries just the user, the page and the uuid.
        if (this.activity.searchTemp != null)
        {
            this.activity.addParam("searchCondit",
                this.activity.searchTemp.getCondit(), params);
            this.activity.addParam("siteId", this.activity.searchTemp.getSiteId(),
                params);
            this.activity.addParam("approveUser",
                this.activity.searchTemp.getSaleUsername(), params);
            this.activity.addParam("merProId",
                this.activity.searchTemp.getProId(), params);
            this.activity.addParam("appStatus",
                this.activity.searchTemp.getAppStatus(), params);
            this.activity.addParam("stardDate",
                this.activity.searchTemp.getStartDate(), params);
            this.activity.addParam("endDate", this.activity.searchTemp.getEndDate(),
                params);
        }
        this.activity.addParam("curPage", String.valueOf(this.activity.page),
            params);
        // A fresh random UUID is added on each request, so two requests for the same page never
        // carry identical parameters.
        this.activity.addParam("uuid",
            UUID.randomUUID().toString(), params);
        return new SalesListApi(this.activity.app).fetchSalesList(params);
    }
    
    @Override
    protected void onPostExecute(final Object result)
    {
        super.onPostExecute(result);
        this.activity.hideLoading();
        this.activity.refreshView.footerComplete();
        this.activity.refreshView.headerComplete();
        SalesListRes response = (SalesListRes) result;
        if ("1".equals(response.getResultCode()))
        {
            this.activity.salesList.addAll(response.getList());
            this.activity.adapter.notifyDataSetChanged();
            // Load-more is switched on after any successful page, then off again if that page was
            // empty, so paging stops at the first empty result.
            this.activity.refreshView.loadMoreEnabled = true;
            if (response.getList().size() <= 0)
            {
                this.activity.refreshView.loadMoreEnabled = false;
            }
        }
        else
        {
            // On failure the server's message is toasted and the list is left as it was.
            this.activity.showToast(response.getResultMsg());
        }
    }
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        this.activity.showLoading("数据加载中...");
    }
}
