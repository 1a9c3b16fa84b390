/*
 * Wraps Glide image loads for ImageViews. Every URL load goes through builder, which sets the disk
 * cache strategy and, for a nonzero placeholder, uses the same resource as placeholder and error
 * image. All setNormal variants funnel into the Context overload, which drops the load when the
 * context or view is null. Circle images add GlideCircleTransform on top of the same request.
 */
package com.alvanix.kekedj.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading through Glide. The placeholder resource is shown while loading and on error (0
 * means none). The trailing int of some setNormal calls only tells the call sites apart; it does
 * not change the load.
 */
public class ImageLoaderUtils {
    /**
     * Target of loadNetCircleImage only; the static helpers take their own view.
     */
    private final ImageView mImageView;

    public ImageLoaderUtils(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * Loads url into this loader's ImageView, cut to a circle.
     */
    public void loadNetCircleImage(String url, int placeholder) {
        // The context comes from the view itself, so the caller does not pass one.
        Context context = mImageView.getContext();
        builder(context, url, placeholder).transform(new GlideCircleTransform(context)).into(mImageView);
    }

    /**
     * Shows the drawable resource resId in imageView, cut to a circle.
     */
    public static void LoadCircleImage(Context context, int resId, ImageView imageView) {
        // A resource load skips builder, so it has no placeholder and keeps Glide's default disk
        // caching.
        Glide.with(context).load(resId).transform(new GlideCircleTransform(context)).into(imageView);
    }

    public static void setNormal(Context context, String url, ImageView imageView, int placeholder) {
        // Skipping here avoids Glide.with(null), for example when a detached fragment's
        // getContext() returns null.
        if (context == null || imageView == null) {
            return;
        }
        builder(context, url, placeholder).into(imageView);
    }

    public static void setNormal(Context context, String url, ImageView imageView, int placeholder, int tag) {
        setNormal(context, url, imageView, placeholder);
    }

    /**
     * A fragment that is no longer attached loads nothing.
     */
    public static void setNormal(Fragment fragment, String url, ImageView imageView, int placeholder) {
        if (fragment != null) {
            setNormal(fragment.getContext(), url, imageView, placeholder);
        }
    }

    public static void setNormal(Fragment fragment, String url, ImageView imageView, int placeholder, int tag) {
        setNormal(fragment, url, imageView, placeholder);
    }

    public static void setNormal2(Context context, String url, ImageView imageView, int placeholder) {
        setNormal(context, url, imageView, placeholder);
    }

    public static void setNormal2(Fragment fragment, String url, ImageView imageView, int placeholder) {
        setNormal(fragment, url, imageView, placeholder);
    }

    public static void setNormalNew2(Activity activity, String url, ImageView imageView, int placeholder, int tag) {
        setNormal(activity, url, imageView, placeholder);
    }

    public static void setNormalTwo(Activity activity, String url, ImageView imageView, int placeholder) {
        setNormal(activity, url, imageView, placeholder);
    }

    private static DrawableRequestBuilder<String> builder(Context context, String url, int placeholder) {
        // RESULT stores the final, transformed image on disk, so circle-cropped results are cached
        // already cropped.
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT);
        // 0 is taken as no resource, so neither placeholder() nor error() is called.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    /**
     * Cuts a bitmap to the largest centred circle.
     */
    public static class GlideCircleTransform extends BitmapTransformation {
        public GlideCircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 300×200 bitmap gives size 200, x 50 and y 0, so the middle 200×200 square
            // is kept.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap of this size when one is free, otherwise allocates one.
            // outWidth and outHeight are not used, so the result is always as wide as the source's
            // shorter side.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Only the circle drawn below is painted, with the square's pixels.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id becomes part of Glide's cache key; the class name is enough because the
            // transform has no settings.
            return getClass().getName();
        }
    }
}
