/*
 * A variant of the base adapter whose rows can expand. Its holders carry an expand view and share
 * one ExpandableViewHoldersUtil.KeepOneH instance. Each holder is inflated without data binding,
 * goes through initItemView, and then gets its expand view from getExpandView. Each bind runs
 * convert and then keepOne.bind with the position. Unlike the base adapter, the constructors store
 * the list without notifying, and there is no setData. Click handling follows the same pattern and
 * likewise needs a known RecyclerView.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.R;
import com.alvanix.kekedj.anim.ExpandableViewHoldersUtil;
import com.alvanix.kekedj.listeners.BubbleTextGetter;
import com.alvanix.kekedj.listeners.ItemClickSupport;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseRecyclerExpandAdapter<T> extends RecyclerView.Adapter<BaseRecyclerExpandHolder> implements BubbleTextGetter {
    public List<T> list;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private RecyclerView recyclerView;
    private int itemLayoutId;
    private boolean isScrolling;
    private ItemClickSupport mItemClickSupport;
    /**
     * One instance is shared by all holders of this adapter. The field is public and also returned
     * by getKeepOne, so outside code and bind act on the same object.
     */
    public ExpandableViewHoldersUtil.KeepOneH<BaseRecyclerExpandHolder> keepOne = new ExpandableViewHoldersUtil.KeepOneH<>();
    private boolean isSetBackground = true,isHasOnClick=true;
    private WeakReference<Context> mWeakReference;
    private LayoutInflater inflater;


    public BaseRecyclerExpandAdapter(Context context, List<T> data, int itemLayoutId) {
        // The list is stored by reference and no notify call is made.
        this.list = data;
        this.itemLayoutId = itemLayoutId;
        mWeakReference = new WeakReference<>(context);
        inflater = LayoutInflater.from(mWeakReference.get());
    }

    public BaseRecyclerExpandAdapter(Context context, List<T> data, int itemLayoutId, RecyclerView recyclerView) {
        this.list = data;
        this.itemLayoutId = itemLayoutId;
        this.recyclerView = recyclerView;
        mWeakReference = new WeakReference<>(context);
        inflater = LayoutInflater.from(mWeakReference.get());
        // Click support is added at once here, and onAttachedToRecyclerView calls addTo again when
        // the adapter is attached.
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);
    }

    public List<T> getList() {
        return list;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public ItemClickSupport getItemClickSupport() {
        return mItemClickSupport;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mItemClickSupport = ItemClickSupport.removeFrom(recyclerView);
        // Once this is null, the row listeners ignore clicks until a RecyclerView is set or
        // attached again.
        this.recyclerView = null;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);
    }

    public void insert(T item,int position) {
        // position must be between 0 and size, or list.add throws IndexOutOfBoundsException.
        list.add(position, item);
        notifyItemInserted(position);
    }
    public void delete(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public BaseRecyclerExpandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows always use plain inflation and never get a ViewDataBinding, so getBinding
            // returns null for them.
            View root = inflater.inflate(itemLayoutId, parent, false);
            BaseRecyclerExpandHolder holder = BaseRecyclerExpandHolder.getRecyclerExpandHolder(mWeakReference.get(), root);
            // initItemView runs before getExpandView, so views looked up there are already cached
            // when the expand view is picked.
            initItemView(holder);
            // With the default getExpandView, the holder's expand view stays null.
            holder.setView(getExpandView(holder));
            return holder;
    }

    public void setSetBackground(boolean setBackground) {
        isSetBackground = setBackground;
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerExpandHolder holder, int position) {
        if (position >= 0 && position < list.size()) {
            convert(holder, list.get(position), position, isScrolling);
        }
        // This runs after convert on every bind, including out-of-range positions that skipped
        // convert.
        keepOne.bind(holder, position);

        if (isSetBackground) {
            // This replaces any background the layout set, on every bind, unless
            // setSetBackground(false) was called.
            holder.itemView.setBackgroundResource(R.drawable.selector_white);
        }
        if (isHasOnClick) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && view != null && recyclerView != null) {
                        // The position is read at click time from the stored RecyclerView, not
                        // taken from the bound position.
                        int position = recyclerView.getChildAdapterPosition(view);
                        listener.onItemClick(recyclerView, view, position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickListener != null && view != null && recyclerView != null) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        longClickListener.onItemLongClick(recyclerView, view, position);
                        // The listener's boolean result is ignored, and the long press is always
                        // consumed.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public ExpandableViewHoldersUtil.KeepOneH<BaseRecyclerExpandHolder> getKeepOne() {
        return keepOne;
    }

    public boolean isHasOnClick() {
        return isHasOnClick;
    }

    public void setHasOnClick(boolean hasOnClick) {
        // The change applies only to rows bound afterwards.
        isHasOnClick = hasOnClick;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * The parameter type is BaseRecyclerHolder, but the object passed is always a
     * BaseRecyclerExpandHolder, so subclasses cast it to reach getView.
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);
    /**
     * Called once per new holder; the view it returns becomes that holder's expand view.
     */
    public View getExpandView( BaseRecyclerExpandHolder holder) {
        return null;
    }
     /**
      * Runs once per new holder, before getExpandView.
      */
     public void initItemView( BaseRecyclerHolder holder) {
     }
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    @Override
    public String getTextToShowInBubble(final int pos) {
        // Every position shows "#".
        return "#";
    }
}
