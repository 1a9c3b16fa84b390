/*
 * A generic RecyclerView adapter that keeps a list of items, inflates one item layout for every
 * row and passes each bound row to the subclass's convert method. Rows use data binding when the
 * layout supports it and plain inflation otherwise, and every new holder goes through initItemView
 * once. Click and long-click listeners are set on each row when it is bound. They look up the
 * position through the stored RecyclerView, so they only react once one is known from the
 * constructor, setRecyclerView or onAttachedToRecyclerView. insert, delete and setData change the
 * list and then notify the RecyclerView.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.R;
import com.alvanix.kekedj.listeners.BubbleTextGetter;
import com.alvanix.kekedj.listeners.ItemClickSupport;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * getTextToShowInBubble returns "#" for every position unless a subclass overrides it.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> implements BubbleTextGetter {
    /**
     * setData stores the caller's list by reference, not a copy, so outside changes made without a
     * notify call leave the rows stale.
     */
    public List<T> list;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private RecyclerView recyclerView;
    private int itemLayoutId;
    private boolean isScrolling;
    private ItemClickSupport mItemClickSupport;
    private boolean isSetBackground = true,isHasOnClick=true;
    /**
     * The context is held weakly. The inflater is built from it once here, and holders get
     * mWeakReference.get(), which is null once the context has been collected.
     */
    private WeakReference<Context> mWeakReference;
    private LayoutInflater inflater;

    /**
     * Click support is not added here; it is added when the adapter is attached or setRecyclerView
     * is called.
     */
    public BaseRecyclerAdapter(Context context, List<T> data, int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
        mWeakReference = new WeakReference<>(context);
        inflater = LayoutInflater.from(mWeakReference.get());
        setData(data);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int itemLayoutId, RecyclerView recyclerView) {
        this.itemLayoutId = itemLayoutId;
        this.recyclerView = recyclerView;
        mWeakReference = new WeakReference<>(context);
        inflater = LayoutInflater.from(mWeakReference.get());
        // Click support is added at once here, and onAttachedToRecyclerView calls addTo again when
        // the adapter is attached.
        mItemClickSupport = ItemClickSupport.addTo(recyclerView);
        setData(data);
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
        // This is the reference that the row listeners use to turn a clicked view into an adapter
        // position.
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
        // position must be between 0 and size, or list.add throws IndexOutOfBoundsException; on a
        // 3-item list, position 3 appends.
        list.add(position, item);
        notifyItemInserted(position);
    }
    public void delete(int position) {
        // This calls the int overload, so it removes by index, not by value, and then animates
        // only that row out.
        list.remove(position);
        notifyItemRemoved(position);
    }
    public void setData(List<T> data) {
        // A null list is accepted, because getItemCount then reports 0 rows.
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Data binding is tried first with the parent's context. Both fallbacks use the
            // inflater built from the stored context.
            ViewDataBinding binding = null;
            try{
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false);
            }catch (Exception e){
                // Any exception from data binding leads to plain inflation with no binding set, so
                // getBinding returns null for these rows.
                View root = inflater.inflate(itemLayoutId, parent, false);
                BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(mWeakReference.get(), root);
                initItemView(holder);
                return holder;
            }
            // Layouts without data binding fall back to plain inflation
            if(binding==null){
                View root = inflater.inflate(itemLayoutId, parent, false);
                BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(mWeakReference.get(), root);
                initItemView(holder);
                return holder;
            }else {
                // The binding root becomes itemView, and setBinding lets convert reach the
                // generated binding through getBinding.
                BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(mWeakReference.get(), binding.getRoot());
                holder.setBinding(binding);
                initItemView(holder);
                return holder;
            }
    }

    public void setSetBackground(boolean setBackground) {
        isSetBackground = setBackground;
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        // Positions outside the list skip convert, but they still get the background and listeners
        // below.
        if (position >= 0 && position < list.size()) {
            convert(holder, list.get(position), position, isScrolling);
        }
        if (isSetBackground) {
            // This replaces any background the layout set, on every bind; call
            // setSetBackground(false) to keep the layout's own background.
            holder.itemView.setBackgroundResource(R.drawable.selector_white);
        }
        if (isHasOnClick) {
            // New listener objects are created on each bind. The position is read at click time,
            // not taken from bind, so it reflects inserts and deletes since the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && view != null && recyclerView != null) {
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
                        // The listener's boolean result is ignored; the long press is always
                        // consumed, so no click follows it.
                        return true;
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
        // The change applies only to rows bound afterwards; rows already bound keep their
        // listeners.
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
     * Fills one row. It is called only for positions inside the list.
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);
     /**
      * A hook run once per new holder, before any bind, for one-time setup of child views.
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
        return "#";
    }
}
