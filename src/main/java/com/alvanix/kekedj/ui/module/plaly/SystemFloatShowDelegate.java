/*
 * Shows one full-screen remote image in iv_show using Glide and, on KitKat and later, makes the
 * status bar translucent by setting a bit in the window flags. The rest of the AppDelegate hooks
 * (arguments, intent, fragment, finish and lifecycle callbacks) are overridden with empty bodies
 * or return null, without calling super.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kymjs.themvp.view.AppDelegate;
import com.alvanix.csdj.R;

public class SystemFloatShowDelegate extends AppDelegate {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_system_float;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so the flag is set only on devices
        // that have it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        try {
            // The image is center-cropped, shows the same drawable while loading and on error, and
            // caches the transformed result on disk; any exception thrown while starting the load
            // is caught and dropped.
            Glide.with(getActivity()).load("http://cdn.example/system_float.jpeg")
                    .centerCrop().placeholder(R.drawable.ic_default2item).crossFade().error(R.drawable.ic_default2item)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).into((ImageView) get(R.id.iv_show));
        } catch (Exception e) {

        }
    }

    /**
     * Reads the window attributes, sets or clears only the translucent-status bit, and writes them
     * back; other flags keep their values.
     */
    public void setTranslucentStatus(boolean on) {
        Window win = null;
        // The instanceof test is false only when getActivity() returns null, which leaves win null
        // so the method does nothing.
        if (getActivity() instanceof Context)
            win = getActivity().getWindow();
        if (win != null) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                // AND with the inverted mask clears just this bit, e.g. flags 0b1100 with bit
                // 0b0100 become 0b1000.
                winParams.flags &= ~bits;
            }
            // Writing the params back is what applies the change to the window.
            win.setAttributes(winParams);
        }
    }


    @Override
    public void setArgumentsByDelegate(Bundle bundle) {

    }

    @Override
    public Bundle getArgumentsByDelegate() {
        return null;
    }

    @Override
    public Intent getIntentByDelegate() {
        return null;
    }

    @Override
    public void setIntentByDelegate(Intent intent) {

    }

    @Override
    public Fragment getFragmentByDelegate() {
        return null;
    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
