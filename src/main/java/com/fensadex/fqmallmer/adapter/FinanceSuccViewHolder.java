/*
 * Holds the seven text views of one withdrawal row. FinanceSuccListAdapter fills them on inflation
 * and gets them back from the row tag afterwards.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.TextView;

class FinanceSuccViewHolder {
	
	final FinanceSuccListAdapter adapter;
	
	TextView appNoView;
	TextView statusView;
	TextView bankNoView;
	TextView userNameView;
	TextView suppNameView;
	TextView amountView;
	TextView dateView;
	
	FinanceSuccViewHolder(FinanceSuccListAdapter adapter){
		this.adapter = adapter;
	}
	
}
