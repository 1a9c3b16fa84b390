// Stand-in for lnyp's HLYRecyclerView (com.lnyp.recyclerview): a FrameLayout holding a RecyclerView
// inside a pull-to-refresh layout, plus a progress view, an empty view and an error view (app
// layouts set with setEmptyView/setErrorView, or the empty one with app:layout_empty in the layout);
// show* switches between them and onLoadListeners is called when the empty or error view is tapped.
package com.lnyp.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HLYRecyclerView extends FrameLayout {
    private final com.jude.easyrecyclerview.swipe.SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private final FrameLayout progressContainer;
    private final FrameLayout emptyContainer;
    private final FrameLayout errorContainer;
    private View emptyView;
    private View errorView;
    private OnClickListener loadListener;

    public HLYRecyclerView(Context context) {
        this(context, null);
    }

    public HLYRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new com.jude.easyrecyclerview.swipe.SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        recyclerView = createRecyclerView(context);
        recyclerView.setClipToPadding(false);
        swipe.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressContainer = container();
        progressContainer.addView(new ProgressBar(context),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyContainer = container();
        errorContainer = container();
        TextView empty = new TextView(context);
        empty.setGravity(Gravity.CENTER);
        setViewIn(emptyContainer, empty);
        TextView error = new TextView(context);
        error.setGravity(Gravity.CENTER);
        setViewIn(errorContainer, error);
        TypedArray a = context.obtainStyledAttributes(attrs, com.alvanix.csdj.R.styleable.HLYRecyclerView);
        int emptyLayout = a.getResourceId(com.alvanix.csdj.R.styleable.HLYRecyclerView_layout_empty, 0);
        a.recycle();
        if (emptyLayout != 0) setEmptyView(emptyLayout);
        showRecycler();
    }

    private FrameLayout container() {
        FrameLayout f = new FrameLayout(getContext());
        f.setVisibility(GONE);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return f;
    }

    private View setViewIn(FrameLayout container, View view) {
        container.removeAllViews();
        container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (loadListener != null) loadListener.onClick(v);
        });
        if (container == emptyContainer) emptyView = view;
        else errorView = view;
        return view;
    }

    /** The list view inside; subclasses may use a RecyclerView subclass. */
    protected RecyclerView createRecyclerView(Context context) {
        return new RecyclerView(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public com.jude.easyrecyclerview.swipe.SwipeRefreshLayout getSwipeToRefresh() {
        return swipe;
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setOnRefreshListener(listener);
        swipe.setEnabled(listener != null);
    }

    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    /** Listener for taps on the empty and error views (to load again). */
    public void onLoadListeners(OnClickListener listener) {
        loadListener = listener;
    }

    public void setEmptyView(int layoutRes) {
        setViewIn(emptyContainer, LayoutInflater.from(getContext()).inflate(layoutRes, emptyContainer, false));
    }

    public void setErrorView(int layoutRes) {
        setViewIn(errorContainer, LayoutInflater.from(getContext()).inflate(layoutRes, errorContainer, false));
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** Sets the text of the TextView with this id in the empty and error views. */
    public void setTextContent(int viewId, String text) {
        for (View root : new View[]{emptyView, errorView}) {
            View v = root.findViewById(viewId);
            if (v instanceof TextView) ((TextView) v).setText(text);
        }
    }

    /** Sets the image of the ImageView with this id in the empty and error views. */
    public void setImageRes(int viewId, int drawableRes) {
        for (View root : new View[]{emptyView, errorView}) {
            View v = root.findViewById(viewId);
            if (v instanceof ImageView) ((ImageView) v).setImageResource(drawableRes);
        }
    }

    private void show(View visible) {
        progressContainer.setVisibility(visible == progressContainer ? VISIBLE : GONE);
        emptyContainer.setVisibility(visible == emptyContainer ? VISIBLE : GONE);
        errorContainer.setVisibility(visible == errorContainer ? VISIBLE : GONE);
        recyclerView.setVisibility(visible == recyclerView ? VISIBLE : INVISIBLE);
        if (visible != recyclerView) swipe.setRefreshing(false);
    }

    public void showRecycler() {
        show(recyclerView);
    }

    public void showProgress() {
        show(progressContainer);
    }

    public void showLoading() {
        showProgress();
    }

    public void showEmpty() {
        show(emptyContainer);
    }

    public void showError() {
        show(errorContainer);
    }

    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
    }

    /** The color resource becomes the list background. */
    public void setRecyclerViewBackgroundColor(int colorRes) {
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        showRecycler();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }
}
