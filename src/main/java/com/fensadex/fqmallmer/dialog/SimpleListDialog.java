/*
 * Dialog that shows a ListView backed by a caller-supplied adapter. It reports a tapped row's
 * position to an ItemSelectListener and then closes. Both the adapter and the listener are
 * optional and can be set at any time after construction.
 */
package com.fensadex.fqmallmer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.GenericDialog;

/**
 * 简单列表对话框<br>
 *
 */
public class SimpleListDialog extends GenericDialog implements
		AdapterView.OnItemClickListener {
	private ListView listView;
	private ItemSelectListener itemSelectListener;
	private BaseAdapter adapter;
	public SimpleListDialog(Context context) {
		super(context);
		setContentLayout(R.layout.include_dialog_simplelist);
		listView = (ListView) findViewById(R.id.dialog_simplelist_list);
		listView.setOnItemClickListener(this);
	}
	public void setAdapter(BaseAdapter adapter){
		this.adapter = adapter;
		// A null adapter is stored, but the list keeps showing whatever adapter it had before.
		if(adapter != null)
			listView.setAdapter(adapter);
	}
	public void setItemSelectListener(ItemSelectListener itemSelectListener) {
		this.itemSelectListener = itemSelectListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, a tap does nothing and the dialog stays open. Otherwise the
		// listener runs first, then the dialog dismisses.
		if(itemSelectListener != null){
			itemSelectListener.onItemSelected(position);
			this.dismiss();
		}
	}
}
