/*
 * Callback receiving a new Constants.OrderStep together with an untyped parameter.
 */
package com.fensadex.fqmallmer;

import com.fensadex.fqmallmer.until.Constants;

 public  interface OnStepChangedListener{

     void onStepChanged(Constants.OrderStep orderStep, Object param);
}
