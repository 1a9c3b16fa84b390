/*
 * Shows the two scan filter switches and binds them to the preferences second_filter and
 * kb_filter, the same keys the loading screen reads. initWidget sets the switches from the stored
 * values before attaching the change listeners, so loading them writes nothing back. After that,
 * each change is saved at once, whether it comes from the switch or from tapping the row around
 * it. The back button finishes the activity through its click id in handleMessage.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.scanmusic;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.preference.PreferencesUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 歌曲扫描设置
 */

public class ScanMusicLoacalSettingDelegate extends BaseAppDelegate {

    /**
     * Same single-model map as the loading screen: one model under "ZhiMingDJ", and at least one
     * must be passed.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> mHashMap = new LinkedHashMap<>();
        mHashMap.put("ZhiMingDJ", iModels[0]);
        return mHashMap;
    }

    /**
     * A new MainModel on each call.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }


    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
        // Read before the listeners below exist, so the setChecked calls only display the stored
        // values.
        boolean open_second_filter = PreferencesUtil.getValueByKey(getActivity(), "second_filter", Boolean.class);
        boolean kb_filter = PreferencesUtil.getValueByKey(getActivity(), "kb_filter", Boolean.class);
        ((SwitchCompat) get(R.id.switchCompat_one)).setChecked(open_second_filter);
        ((SwitchCompat) get(R.id.switchCompat_two)).setChecked(kb_filter);
        get(R.id.rl_check).setOnClickListener(v -> ((SwitchCompat) get(R.id.switchCompat_one)).setChecked(!((SwitchCompat) get(R.id.switchCompat_one)).isChecked()));
        get(R.id.rl_check2).setOnClickListener(v -> ((SwitchCompat) get(R.id.switchCompat_two)).setChecked(!((SwitchCompat) get(R.id.switchCompat_two)).isChecked()));
        ((SwitchCompat) get(R.id.switchCompat_one)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle, including one caused by tapping the row, is saved immediately under
            // second_filter.
            PreferencesUtil.addConfigInfo(getActivity(), "second_filter", isChecked);
        });
        ((SwitchCompat) get(R.id.switchCompat_two)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Saved immediately under kb_filter.
            PreferencesUtil.addConfigInfo(getActivity(), "kb_filter", isChecked);
        });

    }

    @Override
    public void initViews() {
        super.initViews();
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("扫描设置");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The back click arrives in handleMessage under the button's id.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                // Closes the screen; the switches have already saved their values, so nothing is
                // left to write.
                getActivity().finish();
                break;

        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_scan_music_local_setting;
    }
}
