/*
 * Hosts the same topic detail delegate inside a fragment. Both factories store the TopicInfo under
 * the key "TopicInfo", newInstance as a Parcelable and newInstanceSupport as a Serializable, so
 * whoever reads the argument must use the getter that matches the factory that built it.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.TopicInfo;

public class ZhuanJiDetailFragment extends FragmentPresenter<ZhuanJiDetailDelegete> {
    @Override
    protected Class<ZhuanJiDetailDelegete> getDelegateClass() {
        return ZhuanJiDetailDelegete.class;
    }
    /** 获取一个Fragment的实例 **/
    public static Fragment newInstance(TopicInfo topicInfo) {
        ZhuanJiDetailFragment fragment = new ZhuanJiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TopicInfo", topicInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static  ZhuanJiDetailFragment newInstanceSupport(TopicInfo topicInfo) {
        ZhuanJiDetailFragment fragment = new  ZhuanJiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TopicInfo", topicInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs after the base class handles visibility, then lets the delegate react each time
        // this fragment becomes visible.
        this.viewDelegate.onSupportVisible();
    }
}
