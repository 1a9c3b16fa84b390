// Stand-in for Matisse (com.zhihu.matisse.SelectionCreator): the picker's settings; forResult
// stores them for the picker activity and starts it.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    /** The settings of the picker being shown (one at a time). */
    public static SelectionCreator current;

    private final Matisse mMatisse;
    public final Set<MimeType> mimeTypes;
    public final List<Filter> filters = new ArrayList<>();
    public boolean countable;
    public int maxSelectable = 1;
    public CaptureStrategy captureStrategy;
    public int gridExpectedSize;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public boolean accepts(String mimeType) {
        for (MimeType t : mimeTypes) if (t.mimeType.equals(mimeType)) return true;
        return false;
    }

    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }
    /**
     * The value is not checked here, whereas Matisse throws IllegalArgumentException when max is
     * below one.
     */
    public SelectionCreator maxSelectable(int max) { maxSelectable = max; return this; }
    public SelectionCreator captureStrategy(CaptureStrategy strategy) { captureStrategy = strategy; return this; }
    public SelectionCreator addFilter(Filter filter) { filters.add(filter); return this; }
    public SelectionCreator gridExpectedSize(int size) { gridExpectedSize = size; return this; }
    public SelectionCreator restrictOrientation(int orientation) { this.orientation = orientation; return this; }
    /**
     * This stub keeps any value, whereas Matisse throws IllegalArgumentException for a scale
     * outside (0, 1].
     */
    public SelectionCreator thumbnailScale(float scale) { thumbnailScale = scale; return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { imageEngine = engine; return this; }

    public void forResult(int requestCode) {
        if (mMatisse.activity == null) return;
        current = this;
        Intent intent = new Intent(mMatisse.activity, MatisseActivity.class);
        if (mMatisse.fragment != null) mMatisse.fragment.startActivityForResult(intent, requestCode);
        else mMatisse.activity.startActivityForResult(intent, requestCode);
    }
}
