/*
 * Caches the installment text view of one recycled row, plus its adapter.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.TextView;

class InstallmentsViewHolder {
	
	final InstallmentsAdapter adapter;
	
	TextView installmentView;
	
	InstallmentsViewHolder(InstallmentsAdapter adapter){
		this.adapter = adapter;
	}
	
}
