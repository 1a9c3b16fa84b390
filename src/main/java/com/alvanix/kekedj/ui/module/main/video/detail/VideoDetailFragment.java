/*
 * Hosts video detail playback and reacts to VideoPermission events by pausing, prompting for login
 * or offering a VIP purchase dialog. onEventBusMusicEvent routes each event. Close-popup titles
 * call the delegate's setListerers, logged-in users get a debounced showSecondDialog, and
 * logged-out users get a delayed toast plus the login screen. showSecondDialog reads the cached
 * VipCharge JSON from MMKV, fetching it through the delegate when absent, and passes it to
 * showVipListDialog. showVipListDialog builds the package picker, payment choice and buttons. The
 * fields mDialog, showTime, currentCheckPosition, payType and mComboAryDTO are shared between the
 * dialog callbacks and are reset each time a dialog is built.
 */
package com.alvanix.kekedj.ui.module.main.video.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.DisplayUtils;
import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.OpenVipActivityV3;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.model.VipCharge;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.model.ParamsConfig;
import com.alvanix.model.VideoPermission;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.HandlerUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailFragment extends FragmentPresenter<VideoDetailDelegete> {

    /**
     * Starts at 1. When it equals 2, the debounced handler calls changeUI and sets isChange
     * instead of showing the purchase dialog.
     */
    private int fangxiang = 1;

    @Override
    protected Class<VideoDetailDelegete> getDelegateClass() {
        return VideoDetailDelegete.class;
    }

    /**
     * 新建Fragment实例.
     */
    public static Fragment newInstance(VideoInfo second) {
        // The VideoInfo is stored under the key "VideoInfo", and readers of these arguments must
        // use the same key.
        VideoDetailFragment tab2Fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("VideoInfo", second);
        tab2Fragment.setArguments(args);
        return tab2Fragment;
    }

    /**
     * Set to true only by the debounced handler when fangxiang is 2. Nothing in this class resets
     * it.
     */
    private boolean isChange;

    /**
     * Runs on the main thread for each posted VideoPermission, and a null event is ignored. Only
     * titles containing 关闭弹窗 bypass both the login check and the debounce.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMusicEvent(VideoPermission videoPermission) {
        if (videoPermission == null)
            return;
        String title = videoPermission.title;
        // This is the title showVipListDialog posts when its dialog closes or is replaced. Closing
        // the dialog therefore comes back here to setListerers whenever this fragment is
        // subscribed.
        if (videoPermission.title.contains("关闭弹窗")) {
            if (viewDelegate != null) {
                viewDelegate.setListerers();
            }
        } else {
            if (ParamsConfig.userLoginState){
                // compareAndSet(true,false) succeeds only while the flag is true, and then nothing
                // is scheduled. When it fails, as it does from the initial false, the pending run
                // is replaced.
                if (!atomicBoolean.compareAndSet(true,false)) {
                    //1.5秒内重复触发只处理最后一次
                    HandlerUtils.removeMessages(3088);
                    // Removing message 3088 before sending keeps only the latest request. For
                    // example, events at 0 ms and 800 ms cancel the first run and leave a single
                    // run at 2300 ms.
                    HandlerUtils.sendMessage(3088, new Runnable() {
                        @Override
                        public void run() {
                            if (fangxiang == 2){
                                viewDelegate.changeUI();
                                isChange = true;
                                return;
                            }
                            showSecondDialog();
                        }
                    }, 1500);
                }
            }else {
                // Logged-out users never see the purchase dialog. requireActivity throws if the
                // fragment is no longer attached.
                showVipNoLoginToast(requireActivity(),null ,title);
            }
        }
    }

    /**
     * Guards the debounce above: while it holds true, one event is let through without scheduling.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean(false);
    /**
     * Uses the top of AppManager's activity stack as the dialog host, not necessarily this
     * fragment's activity. Any exception in that lookup or in JSON parsing is printed and
     * swallowed, and then no dialog appears.
     */
    private void showSecondDialog() {
        try {
            Activity lastActivit = (Activity) AppManager.getAppManager().getActivityStack().lastElement();
            if (lastActivit != null) {
                // The empty default means no cached combo, in which case vipCharge stays null.
                String comboJson = MMKV.defaultMMKV().getString("VipChargeJson", "");
                VipCharge vipCharge = null;
                if (!TextUtils.isEmpty(comboJson)) {
                    vipCharge = GsonUtils.fromJson(comboJson, VipCharge.class);
                }
                if (PreferencesUtil.isLogin(lastActivit, false, "")){
                    if (vipCharge == null) {
                        // Logged in with no cache: the delegate fetches the combo, and the
                        // callback re-reads the same MMKV key. If that key is still empty, only a
                        // no-data toast appears.
                        viewDelegate.order_getFastCombo(true, true, () -> {
                            String comboJson1 = MMKV.defaultMMKV().getString("VipChargeJson", "");
                            VipCharge vipCharge1 = null;
                            if (!TextUtils.isEmpty(comboJson1)) {
                                vipCharge1 = GsonUtils.fromJson(comboJson1, VipCharge.class);
                            }
                            if (vipCharge1 != null) {
                                showVipListDialog(lastActivit, vipCharge1);
                            } else {
                                ToastUtils.showLong("暂无数据");
                            }
                        });
                    } else
                        showVipListDialog(lastActivit, vipCharge);
                }else {
                    // Logged out: the dialog is shown with whatever was cached, null included.
                    // With null, showVipListDialog simply builds no package list.
                    if (vipCharge != null && vipCharge.getCombo() != null) {
                        showVipListDialog(lastActivit, vipCharge);
                    } else {
                        showVipListDialog(lastActivit, vipCharge);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses playback at once. After 1000 ms it shows a toast and opens SplashLoginActivity, but
     * only for titles containing 进度 or 时间到, so any other title just pauses. Re-sending message
     * 12345 keeps only the latest pending prompt.
     */
    private void showVipNoLoginToast(Activity activity, VipCharge vipCharge, String title) {
        viewDelegate.pausePlay();
        HandlerUtils.removeMessages(12345);
        HandlerUtils.sendMessage(12345, () -> {
            if (title.contains("进度")) {
                viewDelegate.showToast("登录后畅享完整版");
                viewDelegate.startActivity(SplashLoginActivity.class);
            } else if (title.contains("时间到")) {
                viewDelegate.showToast("正在试看，登录后畅享完整版");
                viewDelegate.startActivity(SplashLoginActivity.class);
            }
        }, 1000);
    }

    /**
     * mDialog is the dialog currently shown, and its dismiss listener sets it back to null.
     */
    private Dialog mDialog;
    /**
     * Time in milliseconds of the last show, skipped show or dismissal, used by the 1-second
     * guard. It starts at 0.
     */
    private long showTime;

    /**
     * Selected adapter position, or -1 when nothing is selected. The Open button needs both this
     * and mComboAryDTO to be set.
     */
    private int currentCheckPosition = -1;
    /**
     * Holds 1 or 2 and is changed by the rgPay RadioGroup. Each new dialog starts at 2, the same
     * value the rbWeChat choice sets.
     */
    private int payType = 1;
    private VipCharge.ComboDTO.ComboAryDTO mComboAryDTO = null;

    /**
     * Resets the selection and payment type, then closes any dialog still showing. Closing sets
     * isShowed to false and posts the close event first. A new dialog is built unless the last
     * show, skip or dismissal was at most one second ago.
     */
    private void showVipListDialog(Activity activity, VipCharge vipCharge) {
        mComboAryDTO = null;
        currentCheckPosition = -1;
        payType = 2;
        try {
            if (mDialog != null) {
                System.out.println(" mDialog.isShowing()=" + mDialog.isShowing());
            }
            if (mDialog != null && mDialog.isShowing()) {
                ParamsConfig.isShowed = false;
                EventBus.getDefault().post(new VideoPermission("视频播放-关闭弹窗", ""));
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }

        long now = System.currentTimeMillis();
        long elapsed = now - showTime;
        System.out.println(String.format("时间：%s,%s,%s", now, showTime, elapsed));
        // Example: with showTime 10,000 and now 10,800, elapsed is 800, so nothing is shown and
        // showTime moves to 10,800. Every skipped call pushes the window on by another full
        // second. With showTime still at 0, the first call always passes.
        if (elapsed <= 1000L) {
            showTime = System.currentTimeMillis();
            return;
        }
        showTime = System.currentTimeMillis();
        // DialogUtils receives the layout, the view callbacks, a dismiss listener wrapped in a
        // WeakReference and a show listener. onFinish wires up the inflated views.
        mDialog = DialogUtils.showGoToVipDialogPermission(activity, new Object[]{},
                R.layout.dialog_music_vip_play_time_finish, new DialogUtils.onBottomDialogListener() {

                    @Override
                    public View onInit(Context contextl, Object[] passedObejct) {
                        return null;
                    }

                    @Override
                    public boolean onFinish(final Dialog dialog) {

                        // Marks the purchase dialog as up. The dismiss listener and the close path
                        // above reset it.
                        ParamsConfig.isShowed = true;
                        if (vipCharge != null) {
                                // Only the first ComboDTO's comboAry is listed. With no combos,
                                // the list, preselection and item clicks are all skipped, so Open
                                // will ask the user to choose a package.
                                if (vipCharge.getCombo() != null && !vipCharge.getCombo().isEmpty()){
                                    List<VipCharge.ComboDTO.ComboAryDTO> list = new ArrayList<>(20);
                                    list.addAll(vipCharge.getCombo().get(0).getComboAry());
                                    RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                                    BaseQuickAdapter baseQuickAdapter =
                                            new BaseQuickAdapter<VipCharge.ComboDTO.ComboAryDTO, BaseViewHolder>(R.layout.item_open_vip_price_v2, list) {

                                                @Override
                                                protected void convert(BaseViewHolder holder, VipCharge.ComboDTO.ComboAryDTO item) {
                                                    if (item != null) {
                                                        try {
                                                            // A blank cxsm clears and hides the tag, so a
                                                            // recycled card does not keep an old tag.
                                                            if (!TextUtils.isEmpty(item.getCxsm())) {
                                                                holder.getView(R.id.tvTag).setVisibility(View.VISIBLE);
                                                                holder.setText(R.id.tvTag, item.getCxsm());
                                                            } else {
                                                                holder.setText(R.id.tvTag, "");
                                                                holder.getView(R.id.tvTag).setVisibility(View.GONE);
                                                            }

                                                            // The currency sign at index 0 gets 12dp and
                                                            // everything after it gets 20dp. For example, price
                                                            // 30 becomes ￥30, with spans 0..1 and 1..3.
                                                            String priceText = "￥" + item.getPrice();
                                                            SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
                                                            builder.setSpan(new AbsoluteSizeSpan(12, true) {
                                                            }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            builder.setSpan(new AbsoluteSizeSpan(20, true) {
                                                            }, 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            holder.setText(R.id.tv_price, builder);
                                                            holder.setText(R.id.tv_name, item.getTitle());
                                                            holder.setText(R.id.tv_desc, item.getSmallmemo());

                                                            // The selected card gets the highlighted background,
                                                            // a brown description and a 1.5dp tag inset. Other
                                                            // cards reset to the plain background and zero
                                                            // margins, so recycled views drop the highlight.
                                                            if (currentCheckPosition == holder.getAdapterPosition()) {
                                                                holder.getView(R.id.flGroup).setBackground(ContextCompat.getDrawable(dialog.getContext(), R.drawable.bg_vip_order_select));
                                                                holder.setTextColor(R.id.tv_desc, Color.parseColor("#9D611B"));
                                                                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tvTag).getLayoutParams();
                                                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                                                    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams;
                                                                    layoutParams1.topMargin = DisplayUtils.dip2px(dialog.getContext(), 1.5f);
                                                                    layoutParams1.leftMargin = DisplayUtils.dip2px(dialog.getContext(), 1.5f);
                                                                    holder.getView(R.id.tvTag).setLayoutParams(layoutParams1);
                                                                }

                                                            } else {
                                                                holder.getView(R.id.flGroup).setBackground(ContextCompat.getDrawable(dialog.getContext(), R.drawable.bg_vip_order_un_select));
                                                                holder.setTextColor(R.id.tv_desc, Color.parseColor("#101015"));
                                                                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tvTag).getLayoutParams();
                                                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                                                    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams;
                                                                    layoutParams1.topMargin = 0;
                                                                    layoutParams1.leftMargin = 0;
                                                                    holder.getView(R.id.tvTag).setLayoutParams(layoutParams1);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            };
                                    // The first package is preselected, so Open works without a
                                    // tap.
                                    if (list.size() > 0) {
                                        currentCheckPosition = 0;
                                        mComboAryDTO = list.get(currentCheckPosition);
                                    }
                                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(dialog.getContext(), RecyclerView.HORIZONTAL, false));
                                    recyclerView.setAdapter(baseQuickAdapter);
                                    // A tap moves currentCheckPosition, logs the chosen package as
                                    // JSON, and redraws every card so only the new one is
                                    // highlighted. It then stores that package in mComboAryDTO.
                                    // Exceptions here are swallowed.
                                    baseQuickAdapter.setOnItemClickListener((adapter, itemView, posi) -> {
                                        currentCheckPosition = posi;
                                        try {
                                            final VipCharge.ComboDTO.ComboAryDTO comboAryDTO = list.get(posi);
                                            EventPointUtils.Companion.postEvent("recharge_center_package_selection"
                                                    , Map.of("comboAryDTO_json", GsonUtils.toJson(comboAryDTO)));
                                            adapter.notifyDataSetChanged();
                                            mComboAryDTO = list.get(posi);
                                        } catch (Exception e) {
                                        }
                                    });
                                }
                        }

                        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        // The trial seconds shown come from VipCurrentTimeLong, or from
                        // LoginCurrentTimeLong when the user is not logged in.
                        String leftFreeDesc = ParamsConfig.VipCurrentTimeLong + "";
                        if (PreferencesUtil.getUser(dialog.getContext()).isNotLogin()){
                            leftFreeDesc = ParamsConfig.LoginCurrentTimeLong + "";
                        }
                        tvTitle.setText(SpanUtils.with(tvTitle)
                                .append("会员视频可试看").append(leftFreeDesc)
                                .setForegroundColor(Color.parseColor("#F4913E"))
                                .append("秒，开通VIP畅享完整版")
                                .create());

                        RadioGroup radioGroup = dialog.findViewById(R.id.rgPay);
                        // rbWeChat selects payType 2, and any other button selects 1. Each choice
                        // also posts its own click event.
                        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                            if (checkedId == R.id.rbWeChat) {
                                payType = 2;
                                EventPointUtils.Companion.postEvent("video_trial_end_vip_wechat_pay_click");
                            } else {
                                payType = 1;
                                EventPointUtils.Companion.postEvent("video_trial_end_vip_alipay_click");
                            }
                        });

                        // Open always closes the dialog first, and a logged-out user then gets
                        // only a toast. Otherwise a selected package is logged with the video
                        // title and sUrl, and nulls become empty strings because Map.of rejects
                        // null values. The package is then passed to openVip with payType and the
                        // constant "4".
                        dialog.findViewById(R.id.btnOpen).setOnClickListener(v -> {
                            dialog.dismiss();
                            if (PreferencesUtil.getUser(dialog.getContext()).isNotLogin()) {
                                viewDelegate.showToast("请登录后操作！");
                                return;
                            }
                            if (mComboAryDTO!= null && currentCheckPosition != -1){
                                EventPointUtils.Companion.postEvent("video_trial_end_vip_pay_click"
                                        , Map.of("video_name", viewDelegate.getVideoInfo().getTitle() == null ? "" : viewDelegate.getVideoInfo().getTitle()
                                                , "video_sUrl", viewDelegate.getVideoInfo().getsUrl() == null ? "" : viewDelegate.getVideoInfo().getsUrl()));
                                viewDelegate.openVip(payType, mComboAryDTO, "4", viewDelegate.getVideoInfo().getsUrl());
                            }else {
                                viewDelegate.showToast("请选择套餐");
                            }
                        });
                        TextView tvPolicy = dialog.findViewById(R.id.tvPolicy);
                        // Only the agreement part of the text is clickable, and it opens
                        // PolicyActivity with the recharge agreement URL and title.
                        tvPolicy.setText(SpanUtils.with(tvPolicy)
                                .append("开通会员代表您已阅读接受 ")
                                .append("《示例音乐充值协议》")
                                .setForegroundColor(Color.parseColor("#9D611B"))
                                .setClickSpan(Color.parseColor("#9D611B"), false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(
                                                new Intent(dialog.getContext(), PolicyActivity.class)
                                                        .putExtra("url", AppConfig.APP_CHONGZHI_XIEYI)
                                                        .putExtra("title", "充值协议")
                                        );
                                    }
                                })
                                .create());
                        // Closes the dialog, logs the click and opens the full OpenVipActivityV3
                        // screen.
                        dialog.findViewById(R.id.tvMoreVip).setOnClickListener(v -> {
                            dialog.dismiss();
                            EventPointUtils.Companion.postEvent("trial_end_vip_more_click");
                            viewDelegate.startActivity(OpenVipActivityV3.class);
                        });
                        return false;
                    }

                    @Override
                    public boolean onCallback(View view) {
                        return false;
                    }
                },
                new WeakReference<>((DialogInterface.OnDismissListener) dialog -> {
                    ParamsConfig.isShowed = false;
                    System.out.println("  ParamsConfig.isShowed = " + ParamsConfig.isShowed);
                    if (mDialog != null) {
                        mDialog.setOnDismissListener(null);
                    }
                    mDialog = null;
                    showTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new VideoPermission("视频播放-关闭弹窗", ""));
                }),new DialogInterface.OnShowListener(){

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Any exception from reading the video info for the exposure event is
                        // swallowed, so showing the dialog is never interrupted.
                        try {
                            EventPointUtils.Companion.postEvent("video_trial_end_vip_popup_exposure"
                                    , Map.of("video_name", viewDelegate.getVideoInfo().getTitle() == null ? "" : viewDelegate.getVideoInfo().getTitle()
                                            , "video_sUrl", viewDelegate.getVideoInfo().getsUrl() == null ? "" : viewDelegate.getVideoInfo().getsUrl()));
                        }catch (Exception e){
                        }
                    }
                }
        );
    }
}
