/*
 * Delegate for DJPageActivity2. It uses the activity_ke_ke_dj_other layout and places a
 * DJPageFragment into fl_container. initWidget runs initViews, then initListeners, then initDatas.
 * Only initDatas adds its own work: it attaches the fragment and forwards the launching intent's
 * "DJInfo" extra as the fragment's arguments.
 */
package com.alvanix.kekedj.ui.module.user;

import android.os.Bundle;
import android.os.Message;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.dj.DJPageFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class NoDelegeate extends BaseAppDelegate {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // A LinkedHashMap keeps insertion order. Only the first model passed is stored, so a call
        // with no models throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        String             key       = "NoDelegeate";
        iModelMap.put(key, iModel[0]);
        return iModelMap;
    }

    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
    }


    @Override
    public void initListeners() {
        super.initListeners();
    }

    public void initDatas() {
        super.initDatas();
        // A new fragment is built and loaded only when none of this class is already found, so an
        // attached DJPageFragment is never added a second time.
        DJPageFragment fragment = (DJPageFragment)getSupportActivity().findFragment(DJPageFragment.class);
        if (fragment == null) {
            fragment = new DJPageFragment();
            if (getActivity().getIntent() != null) {
                // Arguments are set only when the extra exists. A launch without DJInfo yields a
                // fragment whose getArguments() is null.
                if (getActivity().getIntent().getSerializableExtra("DJInfo") != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("DJInfo", getActivity().getIntent().getSerializableExtra("DJInfo"));
                    fragment.setArguments(args);
                }
            }
            getSupportActivity().loadRootFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate viewDelegate) {
        super.handleMessage(msg, viewDelegate);
        int what = msg.what;
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ke_ke_dj_other;
    }
}
