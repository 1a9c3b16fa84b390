// Stand-in for the old yanzhenjie swipe recyclerview
// (com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
