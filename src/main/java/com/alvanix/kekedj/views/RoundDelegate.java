/*
 * A fragment delegate that shows an album image in two stacked image views and swaps them on tap.
 * The album path comes from the fragment's "album" argument. initWidget runs views, listeners and
 * data in that order. initDatas loads the image into album_art_blurred1 through ImageLoaderUtils
 * and starts updateTrack. updateTrack goes through getAlbumDrawable, which loads the bitmap with
 * Glide (or uses bg_login), blurs it through MusicPlayDelegate and crossfades it into
 * album_art_blurred2. Taps come into handleMessage keyed by view id, which hides the tapped view
 * and shows the other. mBitmap and mDrawable are shared between the direct path and the Glide
 * callback.
 */
package com.alvanix.kekedj.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.plaly.MusicPlayDelegate;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RoundDelegate extends KeKeAppDelegate {

    private String albumPath;
    private Bitmap mBitmap;
    private Drawable mDrawable;
    private BitmapFactory.Options newOpts;

    @Override
    public void setFragmentByDelegate(Fragment Fragment) {
        super.setFragmentByDelegate( Fragment );
        // Without arguments albumPath stays null, and initDatas then loads nothing.
        if (Fragment.getArguments() != null) {
            albumPath = Fragment.getArguments().getString("album");
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // Only iModel[0] is used, stored under "Round", so an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String,IModel>modelHashMap=new LinkedHashMap<>(  );
        modelHashMap.put("Round",iModel[0]);
        return modelHashMap;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_roundimage;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on each call.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // The ids passed as the last argument are the values handleMessage switches on.
        onRxClickTimeMillis(get(R.id.album_art_blurred2), 100, R.id.album_art_blurred2);
        onRxClickTimeMillis(get(R.id.album_art_blurred1), 100, R.id.album_art_blurred1);
    }

    @Override
    public void initDatas() {
        if (!TextUtils.isEmpty(albumPath)) {
            updateTrack(albumPath);
            ImageLoaderUtils.setNormal(getActivity(), albumPath, getImageView(R.id.album_art_blurred1), R.mipmap.bg_login, 36);
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg,activity);
        switch (msg.what){
            case R.id.album_art_blurred1:
                // Swaps only when the tapped view is the visible one, so the two views alternate
                // and one stays visible.
                if (get(R.id.album_art_blurred1).getVisibility() == View.VISIBLE) {
                    get(R.id.album_art_blurred1).setVisibility(View.GONE);
                    get(R.id.album_art_blurred2).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.album_art_blurred2:
                if (get(R.id.album_art_blurred2).getVisibility() == View.VISIBLE) {
                    get(R.id.album_art_blurred1).setVisibility(View.VISIBLE);
                    get(R.id.album_art_blurred2).setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Emits getAlbumDrawable's result once on the Android main thread, where setDrawable touches
     * the views. The subscriber ignores the value, since the image update happens inside
     * getAlbumDrawable itself.
     */
    public void updateTrack(final String song) {
        Observable.create(new Observable.OnSubscribe<Drawable>() {
            @Override
            public void call(Subscriber<? super Drawable> subscriber) {
                subscriber.onNext(getAlbumDrawable(song));
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Drawable>() {
            @Override
            public void call(Drawable albumDrawable) {

            }
        });

    }

    /**
     * A null result is ignored. If album_art_blurred2 already holds an image, the new one
     * crossfades in over 370 ms; otherwise it is set directly.
     */
    private void setDrawable(Drawable result) {
        if (result != null) {
            try {
                if (getImageView(R.id.album_art_blurred2).getDrawable() != null) {
                    TransitionDrawable crossfader =
                            new TransitionDrawable(new Drawable[]{getImageView(R.id.album_art_blurred2).getDrawable(), result});
                    getImageView(R.id.album_art_blurred2).setImageDrawable(crossfader);
                    // Cross-fading makes the old layer fade out while the new one fades in, rather
                    // than the new one being drawn over the old.
                    crossfader.setCrossFadeEnabled(true);
                    crossfader.startTransition(370);
                } else {
                    getImageView(R.id.album_art_blurred2).setImageDrawable(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The returned mDrawable is set right away only for an empty song. For a Glide load it is set
     * in the callback, so the return value may be left from an earlier call, or null on the first.
     */
    public Drawable getAlbumDrawable(final String song) {
        try {
            mBitmap = null;
            if (newOpts == null) {
                newOpts = new BitmapFactory.Options();
                newOpts.inSampleSize = 6;//默认值是1
                newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            if (TextUtils.isEmpty(song)) {
                // An empty song falls back to the bg_login image, blurred and shown the same way
                // as a loaded cover.
                mBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.bg_login);
                mDrawable = MusicPlayDelegate.createBlurredImageFromBitmap(mBitmap, getActivity().getApplication(), 6);
                setDrawable(mDrawable);
            } else {
                Glide.with(getActivity())
                        .load(song)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // A null bitmap from Glide also falls back to bg_login.
                                if (resource != null) {
                                    mBitmap = resource;
                                } else {
                                    mBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.bg_login);
                                }
                                mDrawable = MusicPlayDelegate.createBlurredImageFromBitmap(mBitmap, getActivity().getApplication(), 6);
                                setDrawable(mDrawable);

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDrawable;
    }
}
