// Stand-in for CartLayout (com.ocnyang.cartlayout.listener.CartOnCheckChangeListener): keeps groups
// and their children in step when a checkbox changes (checking a group checks its children; a
// group is checked exactly when all its children are), refreshes the list and asks the app to
// recalculate.
package com.ocnyang.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.List;

public abstract class CartOnCheckChangeListener {
    private final RecyclerView mRecyclerView;
    private final CartAdapter<?> mAdapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter<?> adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
    }

    public abstract void onCalculateChanged(ICartItem item);

    public void onCheckedChanged(int position, boolean checked) {
        List<ICartItem> data = mAdapter.getData();
        ICartItem item = data.get(position);
        item.setChecked(checked);
        if (item.getItemType() == ICartItem.TYPE_GROUP) {
            for (int i = position + 1; i < data.size() && data.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                data.get(i).setChecked(checked);
            }
        } else if (item.getItemType() == ICartItem.TYPE_CHILD) {
            int group = position;
            while (group >= 0 && data.get(group).getItemType() == ICartItem.TYPE_CHILD) group--;
            if (group >= 0 && data.get(group).getItemType() == ICartItem.TYPE_GROUP) {
                boolean all = true;
                for (int i = group + 1; i < data.size() && data.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                    all &= data.get(i).isChecked();
                }
                data.get(group).setChecked(all);
            }
        }
        if (mRecyclerView.isComputingLayout()) mRecyclerView.post(mAdapter::notifyDataSetChanged);
        else mAdapter.notifyDataSetChanged();
        onCalculateChanged(item);
    }
}
