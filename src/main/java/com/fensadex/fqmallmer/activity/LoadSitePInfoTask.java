/*
 * Loads the details of one sales site for SiteListInfoActivity and fills its text views with them.
 * The request names the logged-in user and the siteId of the activity's siteData, and is sent
 * through SitePointApi off the UI thread while a loading dialog covers the wait.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.SitePointApi;
import com.fensadex.fqmallmer.entity.data.SalePInfoDetail;
import com.fensadex.fqmallmer.entity.res.SalePInfoRes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

class LoadSitePInfoTask extends AsyncTask<Object, Void, Object> {
    final SiteListInfoActivity activity;
    
    LoadSitePInfoTask(SiteListInfoActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    protected Object doInBackground(final Object... args)
    {
        // siteData must be set on the activity before execute, because its siteId is read here on
        // the background thread.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        this.activity
            .addNameValueParam("userName", this.activity.app.user.getUserName(), params);
        this.activity.addNameValueParam("siteId", this.activity.siteData.getSiteId(),
            params);
        // A new random UUID on each call keeps every request's parameter set distinct.
        this.activity.addNameValueParam("uuid", UUID.randomUUID().toString(), params);
        return new SitePointApi(this.activity.app).fetchSalePointInfo(params);
    }
    
    @Override
    protected void onPostExecute(final Object result)
    {
        super.onPostExecute(result);
        this.activity.hideLoading();
        SalePInfoRes response = (SalePInfoRes) result;
        if ("1".equals(response.getResultCode()))
        {
            // Each detail field goes into its own view. A failed request leaves the views as they
            // were and only shows the server message.
            SalePInfoDetail siteInfo = response.getSaleSite();
            this.activity.siteNameView.setText(siteInfo.getSiteSaleName());
            this.activity.siteTradeView.setText(siteInfo.getSupplierName());
            this.activity.siteIndustryView.setText(siteInfo.getProType());
            this.activity.siteRelationView.setText(siteInfo.getSupRelation());
            this.activity.siteScopeView.setText(siteInfo.getBusinessArea());
            this.activity.siteRegisterNumberView.setText(siteInfo.getSiteCode());
            this.activity.siteDateView.setText(siteInfo.getOpenTime());
            this.activity.siteTimeView.setText(siteInfo.getHours());
            this.activity.sitePeakTimeView.setText(siteInfo.getPeakTime());
            
        }
        else
        {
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
