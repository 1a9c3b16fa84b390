/*
 * Shows the recharge center screen. It records a "recharge_center_exposure" event when created and
 * makes the toolbar's right-hand view open the QQ client.
 */
package com.alvanix.kekedj.ui.module.vip;

import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.csdj.R;
import com.alvanix.csdj.utils.CommonUtil;
import com.alvanix.kekedj.utils.EventPointUtils;

public class OpenVipActivityV2 extends ActivityPresenter<OpenVipDelegateV2> {
    @Override
    protected Class<OpenVipDelegateV2> getDelegateClass() {
        return OpenVipDelegateV2.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 充值中心曝光
        EventPointUtils.Companion.postEvent("recharge_center_exposure");
    }

    @Override
    public void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        // The click handler is attached here, after the content view is set, so the toolbar view
        // can be found.
        getDelegate().findViewById(R.id.tv_toolbar_right).setOnClickListener(view -> CommonUtil.INSTANCE.openQQClient(this));
    }
}
