/*
 * Shows an invite poster, with a logo image taken from the "imgUrl" argument and the current
 * user's invite QR code read from preferences. The inflated root view is cached, so a later
 * onCreateView returns that same view after detaching it from its old parent. getImage exposes the
 * root view, and refreshQRCode swaps the QR image after the view exists.
 */
package com.alvanix.kekedj.ui.module.user.friend;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.ui.fragment.BaseFragment;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;

public class NewInvitFirendsFragment extends BaseFragment {
    /**
     * Set to true only when the layout is first inflated; nothing here resets it.
     */
    boolean isFirstLoad = false;							//第一次加载
    protected View layoutView = null;                   // 主布局对象
    protected Activity mActivity = null;                // 宿主Activity
    protected KeKeDJApplication mContext = null;
    private ImageView ivLogo;
    private ImageView ivQRCode;

    /**
     * Stores the URL under "imgUrl", the key onViewCreated reads; creating the fragment any other
     * way leaves getArguments null and onViewCreated throws.
     */
    public static NewInvitFirendsFragment newInstance(String imgUrl) {
        NewInvitFirendsFragment newInvitFirendsFragment = new NewInvitFirendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        newInvitFirendsFragment.setArguments(bundle);
        return newInvitFirendsFragment;
    }

    /**
     * 返回主布局view
     */
    public View getImage() {
        return layoutView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutView == null) {
            isFirstLoad = true;
            layoutView = inflater.inflate(R.layout.fragment_new_invite_friend, container, false);
            loadData();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，否则会发生layoutView已有parent的错误。
            ViewGroup parent = (ViewGroup) layoutView.getParent();
            if (parent != null) {
                // Detaching is needed because a view that still has a parent cannot be attached to
                // the new container.
                parent.removeView(layoutView);
            }
        }

        return layoutView;
    }

    private void loadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
        ivQRCode = (ImageView) view.findViewById(R.id.ivQRCode);
        // Falls back to bg_invate_nodata when the logo URL cannot be shown.
        ImageLoaderUtils.setNormal(this,
                getArguments().getString("imgUrl"),
                ivLogo, R.drawable.bg_invate_nodata);
        UserInfo user = PreferencesUtil.getUser(getActivity());
        // 二维码
        if (!TextUtils.isEmpty(user.getInviter_qr_code())) {
            ImageLoaderUtils.setNormal(this,
                    user.getInviter_qr_code(),
                    ivQRCode, R.drawable.ic_default4item);
        }
    }

    public void refreshQRCode(String url) {
        // Before onViewCreated the field is still null and the call is ignored.
        if (ivQRCode != null) {
            ImageLoaderUtils.setNormal(this, url, ivQRCode, R.drawable.ic_default4item);
        }
    }
}
