/*
 * Callback that receives the zero-based position of the list item the user picked.
 */
package com.fensadex.fqmallmer.dialog;

public interface ItemSelectListener {
	/**
	 * 选中事件<br>
	 * 
	 * @param position
	 */
	public void onItemSelected(int position);
}
