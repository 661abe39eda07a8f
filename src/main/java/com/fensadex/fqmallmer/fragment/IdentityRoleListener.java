/*
 * Applies the choice from NewAccountFragment's identity dialog. Item 0 stores "KHL1" and item 1
 * stores "KHL2" in the owner's role, and the matching label is shown. Any other index leaves role
 * unchanged.
 */
package com.fensadex.fqmallmer.fragment;

import android.content.DialogInterface;

class IdentityRoleListener implements DialogInterface.OnClickListener {
    final NewAccountFragment owner;

    IdentityRoleListener(NewAccountFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case 0:
                owner.role = "KHL1";//学生
                owner.roleView.setText("学生");
                break;
            case 1:
                owner.role = "KHL2";//白领
                owner.roleView.setText("白领");
                break;
        }
    }
}
