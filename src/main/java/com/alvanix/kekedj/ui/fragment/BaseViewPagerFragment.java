/*
 * Fragment base that sizes a custom toolbar area. On API 19 and above it draws under a translucent
 * status bar by stretching a placeholder view to the status bar's height.
 */
package com.alvanix.kekedj.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.kymjs.themvp.presenter.MySupportFragment;
import com.alvanix.R;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.SystemUtils;

public class BaseViewPagerFragment extends MySupportFragment {

    /**
     * Both steps sit in one try block whose errors are dropped, so a failure leaves the views as
     * far as they got. With a null toolbar_group nothing is changed, not even the status bar.
     */
    public void setToolbarHeight(View toolbar_group, View status_bar) {
        if (toolbar_group != null) {
            try {
                if (Build.VERSION.SDK_INT >= 19) {
                    if (status_bar != null) {
                        int status_height = SystemUtils.getStatusHeight(getActivity());
                        setTranslucentStatus(true);
                        // 设置状态栏颜色
                        status_bar.setVisibility(View.VISIBLE);
                        status_bar.getLayoutParams().height = status_height;
                        status_bar.setLayoutParams(status_bar.getLayoutParams());
                        status_bar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    }
                }
                // ToolBar的高度为屏幕高度的7%
                double group_height = CommonUtils.getScreenSize(getActivity())[1] * 0.07;
                toolbar_group.getLayoutParams().height = (int) group_height;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 状态栏透明
     */
    public void setTranslucentStatus(boolean on) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = null;
            // A null activity fails instanceof, so a detached fragment leaves the window alone.
            if (getActivity() instanceof Context) {
                win = getActivity().getWindow();
            }
            if (win != null) {
                WindowManager.LayoutParams winParams = win.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // Only the one flag bit is set or cleared and the other flags are kept. The
                // changed attributes must be written back with setAttributes to take effect.
                if (on) {  winParams.flags |= bits;
                } else {
                    winParams.flags &= ~bits;
                }win.setAttributes(winParams);
            }
        }
    }
}
