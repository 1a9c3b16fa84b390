/*
 * Holds typed references to the views of the activity_equalizer_detail_fuben layout, so callers
 * use fields instead of repeated findViewById calls. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each required id under the root and
 * stops at the first one it cannot find; if all are found, it passes every view to the private
 * constructor. All fields are final and set once, and getRoot returns the LinearLayout that the
 * layout was inflated into.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jude.VerticalSeekBar;
import com.alvanix.csdj.R;
import com.alvanix.ui.theme.ColorView;

/**
 * The constructor is private, so bind is the only way to create an instance, and a binding it
 * returns has every field non-null.
 */
public final class ActivityEqualizerDetailFubenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same LinearLayout that bind cast
     * from its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonPreset;

    @NonNull
    public final Button buttonReset;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout layoutEqaaaaa;

    /**
     * The five VerticalSeekBar fields come from the ids seekBar1 through seekBar5, and bind looks
     * them up in that order, so a layout missing several of them reports seekBar1's id first.
     */
    @NonNull
    public final VerticalSeekBar seekBar1;

    @NonNull
    public final VerticalSeekBar seekBar2;

    @NonNull
    public final VerticalSeekBar seekBar3;

    @NonNull
    public final VerticalSeekBar seekBar4;

    @NonNull
    public final VerticalSeekBar seekBar5;

    @NonNull
    public final ColorView statusBar;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final RelativeLayout toolbarGroup;

    /**
     * Stores the views exactly as bind resolved them; it does no lookups or checks of its own, so
     * the non-null guarantee rests entirely on bind.
     */
    private ActivityEqualizerDetailFubenBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonPreset,
            @NonNull Button buttonReset, @NonNull Button buttonSave, @NonNull ImageView imageViewBack,
            @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutEqaaaaa, @NonNull VerticalSeekBar seekBar1,
            @NonNull VerticalSeekBar seekBar2, @NonNull VerticalSeekBar seekBar3, @NonNull VerticalSeekBar seekBar4,
            @NonNull VerticalSeekBar seekBar5, @NonNull ColorView statusBar, @NonNull SwitchCompat switchCompat,
            @NonNull TextView textViewTitle, @NonNull RelativeLayout toolbar, @NonNull RelativeLayout toolbarGroup) {
        this.rootView = rootView;
        this.buttonPreset = buttonPreset;
        this.buttonReset = buttonReset;
        this.buttonSave = buttonSave;
        this.imageViewBack = imageViewBack;
        this.ivPhoto = ivPhoto;
        this.layoutEqaaaaa = layoutEqaaaaa;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.statusBar = statusBar;
        this.switchCompat = switchCompat;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.toolbarGroup = toolbarGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params from the XML are not applied and nothing is
     * attached, so the caller must place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityEqualizerDetailFubenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEqualizerDetailFubenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root
        // rather than the parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_equalizer_detail_fuben, parent, false);
        // Attaching is done by hand after inflation, and with attachToParent true the parent must
        // be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEqualizerDetailFubenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on failure so the missing id can be reported.
        int id;
        // id always holds the most recently attempted resource id, so after a break it names the
        // view that was missing; only the first absent view is reported, even if several are
        // missing.
        missingId: {
            id = R.id.button_preset;
            // findViewById searches rootView and all its descendants, and assigning the result to
            // a narrower type inserts a cast. A view with this id but of another class therefore
            // fails with ClassCastException rather than taking the missing-id path.
            TextView buttonPreset = rootView.findViewById(id);
            if (buttonPreset == null) {
                break missingId;
            }

            id = R.id.button_reset;
            Button buttonReset = rootView.findViewById(id);
            if (buttonReset == null) {
                break missingId;
            }

            id = R.id.button_save;
            Button buttonSave = rootView.findViewById(id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.imageView_back;
            ImageView imageViewBack = rootView.findViewById(id);
            if (imageViewBack == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.layout_eqaaaaa;
            LinearLayout layoutEqaaaaa = rootView.findViewById(id);
            if (layoutEqaaaaa == null) {
                break missingId;
            }

            id = R.id.seekBar1;
            VerticalSeekBar seekBar1 = rootView.findViewById(id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.seekBar2;
            VerticalSeekBar seekBar2 = rootView.findViewById(id);
            if (seekBar2 == null) {
                break missingId;
            }

            id = R.id.seekBar3;
            VerticalSeekBar seekBar3 = rootView.findViewById(id);
            if (seekBar3 == null) {
                break missingId;
            }

            id = R.id.seekBar4;
            VerticalSeekBar seekBar4 = rootView.findViewById(id);
            if (seekBar4 == null) {
                break missingId;
            }

            id = R.id.seekBar5;
            VerticalSeekBar seekBar5 = rootView.findViewById(id);
            if (seekBar5 == null) {
                break missingId;
            }

            id = R.id.status_bar;
            ColorView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.switchCompat;
            SwitchCompat switchCompat = rootView.findViewById(id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_group;
            RelativeLayout toolbarGroup = rootView.findViewById(id);
            if (toolbarGroup == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all the lookups have succeeded.
            return new ActivityEqualizerDetailFubenBinding((LinearLayout) rootView, buttonPreset, buttonReset,
                    buttonSave, imageViewBack, ivPhoto, layoutEqaaaaa, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5,
                    statusBar, switchCompat, textViewTitle, toolbar, toolbarGroup);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form, so a missing button_save gives a message ending in
        // id/button_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
