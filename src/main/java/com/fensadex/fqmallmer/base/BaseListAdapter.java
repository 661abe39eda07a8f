/*
 * Supplies BaseAdapter's count, item and id from the caller's list and leaves row views to
 * subclasses. The application field comes from the hosting Activity when that Activity's
 * application is a BaseApplication. The three-argument constructor sets it explicitly and
 * overrides that value.
 */
package com.fensadex.fqmallmer.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.fensadex.fqmallmer.entity.MEntity;

import java.util.List;

/**
 * 列表适配器的基类。list 就是调用者传入的那个列表，调用者修改后 notifyDataSetChanged 即可。
 * 子类只需实现 getView。
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseApplication application;
	protected Context context;
	protected LayoutInflater inflater;
	protected List<? extends MEntity> list;

	public BaseListAdapter(Context context, List<? extends MEntity> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		// With a non-Activity context, or another Application type, application stays null unless
		// the other constructor sets it.
		if (context instanceof Activity
				&& ((Activity) context).getApplication() instanceof BaseApplication) {
			this.application = (BaseApplication) ((Activity) context).getApplication();
		}
	}

	public BaseListAdapter(BaseApplication application, Context context,
			List<? extends MEntity> list) {
		this(context, list);
		this.application = application;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes when the list is reordered.
		return position;
	}
}
