/*
 * A ViewHolder that caches child views by id in a SparseArray and offers setters for text, colour
 * and images that return the holder, so calls can be chained. Every lookup checks the cache first,
 * then falls back to findViewById on itemView and stores the result. The adapter can attach an
 * optional data binding. Image setters hand URL and circle loading to ImageLoaderUtils with fixed
 * placeholders.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * The cache is keyed by view id. An id that is not found is stored as null, which reads back
     * like a miss, so the search runs again on every call.
     */
    private SparseArray<View> views;
    private ViewDataBinding binding;
    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public BaseRecyclerHolder(Context context,View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context,View itemView){
        return new BaseRecyclerHolder(context, itemView);
    }
    public static BaseRecyclerHolder getRecyclerHolder(View itemView){
        return new BaseRecyclerHolder(itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * The cast is unchecked, and the type comes from the caller's assignment. Assigning an
     * ImageView's id to a TextView variable throws ClassCastException at the caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        // This uses the same cache as getView, so a view found through any getter is shared with
        // the others.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (TextView)view;
    }

    public ImageView getImageView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (ImageView)view;
    }
    public RecyclerView getRecyclerView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (RecyclerView)view;
    }
    public BaseRecyclerHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
    public BaseRecyclerHolder setText(int viewId, SpannableStringBuilder builder) {
        TextView textView = getView(viewId);
        textView.setText(builder);
        return this;
    }
    /**
     * Any CharSequence is accepted, so spans are kept.
     */
    public BaseRecyclerHolder setColorText(int viewId, CharSequence charSequence) {
        TextView textView = getView(viewId);
        textView.setText(charSequence);
        return this;
    }
    public BaseRecyclerHolder setTextColor(int viewId,int color) {
        TextView textView = getView(viewId);
        // color is a colour resource id that ContextCompat.getColor resolves; for a colour value
        // that is already resolved, use setTextColorInt.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(),color));
        return this;
    }

    public BaseRecyclerHolder setTextColorInt(int viewId,int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public BaseRecyclerHolder setTextColorParse(int viewId,int color) {
        TextView textView = getView(viewId);
        // Behaves the same as setTextColorInt, passing the value straight to setTextColor.
        textView.setTextColor(color);
        return this;
    }

    public BaseRecyclerHolder setImageResource(int viewId,int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
    public BaseRecyclerHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView  = getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }
    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView  = getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }
    public BaseRecyclerHolder setImageByUrlNormal(Context mContext, int viewId, String url) {
        ImageView imageView  = getView(viewId);
        // Loads url with the ic_default3item placeholder and passes the fixed argument 2 on to
        // ImageLoaderUtils.setNormal.
        ImageLoaderUtils.setNormal(mContext,url,imageView,R.drawable.ic_default3item,2);
        return this;
    }

    public BaseRecyclerHolder loadNetCircleImage(int viewId, String url) {
        ImageView imageView  = getView(viewId);
        // A new ImageLoaderUtils is built around the view on every call.
        new ImageLoaderUtils(imageView).loadNetCircleImage(url,R.drawable.ic_default2item);
        return this;
    }

    public BaseRecyclerHolder LoadCircleImage(Context context, int viewId, int id) {
        ImageView imageView  = getView(viewId);
        ImageLoaderUtils.LoadCircleImage(context,id,imageView);
        return this;
    }

    public BaseRecyclerHolder setImageByUrlByType(Context mContext, int viewId, String url, int type) {
        ImageView imageView  = getView(viewId);
        // Types 1 and 2 take the same path with ic_default2item. Any other type uses
        // shape_no_photo from com.alvanix.R, not the imported R. Every branch passes 3.
        if(type==1){
            ImageLoaderUtils.setNormal(mContext,url,imageView,R.drawable.ic_default2item,3);
        }else if(type==2){
            ImageLoaderUtils.setNormal(mContext,url,imageView,R.drawable.ic_default2item,3);
        }else{
            ImageLoaderUtils.setNormal(mContext,url,imageView,com.alvanix.R.drawable.shape_no_photo,3);
        }
        return this;
    }

}
