/*
 * Repeating task that scrolls a DragGridView while a dragged item sits past either scroll border,
 * re-posting itself every 25 ms until the finger is back between them.
 */
package com.fensadex.fqmallmer.weiget;

import android.view.View;

class DragAutoScrollRunnable implements Runnable {
    final DragGridView grid;

    DragAutoScrollRunnable(DragGridView grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        int scrollY;
        if (grid.moveY > grid.downScrollBorder) {
            // Placing the item's top 80 px higher scrolls the grid down, and placing it 80 px
            // lower scrolls it up.
            scrollY = -80;
            grid.handler.postDelayed(grid.dragRunnable, 25);
        } else if (grid.moveY < grid.upScrollBorder) {
            scrollY = 80;
            grid.handler.postDelayed(grid.dragRunnable, 25);
        } else {
            scrollY = 0;
            grid.handler.removeCallbacks(grid.dragRunnable);
        }

        grid.changeDragPosition(grid.moveX, grid.moveY);

        View view = grid.getChildAt(grid.dragPosition - grid.getFirstVisiblePosition());
        grid.smoothScrollToPositionFromTop(grid.dragPosition, view.getTop() + scrollY);
    }
}
