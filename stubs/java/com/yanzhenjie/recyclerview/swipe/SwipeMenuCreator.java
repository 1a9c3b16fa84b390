// Stand-in for the old yanzhenjie swipe recyclerview (com.yanzhenjie.recyclerview.swipe
// .SwipeMenuCreator). The app hands one to SwipeMenuRecyclerView but no code of it builds menu
// items, so it has no members here.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
}
