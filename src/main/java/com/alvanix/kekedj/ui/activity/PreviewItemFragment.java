/*
 * Shows one photo as a single zoomable page. newInstance stores the url in the arguments.
 * onCreateView builds a PhotoView as the whole view and loads that url into it, with
 * ic_default4item as the default. resetView reapplies the current drawable, which makes PhotoView
 * recompute its matrix and drop any zoom.
 */
package com.alvanix.kekedj.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the album preview: the photo at url, zoomable.
 */
public class PreviewItemFragment extends Fragment {
    private static final String ARG_URL = "url";
    private PhotoView mPhotoView;

    public static PreviewItemFragment newInstance(String url) {
        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPhotoView = new PhotoView(inflater.getContext());
        // The arguments are null only when the fragment was built without newInstance, and then
        // url stays null.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        ImageLoaderUtils.setNormal(this, url, mPhotoView, R.drawable.ic_default4item);
        return mPhotoView;
    }

    /**
     * Back to the unzoomed photo (called when the page is swiped away).
     */
    public void resetView() {
        // mPhotoView is null until onCreateView has run, so a call before the first view build
        // does nothing.
        if (mPhotoView != null) {
            mPhotoView.setImageDrawable(mPhotoView.getDrawable());
        }
    }
}
