/*
 * Callback reporting that an item moved from startIndex to endIndex.
 */
package com.fensadex.fqmallmer.weiget;

public interface OnItemMoveListener {
    public void onItemMove(int startIndex, int endIndex);
}
