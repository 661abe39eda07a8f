/*
 * Next-button handler for AccountVerifiedFragment: it copies the customer type and user name from
 * the owner's account into a new CreateAppTempData and passes it to the flow listener as STEP2.
 */
package com.fensadex.fqmallmer.fragment;

import android.view.View;

import com.fensadex.fqmallmer.entity.data.CreateAppTempData;
import com.fensadex.fqmallmer.until.Constants;

class AccountVerifiedNextListener implements View.OnClickListener {
    final AccountVerifiedFragment owner;

    AccountVerifiedNextListener(AccountVerifiedFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        CreateAppTempData tempData = new CreateAppTempData();

        tempData.setCustType(owner.account.getCustType());
        tempData.setCustUsername(owner.account.getUserName());

        owner.flowListener.onStepChanged(Constants.OrderStep.STEP2, tempData);
    }
}
