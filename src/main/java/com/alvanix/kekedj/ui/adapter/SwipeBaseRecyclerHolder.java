/*
 * Row holder for SwipeBaseRecyclerAdapter that looks up child views by id and keeps each result in
 * a SparseArray, so each id is searched in the row layout only until a view is found for it. The
 * setters return the holder itself, so a convert implementation can chain text and image calls on
 * one row. Image URLs are handed to ImageLoaderUtils with a placeholder drawable picked by the
 * caller's type.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

/**
 * des  ViewHolder通用适配器
 */
public class SwipeBaseRecyclerHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    private SwipeBaseRecyclerHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * The context argument is not stored; the holder only keeps the view cache.
     */
    private SwipeBaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public static SwipeBaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new SwipeBaseRecyclerHolder(context, itemView);
    }

    public static SwipeBaseRecyclerHolder getRecyclerHolder(View itemView) {
        return new SwipeBaseRecyclerHolder(itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // A null result from findViewById is also stored, so an id missing from the layout is
        // searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked; a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public ImageView getImageView(int imgId) {
        View view = views.get(imgId);
        if (view == null) {
            view = itemView.findViewById(imgId);
            views.put(imgId, view);
        }
        return (ImageView) view;
    }

    public RecyclerView getRecyclerView(int imgId) {
        View view = views.get(imgId);
        if (view == null) {
            view = itemView.findViewById(imgId);
            views.put(imgId, view);
        }
        return (RecyclerView) view;
    }


    public SwipeBaseRecyclerHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param drawableId
     * @return
     */
    public SwipeBaseRecyclerHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public SwipeBaseRecyclerHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public SwipeBaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public SwipeBaseRecyclerHolder setImageByUrlNormal(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoaderUtils.setNormal(context, url, view, R.drawable.ic_default3item, 4);
        return this;
    }

    public SwipeBaseRecyclerHolder loadNetCircleImage(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoaderUtils imageLoaderUtil = new ImageLoaderUtils(view);
        imageLoaderUtil.loadNetCircleImage(url, R.drawable.ic_default2item);
        return this;
    }


    public SwipeBaseRecyclerHolder LoadCircleImage(Context context, int viewId, int path) {
        ImageView view = getView(viewId);
        ImageLoaderUtils.LoadCircleImage(context, path, view);
        return this;
    }


    /**
     * 为ImageView设置网络Url中图片
     *
     * @param viewId
     * @param url
     * @return
     */
    public SwipeBaseRecyclerHolder setImageByUrlByType(Context context, int viewId,
                                                       String url, int type) {
        ImageView view = getView(viewId);

        // Types 1 and 2 use the same placeholder; any other value falls back to com.alvanix.R's
        // shape_no_photo.
        if (type == 1) {
            ImageLoaderUtils.setNormal(context, url, view, R.drawable.ic_default2item, 4);
        } else if (type == 2) {
            ImageLoaderUtils.setNormal(context, url, view, R.drawable.ic_default2item, 4);
        } else {
            ImageLoaderUtils.setNormal(context, url, view, com.alvanix.R.drawable.shape_no_photo, 4);
        }
        return this;
    }

}
