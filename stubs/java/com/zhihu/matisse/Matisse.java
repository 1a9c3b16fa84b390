// Stand-in for Matisse (com.zhihu.matisse.Matisse): starts the image picker (ui.MatisseActivity)
// from an activity or fragment and reads the picked Uris from its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        // A missing extra gives an empty list here, whereas Matisse returns the extra as read, so
        // it can be null.
        return uris == null ? new ArrayList<>() : uris;
    }
}
