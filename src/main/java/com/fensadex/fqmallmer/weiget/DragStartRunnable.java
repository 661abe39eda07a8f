/*
 * Enters drag mode on the grid: if an item view is held, it flags dragging, vibrates 50 ms, hides
 * the item and shows its bitmap at the touch-down point.
 */
package com.fensadex.fqmallmer.weiget;

import android.view.View;

class DragStartRunnable implements Runnable {
    final DragGridView grid;
    DragStartRunnable(DragGridView grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        if (grid.dragItemView != null) {
            grid.isDragging = true;
            grid.vibrator.vibrate(50);
            grid.dragItemView.setVisibility(View.INVISIBLE);
            //创建镜像的imageView
            grid.createDragImage(grid.dragBitmap, grid.downX, grid.downY);
        }
    }
}
