/*
 * Binds the media_contoller layout, a RelativeLayout holding a SeekBar, three ImageViews, two
 * TextViews and a nested RelativeLayout. inflate produces the view tree and bind resolves these
 * seven views by id, in the order of its checks, into final fields; a missing view stops binding
 * with an exception naming its id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class MediaContollerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView allTime;

    @NonNull
    public final ImageView full;

    @NonNull
    public final ImageView playerBtn;

    @NonNull
    public final SeekBar seekbar;

    /**
     * The nested RelativeLayout found under the id show, distinct from the root returned by
     * getRoot.
     */
    @NonNull
    public final RelativeLayout show;

    @NonNull
    public final ImageView sound;

    @NonNull
    public final TextView time;

    private MediaContollerBinding(@NonNull RelativeLayout rootView, @NonNull TextView allTime,
            @NonNull ImageView full, @NonNull ImageView playerBtn, @NonNull SeekBar seekbar,
            @NonNull RelativeLayout show, @NonNull ImageView sound, @NonNull TextView time) {
        this.rootView = rootView;
        this.allTime = allTime;
        this.full = full;
        this.playerBtn = playerBtn;
        this.seekbar = seekbar;
        this.show = show;
        this.sound = sound;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaContollerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaContollerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the controller layout itself; with
        // attachToParent true it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.media_contoller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaContollerBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the block can report which id failed; the
        // lookups run all_time, full, player_btn, seekbar, show, sound, time, and the first null
        // one is reported.
        int id;
        missingId: {
            id = R.id.all_time;
            TextView allTime = rootView.findViewById(id);
            if (allTime == null) {
                break missingId;
            }

            id = R.id.full;
            ImageView full = rootView.findViewById(id);
            if (full == null) {
                break missingId;
            }

            id = R.id.player_btn;
            ImageView playerBtn = rootView.findViewById(id);
            if (playerBtn == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.show;
            RelativeLayout show = rootView.findViewById(id);
            if (show == null) {
                break missingId;
            }

            id = R.id.sound;
            ImageView sound = rootView.findViewById(id);
            if (sound == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast to RelativeLayout
            // throws ClassCastException if bind is given a view of another type.
            return new MediaContollerBinding((RelativeLayout) rootView, allTime, full, playerBtn,
                    seekbar, show, sound, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
