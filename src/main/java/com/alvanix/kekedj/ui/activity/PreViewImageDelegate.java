/*
 * Delegate for a full-screen photo pager. It reads the photo list and starting index from the
 * launching intent, fills a ViewPager with them and keeps an "n/total" counter in step with the
 * selected page. initWidget runs setup in the order views, listeners, data, so the list must
 * already be set by setIntentByDelegate, or the counter is not shown. Moving to another page
 * resets the view of the page left behind. The toolbar back button finishes the activity through
 * handleMessage.
 */
package com.alvanix.kekedj.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.model.PhotosBean;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PreViewImageDelegate extends KeKeAppDelegate implements ViewPager.OnPageChangeListener {


    protected ViewPager mPager;
    protected PreviewPagerAdapter mAdapter;
    int selectedIndex;
    List<PhotosBean> mPhotosBeen;
    /**
     * Position of the last selected page; it starts at 0 from the field default, which matches the
     * pager's first page.
     */
    private int mPreviousPos;


    @Override
    public void setIntentByDelegate(Intent intent) {
        super.setIntentByDelegate(intent);
        if (intent != null) {
            mPhotosBeen = (List<PhotosBean>) intent.getSerializableExtra("PhotosBeanList");
            // Falls back to the first photo when the extra is absent.
            selectedIndex = intent.getIntExtra("extra_item", 0);
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        // LinkedHashMap keeps insertion order; iModel[0] means at least one model must be passed.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<String, IModel>();
        iModelMap.put("ZhiMingDJ", iModel[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new map around a new MainModel on every call.
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_preview_image;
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
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        getTextView(R.id.tv_toolbar_title).setText("");
        if (mPhotosBeen!=null) {
            // The counter starts at 1 and is updated in onPageSelected.
            getTextView(com.alvanix.R.id.size).setText("1/" + mPhotosBeen.size());
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // handleMessage finishes the activity when msg.what equals the id passed here.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        mPager = (ViewPager) get(com.alvanix.R.id.pager);
        mPager.addOnPageChangeListener(this);
        mAdapter = new PreviewPagerAdapter(getRxAppCompatActivity().getSupportFragmentManager(), null);
        mPager.setAdapter(mAdapter);
        mAdapter.addAll(mPhotosBeen);
        mAdapter.notifyDataSetChanged();
        // Index 0 needs no jump because the pager already shows page 0. The jump is made without
        // animation, and mPreviousPos follows it so the next page change resets the right page.
        if (selectedIndex != 0) {
            mPager.setCurrentItem(selectedIndex, false);
            mPreviousPos = selectedIndex;
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
        super.handleMessage(msg, baseAppDelegate);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
               getActivity().finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            PreviewPagerAdapter pagerAdapter = (PreviewPagerAdapter) mPager.getAdapter();
            // When the selection really changes, the fragment at the previous position is fetched
            // and its view reset before the new position is recorded.
            if (mPreviousPos != -1 && mPreviousPos != position) {
                ((PreviewItemFragment) pagerAdapter.instantiateItem(mPager, mPreviousPos)).resetView();
            }
            mPreviousPos = position;
            // Shows a 1-based position, e.g. position 2 of 5 photos reads "3/5".
            getTextView(com.alvanix.R.id.size).setText(position+1 + "/" + mPhotosBeen.size());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // Page listeners are removed before teardown so no page callbacks arrive while the screen
        // is being destroyed.
        mPager.clearOnPageChangeListeners();
        super.onDestroy();
    }

}
