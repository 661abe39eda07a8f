/*
 * Handles both buttons of the loan-amount dialog on StagingOrderFragment. Only a which value of 0
 * copies the entered text into the loan amount. Every press then closes the dialog, redisplays the
 * amount, and clears the shown payments and the chosen instalment product, so a new instalment
 * choice is needed before the payments are recalculated.
 */
package com.fensadex.fqmallmer.fragment;

import android.content.DialogInterface;
import android.view.View;

class StagingAmountListener implements DialogInterface.OnClickListener {
    final StagingOrderFragment owner;

    StagingAmountListener(StagingOrderFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case 0:
                // A null input keeps the previous amount.
                if (owner.amountDialog.getInputText() != null)
                    owner.loanAmount = owner.amountDialog.getInputText();
                break;
        }

        owner.amountDialog.dismiss();
        owner.loanView.setText("借款金额          ￥" + owner.loanAmount);

        owner.firstPayView.setText("");
        owner.monthPayView.setText("");
        owner.paymentLayout.setVisibility(View.GONE);

        owner.loanProduct = ""; // 将产品id设为空
        owner.installmentsView.setText("选择商品期数");
    }
}
