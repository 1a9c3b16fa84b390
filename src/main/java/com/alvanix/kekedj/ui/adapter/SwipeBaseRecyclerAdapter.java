/*
 * Generic adapter base on top of SwipeMenuAdapter: subclasses give a row layout id and implement
 * convert to fill a SwipeBaseRecyclerHolder for each item. onCreateContentView inflates the
 * layout, onCompatCreateViewHolder wraps it and runs the initItemView hook once per holder, and
 * onBindViewHolder calls convert, sets the row background and wires click listeners. The
 * RecyclerView reference and ItemClickSupport are set when the adapter is attached or given a
 * RecyclerView and cleared on detach. Click callbacks read that reference, so clicks report
 * nothing after detach. The item list is public and changed in place by insert and delete.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.R;
import com.alvanix.kekedj.listeners.BubbleTextGetter;
import com.alvanix.kekedj.listeners.ItemClickSupport;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * des RecyclerView通用适配器
 */
public abstract class SwipeBaseRecyclerAdapter<T> extends SwipeMenuAdapter<SwipeBaseRecyclerHolder> implements BubbleTextGetter {
    private boolean isScrolling;
    private LayoutInflater inflater;
    public List<T> list;
    private RecyclerView recyclerView;
    private int itemLayoutId;
    /**
     * The context is held weakly and only read when creating the inflater and each holder.
     */
    private WeakReference<Context> mWeakReference;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private boolean isSetBackground = true;//是否设置背景色
    private boolean isHasOnClick = true;//是否有点击
    /**
     * Set in onAttachedToRecyclerView, setRecyclerView and the four-argument constructor, and
     * replaced by the result of ItemClickSupport.removeFrom on detach.
     */
    private ItemClickSupport mItemClickSupport;//只使用于RecyclerView绑定的时候

    public SwipeBaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        mWeakReference = new WeakReference<>(context);
        // The inflater is created while the caller still holds the context, so the weak reference
        // is valid at this point.
        inflater = LayoutInflater.from(mWeakReference.get());
    }

    public SwipeBaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId, RecyclerView recyclerView) {
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.recyclerView = recyclerView;
        mWeakReference = new WeakReference<>(context);
        inflater = LayoutInflater.from(mWeakReference.get());
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);
    }


    /**
     * 需要特殊数据操作时需要对list进行操作的时候使用
     *
     * @return list
     */
    public List<T> getList() {
        return list;
    }

    /**
     * 方便获取到mItemClickSupport处理点击
     *
     * @return mItemClickSupport
     */
    public ItemClickSupport getItemClickSupport() {
        return mItemClickSupport;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mItemClickSupport = ItemClickSupport.removeFrom(recyclerView);
        this.recyclerView = null;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);
    }

    /**
     * 插入
     *
     * @param item
     * @param position
     */
    public void insert(T item, int position) {
        // list must be mutable and position within 0..size; notifyItemInserted animates the single
        // new row instead of redrawing all of them.
        list.add(position, item);
        notifyItemInserted(position);
    }


    /**
     * 删除
     */
    public void delete(int position) {
        // Removing by position shifts later items down; notifyItemRemoved keeps the view in step
        // with the list.
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 初始化item数据
     *
     * @param holder
     */
    public void initItemView(SwipeBaseRecyclerHolder holder) {


    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return inflater.inflate(itemLayoutId, parent, false);
    }

    @Override
    public SwipeBaseRecyclerHolder onCompatCreateViewHolder(View view, int viewType) {
        final SwipeBaseRecyclerHolder recyclerHolder = SwipeBaseRecyclerHolder.getRecyclerHolder(mWeakReference.get(), view);
        initItemView(recyclerHolder);
        return recyclerHolder;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * isScrolling is passed to subclasses so they can adjust how a row is filled.
     */
    public abstract void convert(SwipeBaseRecyclerHolder holder, T item, int position, boolean isScrolling);


    public void setSetBackground(boolean setBackground) {
        isSetBackground = setBackground;
    }

    @Override
    public void onBindViewHolder(final SwipeBaseRecyclerHolder holder, int position) {
        // Positions outside the list skip convert but still get the background and click wiring
        // below.
        if (position >= 0 && position < list.size()) {
            final T item = list.get(position);
            convert(holder, item, position, isScrolling);
        }
        if (isSetBackground)
            holder.itemView.setBackgroundResource(R.drawable.selector_white);
        if (isHasOnClick) {
            // New listeners are set on every bind and check the listener fields only at click
            // time, so listeners set after binding still take effect.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (v != null && recyclerView != null) {
                            // The position is read when clicked rather than captured at bind, so
                            // it stays right after inserts or deletes that did not rebind this
                            // row.
                            int position = recyclerView.getChildAdapterPosition(v);
                            listener.onItemClick(recyclerView, v, position);
                        }
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        if (v != null && recyclerView != null) {
                            int position = recyclerView.getChildAdapterPosition(v);
                            longClickListener.onItemLongClick(recyclerView, v, position);
                            // The long press is consumed only when a listener ran; otherwise false
                            // lets default handling continue.
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    public boolean isHasOnClick() {
        return isHasOnClick;
    }

    public void setHasOnClick(boolean hasOnClick) {
        isHasOnClick = hasOnClick;
    }

    public interface OnItemClickListener {
        /**
         * 当点击列表中某个成员的时候就会触发该方法
         *
         * @param parent   就是Adapter所在的recyclerview
         * @param itemView ItemView是Recyclerview中某个子项视图
         * @param position 点击的部分是第几个部分
         */
        void onItemClick(RecyclerView parent, View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemLongClickListener {
        /**
         * @param parent   就是Adapter所在的recyclerview
         * @param itemView ItemView是Recyclerview中某个子项视图
         * @param position 点击的部分是第几个部分
         */
        boolean onItemLongClick(RecyclerView parent, View itemView, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public String getTextToShowInBubble(final int pos) {
        // Every position shows "#" unless a subclass overrides this.
        return "#";
    }
}
