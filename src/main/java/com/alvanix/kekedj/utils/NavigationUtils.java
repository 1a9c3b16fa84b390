/*
 * Static UI helpers: one builds a bottom sheet whose content and showing are left to a listener,
 * one opens the video detail screen, and one sets fade animations on a fragment transaction.
 */
package com.alvanix.kekedj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.xpopup.R;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.ui.module.main.video.detail.VideoDetailActivity;

public class NavigationUtils {

    /**
     * Calls onInit for the content view, then onCallback with the dialog before the content is
     * set, and ignores its return value; after the sheet container is made transparent, the dialog
     * is shown unless onFinish returns true. A null listener or any exception gives null.
     */
    public static BottomSheetDialog showBottomDialog(Context context, Object[] objects, onBottomDialogListener listener) {
        if (listener == null) {
            return null;
        }
        try {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            View view = listener.onInit(context, objects);
            listener.onCallback(bottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            if (!listener.onFinish(bottomSheetDialog)) {
                bottomSheetDialog.show();
            }
            return bottomSheetDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface onBottomDialogListener {
        public View onInit(Context context, Object[] objects);

        public boolean onCallback(BottomSheetDialog dialog);

        public boolean onFinish(BottomSheetDialog dialog);
    }

    public static void navigationToVideoDetailActivity(Activity mActivity, androidx.core.util.Pair<View, VideoInfo> mViewVideoInfoPair) {
        try {
            Intent intent = new Intent(mActivity,VideoDetailActivity.class);
            // The VideoInfo from the pair is put under the 'VideoInfo' extra; a failure to start
            // is printed, not thrown.
            intent.putExtra("VideoInfo", mViewVideoInfoPair.second);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFragmentAnimation(FragmentTransaction transaction, int animation_code) {
        // Code 1 sets fades for enter, exit, pop-enter and pop-exit; any other code leaves the
        // transaction unchanged.
        if (animation_code == 1) {
            transaction.setCustomAnimations(com.alvanix.csdj.R.anim.activity_fade_in,
                    com.alvanix.csdj.R.anim.activity_fade_out,
                    com.alvanix.csdj.R.anim.activity_fade_in,
                    com.alvanix.csdj.R.anim.activity_fade_out);
        }
    }
}
