/*
 * Implements View.OnClickListener for SalesManageActivity and keeps a reference to the activity it
 * was built with.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class SalesClickListener implements View.OnClickListener {
    final SalesManageActivity activity;
    
    SalesClickListener(SalesManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view)
    {
    }
    
}
