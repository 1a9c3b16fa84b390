/*
 * Drives a DJ profile page that runs inside an activity or a fragment, showing one DJ's header, a
 * follow button and four content tabs. The DJ comes from an intent extra or fragment argument and
 * falls back to the logged-in user. After the views are wired, initDatas draws the known fields
 * and requests the DJ detail. A successful reply fills the header, builds the tab pager and writes
 * the tab counts. Clicks are turned into message ids and dispatched in handleMessage. Follow and
 * comment requests go through the shared "DJPage" model, and their replies update the button or
 * show a toast.
 */
package com.alvanix.kekedj.ui.module.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.adapter.ViewPagerAdapter;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.DJDetail;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.fragment.CommentDialogFragment;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.dj.DJPageFragment;
import com.alvanix.kekedj.ui.module.user.tab.FenSiFragment;
import com.alvanix.kekedj.ui.module.user.tab.PageVideoFragment;
import com.alvanix.kekedj.ui.module.user.tab.ZuoPingFragment;
import com.alvanix.kekedj.utils.AuthUtil;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ShareUtils;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.KeyBoardUtils;
import com.alvanix.utils.PermissionParams;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DJPageDelegate extends KeKeAppDelegate{

    /**
     * Set only after a detail reply with the success code; until then the share button does not
     * share.
     */
    private boolean isInitDJ;
    /**
     * The DJ being shown; the tab fragments and all requests read from it, so it must be non-null
     * before initListeners runs.
     */
    private DJInfo mDJInfo;
    /**
     * Initial tab labels with a zero count after a line break; upDateTabCount later rewrites the
     * same four tabs by index.
     */
    private String[] titles = new String[]{"串烧"+"\n"+"0","单曲"+"\n"+"0","视频"+"\n"+"0","粉丝"+"\n"+"0"};
    TabLayout mTabLayout;
    CommentDialogFragment commentDialogFragment;
    /**
     * Index of the highlighted tab; starts at 0 to match getTabView, which colors tab 0 as
     * selected.
     */
    private int mCurrentPostion;
    ViewPagerAdapter adapter;

    /**
     * Last counts parsed by upDateTabCount; each keeps its old value when its input is empty or
     * fails to parse.
     */
    public int fensiCount, zuopingCount, videoCount, danquCount;

    @Override
    public void setIntentByDelegate(Intent intent) {
        // A null intent or a missing extra both fall back to the logged-in user below.
        if (intent != null) {
            mDJInfo =  (DJInfo)intent.getSerializableExtra("DJInfo");
        }

        if (mDJInfo == null) {// fall back to the logged-in user
            // The fallback needs a stored user, since its fields are read without a null check.
            UserInfo userInfo = PreferencesUtil.getUser(KeKeDJApplication.getContext());
            mDJInfo = new DJInfo();
            mDJInfo.setId(userInfo.getUid());
            mDJInfo.setNickname(userInfo.getNickname());
            mDJInfo.setPhoto(userInfo.getPhoto());
            mDJInfo.setIntroduce(userInfo.getIntroduce());
            mDJInfo.setYear("无");
            mDJInfo.setSex(userInfo.getSex());
        } else {
            if (!TextUtils.isEmpty(mDJInfo.getNickname())) {

            } else {
                mDJInfo.setNickname(mDJInfo.getNickname());
            }
        }


    }

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);

        if (fragment == null) {
            return;
        }

        // Same resolution as setIntentByDelegate, but reading the fragment's arguments instead of
        // an intent extra.
        Bundle bundle = fragment.getArguments();

        if (bundle != null) {
            mDJInfo =  (DJInfo)bundle.getSerializable("DJInfo");
        }
        if (mDJInfo == null) {// fall back to the logged-in user
            UserInfo userInfo = PreferencesUtil.getUser(KeKeDJApplication.getContext());
            mDJInfo = new DJInfo();
            mDJInfo.setId(userInfo.getUid());
            mDJInfo.setNickname(userInfo.getNickname());
            mDJInfo.setPhoto(userInfo.getPhoto());
            mDJInfo.setIntroduce(userInfo.getIntroduce());
            mDJInfo.setYear("无");
            mDJInfo.setSex(userInfo.getSex());
        } else {
            if (!TextUtils.isEmpty(mDJInfo.getNickname())) {

            } else {
                mDJInfo.setNickname(mDJInfo.getNickname());
            }
        }
    }
    
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // The model passed first is stored under "DJPage", the key every request in this delegate
        // looks up.
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("DJPage",iModels[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new MainModel and a new map, so every lookup gets a fresh model.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        // Registration comes first so the comment event can reach onDJPageEvent; the views are
        // wired before the data request so its reply has widgets to fill.
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_page3;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    @Override
    public void initViews() {
        try {
            get(R.id.ll_edit).setVisibility(View.GONE);
            // The field is enabled but not focusable, so a tap fires the click listener instead of
            // raising the keyboard, and the typing happens in CommentDialogFragment, prefilled
            // with the current text.
            getEditText(com.alvanix.R.id.et_content).setEnabled(true);
            getEditText(com.alvanix.R.id.et_content).setFocusable(false);
            getEditText(com.alvanix.R.id.et_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    get(R.id.ll_edit).setVisibility(View.GONE);
                    commentDialogFragment = new CommentDialogFragment();
                    commentDialogFragment.setContent(getEditTextString(com.alvanix.R.id.et_content));
                    commentDialogFragment.show(getSupportActivity().getFragmentManager(), "CommentDialogFragment");
                }
            });
            setToolBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        // Back and send are throttled with onRxClickTime, the toolbar buttons with
        // onRxClickTimeMillis at 300; each posts its view id as the message handled in
        // handleMessage.
        onRxClickTime(get(R.id.ibtn_toolbar_back),1,R.id.ibtn_toolbar_back);
        onRxClickTime(get(R.id.btn_send),1,R.id.btn_send);
        // Both branches hide the menu button and show share; only on the user's own page is a menu
        // click also wired.
        if (PreferencesUtil.getUser(getActivity()).getUid().equals(mDJInfo.getId())) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.GONE);
            get(R.id.ibtn_toolbar_shared).setVisibility(View.VISIBLE);
            onRxClickTimeMillis(get(R.id.ibtn_toolbar_menu),300,R.id.ibtn_toolbar_menu);
            onRxClickTimeMillis(get(R.id.ibtn_toolbar_shared),300,R.id.ibtn_toolbar_shared);
        } else {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.GONE);
            get(R.id.ibtn_toolbar_shared).setVisibility(View.VISIBLE);
            onRxClickTimeMillis(get(R.id.ibtn_toolbar_shared),300,R.id.ibtn_toolbar_shared);
        }
        onRxClickTimeMillis(get(R.id.tv_ziliao),300,R.id.tv_ziliao);
        get(R.id.tv_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Map.of rejects null values, so a null id or nickname is sent as an empty string
                // before the click is forwarded.
                EventPointUtils.Companion.postEvent("dj_home_follow_click", Map.of("dj_id", mDJInfo.getId() == null ? "" : mDJInfo.getId(), "dj_name", mDJInfo.getNickname() == null ? "" : mDJInfo.getNickname()));
                // Dispatches through handleMessage, where the login check and the follow request
                // happen.
                sendMseeageByAction(R.id.tv_focus);
            }
        });

        get(R.id.tv_ziliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMseeageByAction(R.id.tv_ziliao);
            }
        });
    }


    @Override
    public void initDatas() {
        // Draws what is already known, then asks for the full detail; the reply goes to
        // detailListeners.
        initUserInfo();
        if (mDJInfo != null) {
            addSubscription(((MainModel)getiModelMap().get("DJPage")).dj_detail(mDJInfo.getId(), getRxAppCompatActivity(), detailListeners));
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // Message ids are the clicked view ids, except 111, which is handed to whichever host owns
        // the dialog.
        switch (msg.what) {
            case 111:
                // Resolves the host: DJPageActivity directly, the DJPageFragment in
                // DJPageActivity2's container, or else this delegate's own fragment.
                if (getSupportActivity() instanceof DJPageActivity) {
                    ((DJPageActivity) getActivity()).showDialog();
                } else if (getSupportActivity() instanceof DJPageActivity2) {
                    Fragment fragment = ((DJPageActivity2) getSupportActivity()).getSupportFragmentManager().findFragmentById(R.id.fl_container);
                    ((DJPageFragment)fragment).showDialog();
                } else {
                    ((DJPageFragment)getFragmentByDelegate()).showDialog();
                }
                break;
            case R.id.ibtn_toolbar_back:
                getRxAppCompatActivity().onBackPressed();
                break;
            case R.id.ibtn_toolbar_menu:
                getActivity().startActivity(new Intent(getActivity(), UserCenterActivity.class));
                break;
            case R.id.ibtn_toolbar_shared:
                if (mDJInfo != null) {
                    // Sharing waits for a successful detail reply; before that the login check is
                    // called with the prompt instead.
                    if(!isInitDJ) {
                        PreferencesUtil.isLogin(getActivity(), false, "请登陆后操作！");
                    } else {
                        doShared();
                    }
                }
                break;
            case R.id.tv_focus:
                try {
                    // The request runs only when the login check returns true.
                    if (!PreferencesUtil.isLogin(getActivity(), true, "请登陆后操作！")) {

                    } else {
                        if (mDJInfo != null && PreferencesUtil.getUser(getActivity()).getUid().equals(mDJInfo.getId())) {
                            showToast("你无时无刻都在关注自己");
                        } else {
                            // The label picks the action: "关注TA" has no "已", so "正在关注..." is sent;
                            // "已关注", set by onFocus(1), sends "取消关注...". The reply goes to
                            // favFansListeners.
                            addSubscription(((MainModel)getiModelMap().get("DJPage")).dj_favFans(PreferencesUtil.getUser(getActivity()).getUid(), mDJInfo.getId(), !getTextView(R.id.tv_focus).getText().toString().contains("已") ? "正在关注..." : "取消关注...", getRxAppCompatActivity(), favFansListeners));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastDebug(e.getMessage() + "");
                }
                break;
            default:
                break;
        }
    }

    private void doShared() {
        // Posts the share analytics event first, with nulls sent as empty strings for the same
        // Map.of reason as the follow click.
        EventPointUtils.Companion.postEvent("dj_home_shared_click", Map.of("dj_id", mDJInfo.getId() == null ? "" : mDJInfo.getId(), "dj_name", mDJInfo.getNickname() == null ? "" : mDJInfo.getNickname()));
        // The share call returns at least three strings; the third fills three of
        // showShareTicket's arguments, and the second and first fill two more.
        String[] data = ShareUtils.share(getActivity(), 3, mDJInfo.getNickname(), mDJInfo.getIntroduce(), mDJInfo.getId());

        AuthUtil.getInstance().showShareTicket(getActivity(), false, null, false, null, mDJInfo.getPhoto(), data[2], data[2], data[2], data[1], data[0], 5);
    }

    public void onSupportVisible() {
        // Makes the status bar transparent over the header; onDestroyView restores the theme
        // color.
        ImmersionBar.with(getFragmentByDelegate())
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarColor(R.color.translucence)
                .init();
    }

    @Override
    public void onDestroy() {
        EventBusType.unregister(this);
        // Clearing the pager listeners drops the anonymous one from setupViewPager, which holds
        // this delegate.
        if (getRootView() != null && (ViewPager)get(R.id.viewpager) != null) {
            ((ViewPager) get(R.id.viewpager)).clearOnPageChangeListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBusType.unregister(this);
        if (getRootView() != null && (ViewPager)get(R.id.viewpager) != null) {
            ((ViewPager) get(R.id.viewpager)).clearOnPageChangeListeners();
        }
        // Puts back the theme status bar color and window fitting that onSupportVisible turned
        // off.
        ImmersionBar.with(getRxAppCompatActivity())
                .statusBarColor(com.alvanix.R.color.app_theme_main_color)
                .fitsSystemWindows(true)
                .init();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300 is the same code passed to defaultSettingDialog below, so returning from that
        // settings screen re-enters this check.
        if (requestCode == 300) {
            // Without write-storage permission the settings dialog is shown again; cancelling it
            // leaves the page.
            if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
                AndPermission.defaultSettingDialog(getActivity(), 300)
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if(getSupportActivity() instanceof DJPageActivity || getSupportActivity() instanceof DJPageActivity2){
                                            getActivity().onBackPressed();
                                        }else {
                                            getSupportActivity().onBackPressedSupport();
                                        }
                                    }
                                }).show();
            }else {
                // With permission granted, the upload is forwarded to the host, chosen the same
                // way as the 111 message.
                if (getSupportActivity() instanceof DJPageActivity) {
                    ((DJPageActivity) getActivity()).upLoadImg();
                } else if (getSupportActivity() instanceof DJPageActivity2) {
                    Fragment fragment = ((DJPageActivity2) getSupportActivity()).getSupportFragmentManager().findFragmentById(R.id.fl_container);
                    ((DJPageFragment)fragment).upLoadImg();
                } else {
                    ((DJPageFragment)getFragmentByDelegate()).upLoadImg();
                }
            }
        }
    }

    private void initUserInfo() {
        if (mDJInfo == null) {
            return;
        }
        // Uses only mDJInfo, so it can run before the detail reply and again after onUserInfo has
        // updated the fields.
        ImageLoaderUtils.setNormal(getActivity(), mDJInfo.getPhoto(), getImageView(R.id.iv_picture),
                R.drawable.ic_default4item, 30);

        setText(R.id.tv_name, mDJInfo.getNickname());
        // The location and popularity text goes into the tv_ziliao view, not into the description.
        String data = "所在地："+mDJInfo.getArea()+"\n"+"DJ人气："+getHits();
        // Newlines are removed from the introduction; an empty one shows "暂无简介".
        setText(R.id.tv_description, TextUtils.isEmpty(mDJInfo.getIntroduce()) ? "暂无简介" : mDJInfo.getIntroduce().replace("\n",""));
        setText(R.id.tv_ziliao, data);
    }

    private String getHits() {
        // Empty or null hits display as "0".
        return TextUtils.isEmpty(mDJInfo.getHits()) ? "0" : mDJInfo.getHits();
    }

    private void setToolBar() {
        // fade the title out in the upper half of the collapse range and in with the nickname in the lower half
        ((AppBarLayout) get(R.id.app_bar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
           @Override
           public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
               ((AppBarLayout) get(R.id.app_bar)).post(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           // Example with a scroll range of 400 (half 200): an offset of -50 gives
                           // alpha (200-50)/200 = 0.75 with the title cleared; an offset of -300
                           // gives (300-200)/200 = 0.5 with the nickname shown. At exactly 200
                           // neither branch runs and the title stays unchanged.
                           if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                               // The half range uses integer division, so a range of 401 still
                               // gives 200.
                               float alpha = (appBarLayout.getTotalScrollRange() / 2 - Math.abs(verticalOffset) * 1.0f) / (appBarLayout.getTotalScrollRange() / 2);
                               get(com.alvanix.R.id.title).setAlpha(alpha);
                               getTextView(com.alvanix.R.id.title).setText("");
                           } else if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {
                               float alpha = (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
                               get(com.alvanix.R.id.title).setAlpha(alpha);
                               getTextView(com.alvanix.R.id.title).setText(mDJInfo.getNickname());
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
               });
           }
        });
    }

    public int changeAlpha(int color, float fraction) {
        // Keeps only the alpha, scaled and truncated, and uses fixed RGB: alpha 255 with fraction
        // 0.5 gives alpha 127.
        return Color.argb((int) (fraction * Color.alpha(color)), 0, 128, 0);
    }

    private void setupViewPager() {
        get(com.alvanix.R.id.toolbar).setBackgroundResource(0);
        // The adapter must be set before the loop, which reads its count of four to replace each
        // tab's view.
        ViewPager viewPager = (ViewPager) get(R.id.viewpager);
        setupViewPager(viewPager);
        mTabLayout = (TabLayout) get(R.id.tabs);
        mTabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }

    }

    private void setupViewPager(ViewPager viewPager) {
        // Picks the fragment manager for the tab pages from the host: the delegate fragment's
        // child manager under KeKeDJActivity2, otherwise a DJPageActivity2 or DJPageActivity
        // manager.
        if (getActivity() instanceof KeKeDJActivity2) {
            adapter = new ViewPagerAdapter(getFragmentByDelegate().getChildFragmentManager());
        } else if (getActivity() instanceof DJPageActivity2) {
            // when several DJ pages are stacked, nest the tabs under the DJPageFragment
            int count = 0;
            // Counts the DJPageFragments in the activity manager; with more than one, the tabs go
            // under the child manager of the fragment findFragment returns.
            List<Fragment> fragments = getSupportActivity().getSupportFragmentManager().getFragments();
            for(Fragment fragment : fragments) {
                if (fragment instanceof DJPageFragment) {
                    count += 1;
                }
            }

            if (count > 1) {
                adapter = new ViewPagerAdapter(getSupportActivity().findFragment(DJPageFragment.class).getChildFragmentManager());
            } else {
                adapter = new ViewPagerAdapter(((DJPageActivity2) getActivity()).getSupportFragmentManager());
            }
        } else {
            adapter = new ViewPagerAdapter(((DJPageActivity) getActivity()).getSupportFragmentManager());
        }
        // Page order must match titles and the indices used by upDateTabCount: 0 and 1 are
        // ZuoPingFragment with types 0 and 1, then video, then fans.
        adapter.addFrag(ZuoPingFragment.newInstance(mDJInfo,0), "串烧"+"\n"+"0");
        adapter.addFrag(ZuoPingFragment.newInstance(mDJInfo,1), "单曲"+"\n"+"0");
        adapter.addFrag(PageVideoFragment.newInstance(mDJInfo), "视频"+"\n"+"0");
        adapter.addFrag(FenSiFragment.newInstance(mDJInfo), "粉丝"+"\n"+"0");

        // With four pages, a limit of 3 keeps every page loaded while any one is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reselecting the current page skips the recoloring.
                if (mCurrentPostion == position) {
                    return;
                }
                ((TextView) mTabLayout.getTabAt(mCurrentPostion).getCustomView().findViewById(R.id.tab_name)).setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_text_color_title));
                ((TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_name)).setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_accent));
                mCurrentPostion = position;

                // Leaving for any page other than index 2 hides the keyboard and the edit bar.
                if (position != 2) {
                    KeyBoardUtils.hideSoftInput(getActivity());
                    get(R.id.ll_edit).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public View getTabView(int position) {
        // Inflated with no parent because the TabLayout hosts it as a custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_user_page, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_name);
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_accent));
        } else {
            tv.setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_text_color_title));
        }
        tv.setText(titles[position]);
        return view;
    }

    private void onFocus(int type) {
        // Type 1 shows the followed state and any other value the unfollowed one; the follow click
        // tells them apart by the "已" in "已关注".
        if (type == 1) {
            setText(R.id.tv_focus, "已关注");
            getSuperTextView(R.id.tv_focus).setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color));
            getSuperTextView(R.id.tv_focus).setStrokeColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color));
            getSuperTextView(R.id.tv_focus).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_dj_page_focus,0,0,0);

            // The compound drawable tint setter only exists from API 23, so older devices show the
            // icon untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                getSuperTextView(R.id.tv_focus).setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color)));
            }

        } else {
            setText(R.id.tv_focus, "关注TA");
            getSuperTextView(R.id.tv_focus).setTextColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color2));
            getSuperTextView(R.id.tv_focus).setStrokeColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.app_theme_img_color2));
            getSuperTextView(R.id.tv_focus).setCompoundDrawablePadding(0);
            // The icon is removed first, so the filter loop below finds null drawables and skips
            // them.
            getSuperTextView(R.id.tv_focus).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            try {
                Drawable[] drawables = getSuperTextView(R.id.tv_focus).getCompoundDrawables();
                for(Drawable drawable : drawables) {
                    if (drawable != null) {
                        drawable.clearColorFilter();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Arguments map to tabs as musicCount to 0, dianTaiCount to 1, videocount to 2 and fansCount
     * to 3; for ("12","3","40","7") the tabs read 12, 7, 3 and 40.
     */
    public void upDateTabCount(String musicCount, String videocount, String fansCount, String dianTaiCount) {
        try {
            // An empty or null count leaves that tab's label; a count that fails to parse ends the
            // method, so the tabs after it keep their old labels.
            if (!TextUtils.isEmpty(musicCount)) {
                zuopingCount = Integer.parseInt(musicCount);
                ((TextView) ((TabLayout) get(R.id.tabs)).getTabAt(0).getCustomView().findViewById(R.id.tab_name)).setText("串烧" + "\n" + musicCount);
            }

            if (!TextUtils.isEmpty(dianTaiCount)) {
                danquCount = Integer.parseInt(dianTaiCount);
                ((TextView) ((TabLayout) get(R.id.tabs)).getTabAt(1).getCustomView().findViewById(R.id.tab_name)).setText("单曲" + "\n" + dianTaiCount);
            }

            if (!TextUtils.isEmpty(videocount)) {
                videoCount = Integer.parseInt(videocount);
                ((TextView) ((TabLayout) get(R.id.tabs)).getTabAt(2).getCustomView().findViewById(R.id.tab_name)).setText("视频" + "\n" + videocount);
            }

            if (!TextUtils.isEmpty(fansCount)) {
                fensiCount = Integer.parseInt(fansCount);
                ((TextView) ((TabLayout) get(R.id.tabs)).getTabAt(3).getCustomView().findViewById(R.id.tab_name)).setText("粉丝" + "\n" + fansCount);
            }

        } catch (Exception e) {

        }
    }

    HttpOnNextListener<ResponseBody> detailListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody value, boolean isGzip) {
            try {
                // Network and cached bodies both go through onUserInfo; any exception there
                // reaches onError.
                String jsonData = value.string();
                onUserInfo(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String value, boolean isGzip) {
            super.onCacheNext(value, isGzip);
            try {
                onUserInfo(value);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed or unparsable detail reply shows the error and leaves the page.
            super.onError(e);
            showToastError(e);
            getSupportActivity().onBackPressedSupport();
        }

    };

    private void onUserInfo(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            // Set before parsing, so sharing is enabled even if a later step throws.
            isInitDJ = true;
            DJDetail detail = (DJDetail) JsonUtils.parseJsonData2Obj(jsonData, DJDetail.class);
            if (detail != null) {
                // A bad DJ id or hits value is logged and skipped, so the follow state and counts
                // below still apply.
                try {
                    mDJInfo.setUid(Integer.parseInt(detail.getDj_id()));
                    mDJInfo.setHits(detail.getHits());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ("1".equals(detail.getIs_follow())) {
                    onFocus(1);
                } else {
                    onFocus(0);
                }

                // These counts are parsed unguarded; a non-numeric value throws out to the
                // listener, which closes the page.
                mDJInfo.setMusic_num(Integer.parseInt(detail.getMusic_num()));
                mDJInfo.setFans_num(Integer.parseInt(detail.getFans_num()));
                mDJInfo.setVideo_num(Integer.parseInt(detail.getVideo_num()));

                // The old level is read before it is overwritten, for the image fallback below.
                String level = mDJInfo.getLevel();
                mDJInfo.setPhoto(detail.getPhoto());
                mDJInfo.setArea(detail.getArea());
                mDJInfo.setIntroduce(detail.getIntroduce());
                mDJInfo.setLevel(detail.getLevel());
                if (!TextUtils.isEmpty(detail.getDj_name())) {

                } else {
                    mDJInfo.setNickname(mDJInfo.getNickname());
                }

                // a numeric level maps to a bundled icon, anything else is loaded as an image url
                boolean isNum = false;
                try {
                    // Only values that parse to zero or more count as numeric; "-1" or "abc" go to
                    // the image branch.
                    isNum = Integer.parseInt(detail.getLevel()) >= 0;
                } catch (Exception e) {
                    isNum = false;
                }

                if (isNum) {
                    // Numeric levels from "1" to "5" get a bundled icon; others such as "0" or "7"
                    // leave the image as it was.
                    switch (detail.getLevel()) {
                        case "1":
                            getImageView(R.id.iv_level_logo).setImageResource(R.mipmap.icon_dj_level1);
                            break;
                        case "2":
                            getImageView(R.id.iv_level_logo).setImageResource(R.mipmap.icon_dj_level2);
                            break;
                        case "3":
                            getImageView(R.id.iv_level_logo).setImageResource(R.mipmap.icon_dj_level3);
                            break;
                        case "4":
                            getImageView(R.id.iv_level_logo).setImageResource(R.mipmap.icon_dj_level4);
                            break;
                        case "5":
                            getImageView(R.id.iv_level_logo).setImageResource(R.mipmap.icon_dj_level5);
                            break;
                    }
                } else {
                    // A non-numeric level loads as an image, using the earlier level when it is
                    // non-empty and the new one otherwise.
                    if (!TextUtils.isEmpty(level)) {
                        ImageLoaderUtils.setNormalTwo(getActivity(), level, getImageView(R.id.iv_level_logo), R.drawable.no_banner);
                    } else {
                        ImageLoaderUtils.setNormalTwo(getActivity(), detail.getLevel(), getImageView(R.id.iv_level_logo), R.drawable.no_banner);
                    }
                }

                // Order matters: the header is redrawn with the new fields, the pager builds the
                // tabs, and only then can upDateTabCount find their custom views.
                initUserInfo();
                setupViewPager();
                upDateTabCount(detail.getMusic_num(), detail.getVideo_num(), detail.getFans_num(), detail.getDanqu_num());
            }
        } else {
            // Any code other than success shows the server message and leaves the page.
            showToast(JsonUtils.getMsg(jsonData));
            getSupportActivity().onBackPressed();
            if (getSupportActivity() instanceof KeKeDJActivity2) {

            } else {

            }
        }
    }

    HttpOnNextListener<ResponseBody> favFansListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody value, boolean isGzip) {
            try {
                String jsonData = value.string();
                onFavFans(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String value, boolean isGzip) {
            super.onCacheNext(value, isGzip);
            try {
                onFavFans(value);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unlike the detail listener, a failed follow request only shows the error and keeps
            // the page open.
            super.onError(e);
            showToastError(e);
        }
    };


    private void onFavFans(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        // Success marks the DJ as followed, "CANDEL" or "CANCEL_FAVS" as unfollowed; any other
        // code leaves the button unchanged.
        if (HostConstants.SUCCESS.equals(code)) {
            onFocus(1);
        } else if ("CANDEL".equals(JsonUtils.getCode(jsonData))
                || "CANCEL_FAVS".equals(JsonUtils.getCode(jsonData))) {
            onFocus(0);
        }
    }

    /**
     * Runs on the main thread, where addSubscription and the views are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJPageEvent(UserEvent eventBean) {
        if ("DJ首页-更新tab数量".equals(eventBean.title)) {
            String[] data = (String[]) eventBean.data;
        } else if ("留言评论".equals(eventBean.title)) {
            // The text posted by CommentDialogFragment is left on this DJ's page.
            List<String> reqParams = new ArrayList<>(2);
            // Sent as plain "key=value" strings, with the event data turned into text by
            // concatenation.
            reqParams.add("djId=" + mDJInfo.getId());
            reqParams.add("info=" + eventBean.data);
            addSubscription(((MainModel) getiModelMap().get("DJPage")).dj_addMsg(reqParams, getRxAppCompatActivity(), addMsgListeners));
        }
    }

    HttpOnNextListener<ResponseBody> addMsgListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody value, boolean isGzip) {
            try {
                // Shows the server message from the reply whatever its code; a read failure goes
                // to onError.
                showToast(JsonUtils.getMsg(value.string()));
            } catch (Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Shows the error as a toast; the page stays open.
            showToastError(e);
        }
    };
}
