/*
 * Drives the settings screen: it restores three saved on/off switches, shows the sizes of the
 * image and music caches, and sends every registered click to handleMessage by view id. Turning a
 * switch on goes through a confirmation dialog, while turning it off takes effect at once. The
 * network and cache switches are saved to preferences locally. The high-quality switch is settled
 * by the server's reply in onHuiDiao. The isCheck flags and the three dialog fields are shared
 * between the switch callback, the dialog buttons and onDestroy, which dismisses any open dialog
 * and detaches the switch listeners.
 */
package com.alvanix.kekedj.ui.module.appmenu.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.activity.EqualizerCustomActivity2;
import com.alvanix.kekedj.ui.module.appmenu.about.AboutMeActivity;
import com.alvanix.kekedj.ui.module.child.ChildActivity;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.PolicyActivity;
import com.alvanix.kekedj.ui.module.necessary.account.DeleteAccountActivity;
import com.alvanix.kekedj.ui.module.user.UserCenterActivity;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.ui.SuperTextView;
import com.alvanix.utils.GlideCatchUtil;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * PackageName : com.alvanix.kekedj.ui.module.appmenu.settings
 */

public class SettingsDelegate extends KeKeAppDelegate implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Each field holds whichever dialog of its group was created last, and the button handlers
     * dismiss through it. alertDialog is used by both the photo-clear dialog and the network
     * confirmation. alertDialogCache is used by both the music-clear dialog and the cache
     * confirmation.
     */
    AlertDialog alertDialog;
    AlertDialog alertDialogCache;
    AlertDialog alertDialogVIP;
    /**
     * These flags hold the confirmed state of each switch, not the state on screen. A switch can
     * show "on" while its flag is still false, for example while a confirmation dialog is waiting
     * for an answer. onCheckedChanged compares the two to tell a user change from a reset it made
     * itself.
     */
    private boolean isCheck;
    private boolean isCheckCache;
    private boolean isCheckVIP;


    /**
     * Registers only the first model passed in, under the key "Settings", which every later lookup
     * in handleMessage and onCheckedChanged uses. With no arguments, iModels[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<>();
        iModelMap.put("Settings", iModels[0]);
        return iModelMap;
    }

    /**
     * A new MainModel is built on each call, so each request in this class runs on a fresh model
     * instance.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Views come first because initListeners binds click handlers to the views that initViews has
     * just configured.
     */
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
        get(R.id.rl_settings_vip).setVisibility(View.GONE);
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);//显示左侧功能按钮
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("设置");
        // The saved values are cast straight to boolean, so each key must give back a Boolean. The
        // switches get their checked state before this class is set as their listener, so
        // restoring the saved state does not open confirmation dialogs or save anything.
        isCheck = (boolean) PreferencesUtil.getValueByKey(getActivity(), "is_start_wap", Boolean.class);
        isCheckCache = (boolean) PreferencesUtil.getValueByKey(getActivity(), "is_music_cache", Boolean.class);
        isCheckVIP = (boolean) PreferencesUtil.getValueByKey(getActivity(), "is_music_vip", Boolean.class);
        ((SwitchCompat) get(R.id.rbtn_network)).setChecked(isCheck);
        ((SwitchCompat) get(R.id.rbtn_network_cache)).setChecked(isCheckCache);
        ((SwitchCompat) get(R.id.rbtn_vip)).setChecked(isCheckVIP);

        ((SuperTextView) get(R.id.tv_clear_cache)).setRightString(GlideCatchUtil.getInstance().getMusicCacheSize());
        ((SuperTextView) get(R.id.tv_clear_photo)).setRightString(GlideCatchUtil.getInstance().getCacheSize());
        ((SwitchCompat) get(R.id.rbtn_network)).setOnCheckedChangeListener(this);
        ((SwitchCompat) get(R.id.rbtn_network_cache)).setOnCheckedChangeListener(this);
        ((SwitchCompat) get(R.id.rbtn_vip)).setOnCheckedChangeListener(this);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The third argument is the id that handleMessage later receives in msg.what. That is why
        // every id registered here has a matching case there.
        onRxClickTime(get(R.id.btn_logout), 1, R.id.btn_logout);
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);

        onRxClickTime(get(R.id.tv_clear_photo), 1, R.id.tv_clear_photo);
        onRxClickTime(get(R.id.tv_clear_cache), 1, R.id.tv_clear_cache);
        onRxClickTime(get(R.id.rbtn_network), 1, R.id.rbtn_network);
        onRxClickTime(get(R.id.rbtn_vip), 1, R.id.rbtn_vip);
        onRxClickTime(get(R.id.rbtn_network_cache), 1, R.id.rbtn_network_cache);

        // The rows use a 100 ms click window, unlike the value 1 used for the other views.
        onRxClickTimeMillis(get(R.id.rl_settings_vip), 100, R.id.rl_settings_vip);
        onRxClickTimeMillis(get(R.id.rl_settings_network), 100, R.id.rl_settings_network);
        onRxClickTimeMillis(get(R.id.rl_settings_network_cache), 100, R.id.rl_settings_network_cache);
        onRxClickTimeMillis(get(R.id.rl_settings_system_float), 100, R.id.rl_settings_system_float);
        onRxClickTime(get(R.id.rl_shutdown), 1, R.id.rl_shutdown);
        onRxClickTime(get(R.id.rl_junhengqi), 1, R.id.rl_junhengqi);
        onRxClickTime(get(R.id.rl_personal_info), 1, R.id.rl_personal_info);
        onRxClickTime(get(R.id.rl_about), 1, R.id.rl_about);
        onRxClickTime(get(R.id.rl_delete_account), 1, R.id.rl_delete_account);
        onRxClickTime(get(R.id.rl_yinsi), 1, R.id.rl_yinsi);
        onRxClickTime(get(R.id.rl_xieyi), 1, R.id.rl_xieyi);
        onRxClickTime(get(R.id.rl_child), 1, R.id.rl_child);

    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        // Each case matches an id registered in initListeners. An unknown id falls to default and
        // does nothing.
        switch (msg.what) {
            case R.id.btn_logout:
                //退出登录
                // Whatever the reply, the user is logged out here as when the session has expired.
                addSubscription(((MainModel) getiModelMap().get("Settings")).user_logout(getRxAppCompatActivity(), new HttpOnNextListener<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody, boolean isGzip) {
                        returnLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        returnLogin();
                    }
                }));
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
            case R.id.tv_clear_photo:
                doClearPhoto();
                break;
            case R.id.tv_clear_cache:
                doClearMusic();
                break;
            // Tapping the whole row flips the switch. setChecked fires onCheckedChanged, so row
            // taps and direct switch taps follow the same confirm-or-save logic.
            case R.id.rl_settings_network:
                ((SwitchCompat) get(R.id.rbtn_network)).setChecked(!((SwitchCompat) get(R.id.rbtn_network)).isChecked());
                break;
            case R.id.rl_settings_network_cache:
                ((SwitchCompat) get(R.id.rbtn_network_cache)).setChecked(!((SwitchCompat) get(R.id.rbtn_network_cache)).isChecked());
                break;
            case R.id.rl_settings_vip:
                ((SwitchCompat) get(R.id.rbtn_vip)).setChecked(!((SwitchCompat) get(R.id.rbtn_vip)).isChecked());
                break;
            case R.id.rl_settings_system_float:
                // Only shows an information dialog about showing the player on the lock screen.
                // Neither button handler does anything beyond returning false, and no setting is
                // changed here.
                DialogUtils.showDialog2(getActivity(), "温馨提示",
                        "该功能是锁屏下出现播放页面\n有些机子默认是允许锁屏下显示界面，部分机型由于厂家控制了权限管理（例如小米或MIUI、魅族等），需要人为设置.\n" +
                                "设置的步骤如下：\n" +
                                "打开《设置》，找到《权限管理》或者《授权管理》-《应用权限管理》，\n" +
                                "然后进入《应用管理》找到《熊猫DJ》，找到锁屏下显示界面并且开启，\n" +
                                "如果有些没有权限管理的入口的，则需要进入到《熊猫DJ》，然后找到有权限字样的功能点击进入，" +
                                " \n再找到锁屏显示界面并且开启。\n如有疑惑请联系技术客服QQ：12345678",
                        "确定", "取消", false, new DialogUtils.DialogOnClickListener() {

                            @Override
                            public boolean onSure(View v) {
                                return false;
                            }

                            @Override
                            public boolean onCancel(View v) {
                                return false;
                            }
                        }).show();
                break;
            case R.id.rl_shutdown:
                // timerDialog does nothing unless the activity passed in is a SettingsActivity.
                timerDialog(getActivity());

                break;
            case R.id.rl_junhengqi:
                startJunHengQi();
                break;
            case R.id.rl_personal_info:
                startPersonalInfo();
                break;
            case R.id.rl_about:
                startActivity(AboutMeActivity.class);
                break;
            case R.id.rl_delete_account:
                startActivity(DeleteAccountActivity.class);
                break;
            // PolicyActivity gets the page address in the "url" extra and the heading in the
            // "title" extra. The privacy case below uses the same two keys.
            case R.id.rl_xieyi:
                //跳转用户协议
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url", AppConfig.APP_FUWU).putExtra("title", "用户协议"));
                break;
            case R.id.rl_yinsi:
                //隐私政策
                getActivity().startActivity(new Intent(getActivity(), PolicyActivity.class)
                        .putExtra("url", AppConfig.APP_YINSI).putExtra("title", "隐私政策"));
                break;
            case R.id.rl_child:
                startActivity(ChildActivity.class);
                break;
            default:
                break;

        }
    }

    private void startPersonalInfo() {
        getActivity().startActivity(new Intent(getActivity(), UserCenterActivity.class));
    }

    private void startJunHengQi() {

        // The "action" extra is always 0 from this screen.
        Intent i = new Intent(getActivity(), EqualizerCustomActivity2.class);
        i.putExtra("action", 0);
        getActivity().startActivity(i);

    }

    public void toggleSwith() {
    }

    /**
     * Asks for confirmation first. Only the positive button clears the image cache, so cancelling
     * leaves the cache and its size label as they were.
     */
    private void doClearPhoto() {
        alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage("清空图片后将在以后加载新的图片到本地，可能会消耗你的流量，确定清空吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dalog, int i) {
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        alertDialog.dismiss();
                        // The disk cache is cleared before the label is refreshed, so the label
                        // shows the size left after clearing.
                        GlideCatchUtil.getInstance().cleanCatchDisk();
                        ((SuperTextView) get(R.id.tv_clear_photo)).setRightString(GlideCatchUtil.getInstance().getCacheSize());
                        showToast("清空完成");
                    }
                })
                .setTitle("清空操作").create();
        alertDialog.show();
    }

    /**
     * Builds a notice about high-quality playback. Both buttons only dismiss the dialog and change
     * no state.
     */
    private void doMp3VIP() {
        alertDialogVIP = new AlertDialog.Builder(getActivity())
                .setMessage("开启后可以听高质量的MP3")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dalog, int i) {
                        alertDialogVIP.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        alertDialogVIP.dismiss();
                    }
                })
                .setTitle("温馨提示").create();
        alertDialogVIP.show();
    }

    /**
     * After confirmation, empties the app's external cache directory and then re-reads the music
     * cache size for its label.
     */
    private void doClearMusic() {
        alertDialogCache = new AlertDialog.Builder(getActivity())
                .setMessage("清空缓存歌曲后将播放网络歌曲，确定清空吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dalog, int i) {
                        alertDialogCache.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        alertDialogCache.dismiss();
                        try {
                            // If cleanDirectory throws IOException, the label is not refreshed,
                            // but the "deleted" toast below is still shown.
                            Utils.cleanDirectory(getActivity().getExternalCacheDir());
                            ((SuperTextView) get(R.id.tv_clear_cache)).setRightString(GlideCatchUtil.getInstance().getMusicCacheSize());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showToast("已删除...");
                    }
                })
                .setTitle("清空操作").create();
        alertDialogCache.show();
    }


    /**
     * All three switches share the same pattern. Turning one off while its flag is true applies
     * the change at once. Turning one on while its flag is false opens a confirmation dialog. The
     * other two combinations change nothing, which absorbs the callbacks caused by this method's
     * own setChecked calls. For example, the network flag is false and the user turns it on: the
     * dialog opens. On cancel, setChecked(false) fires this method again with b false and the flag
     * false, and nothing happens.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == R.id.rbtn_network) {
            // The turn-off path saves false straight away without asking. Calling setChecked with
            // the value the switch already has fires no further callback.
            if (isCheck) {
                if (!b) {
                    isCheck = b;
                    ((SwitchCompat) get(R.id.rbtn_network)).setChecked(isCheck);
                    PreferencesUtil.addConfigInfo(getActivity(), "is_start_wap", Boolean.valueOf(false));
                }
            } else {
                if (b) {
                    // The dialog cannot be dismissed with back or an outside tap. The user must
                    // press one of the two buttons, and only those keep the switch and the flag in
                    // step.
                    alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("打开后可能会消耗您的流量，确定打开吗？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dalog, int i) {
                                    // Cancel moves the switch back to off. Confirm leaves the
                                    // switch as the user set it and only then saves true and sets
                                    // the flag.
                                    alertDialog.dismiss();
                                    isCheck = false;
                                    ((SwitchCompat) get(R.id.rbtn_network)).setChecked(isCheck);
                                    showToast("已取消");
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    alertDialog.dismiss();
                                    isCheck = true;
                                    PreferencesUtil.addConfigInfo(getActivity(), "is_start_wap", Boolean.valueOf(true));
                                }
                            })
                            .setTitle("网络操作").setCancelable(false).create();
                    alertDialog.show();
                }
            }
        } else if (compoundButton.getId() == R.id.rbtn_network_cache) {
            // Same flow as the network switch, using the key is_music_cache and the
            // alertDialogCache field.
            if (isCheckCache) {
                if (!b) {
                    isCheckCache = b;
                    ((SwitchCompat) get(R.id.rbtn_network_cache)).setChecked(isCheckCache);
                    PreferencesUtil.addConfigInfo(getActivity(), "is_music_cache", Boolean.valueOf(false));
                }
            } else {
                if (b) {
                    alertDialogCache = new AlertDialog.Builder(getActivity())
                            .setMessage("打开后可以免流量播放缓存过的歌曲")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dalog, int i) {
                                    alertDialogCache.dismiss();
                                    isCheckCache = false;
                                    ((SwitchCompat) get(R.id.rbtn_network_cache)).setChecked(isCheckCache);
                                    showToast("已取消");
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    alertDialogCache.dismiss();
                                    showToast("设置成功");
                                    isCheckCache = true;
                                    PreferencesUtil.addConfigInfo(getActivity(), "is_music_cache", Boolean.valueOf(true));
                                }
                            })
                            .setTitle("缓存操作").setCancelable(false).create();
                    alertDialogCache.show();
                }
            }
        } else if (compoundButton.getId() == R.id.rbtn_vip) {
            // For the high-quality switch, neither direction writes the preference here. The
            // request result in onHuiDiao decides the saved value and the final switch position.
            if (isCheckVIP) {
                if (!b) {
                    // The flag is cleared before the request is sent. If the reply then moves the
                    // switch, the callback sees flag false and b false and ignores it.
                    isCheckVIP = b;
                    UserInfo us = PreferencesUtil.getUser(getActivity());
                    List<String> params = new ArrayList<>();
                    params.add("uid" + "=" + us.getUid());
                    params.add("token" + "=" + us.getToken());
                    // The "do" parameter is 2 when turning the feature off and 1 when turning it
                    // on. Apart from that, both requests send the same uid and token taken from
                    // the stored user.
                    params.add("do" + "=2");
                    addSubscription(((MainModel) getiModelMap().get("Settings")).user_vipListening(getRxAppCompatActivity(), commitListeners,
                            params));
                }
            } else {
                if (b) {
                    alertDialogVIP = new AlertDialog.Builder(getActivity())
                            .setMessage("打开后可以听高质量的歌曲")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dalog, int i) {
                                    alertDialogVIP.dismiss();
                                    isCheckVIP = false;
                                    ((SwitchCompat) get(R.id.rbtn_vip)).setChecked(isCheckVIP);
                                    showToast("已取消");
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    alertDialogVIP.dismiss();
                                    // The flag is set to true before the reply arrives. If
                                    // onHuiDiao then confirms "on", setChecked(true) finds the
                                    // switch already on and fires nothing.
                                    isCheckVIP = true;
                                    UserInfo us = PreferencesUtil.getUser(getActivity());
                                    List<String> params = new ArrayList<>();
                                    params.add("uid" + "=" + us.getUid());
                                    params.add("token" + "=" + us.getToken());
                                    params.add("do" + "=1");
                                    addSubscription(((MainModel) getiModelMap().get("Settings")).user_vipListening(getRxAppCompatActivity(), commitListeners,
                                            params));
                                }
                            })
                            .setTitle("温馨提示").setCancelable(false).create();
                    alertDialogVIP.show();
                }
            }
        }
    }


    /**
     * Shared handler for both high-quality requests. A live body and a cached string both end in
     * onHuiDiao. Any exception while reading or parsing goes to onError, which only shows toasts
     * and leaves the switch and the preference unchanged.
     */
    HttpOnNextListener<ResponseBody> commitListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody jsonData, boolean isCache) {
            try {
                // A ResponseBody can only be read once, so the text is kept in json and passed on.
                String json = jsonData.string();
                onHuiDiao(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String jsonData, boolean isCache) {
            super.onCacheNext(jsonData, isCache);
            try {
                onHuiDiao(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Two toasts are shown: a fixed message, then the one built from the exception.
            super.onError(e);
            showToast("vipListening方法不存在");
            showToastError(e);
        }
    };

    /**
     * The response code decides the result. On SUCCESS, the returned message decides whether the
     * feature is now on or off. On FAILED, it is forced off. Any other code only shows the message
     * toast and changes nothing. In both decided cases, the flag, the saved preference and the
     * switch are updated together.
     */
    private void onHuiDiao(String json) throws Exception {
        String code = JsonUtils.getCode(json);
        showToast(JsonUtils.getMsg(json));
        if (HostConstants.SUCCESS.equals(code)) {
            // A success message that contains 关闭 means "off". Any other success message means
            // "on".
            if (JsonUtils.getMsg(json).contains("关闭")) {
                isCheckVIP = false;
            } else {
                isCheckVIP = true;
            }
            PreferencesUtil.addConfigInfo(getActivity(), "is_music_vip", Boolean.valueOf(isCheckVIP));
            ((SwitchCompat) get(R.id.rbtn_vip)).setChecked(isCheckVIP);
        } else if (HostConstants.FAILED.equals(code)) {
            // A failed request always leaves the feature off, whichever direction was asked for.
            isCheckVIP = false;
            PreferencesUtil.addConfigInfo(getActivity(), "is_music_vip", Boolean.valueOf(isCheckVIP));
            ((SwitchCompat) get(R.id.rbtn_vip)).setChecked(isCheckVIP);

        }
    }


    /**
     * Shows a list of timer choices. The label at each position in timer_text pairs with the
     * number at the same position in timer_int.
     */
    private void timerDialog(final Context context) {
        if (!(context instanceof SettingsActivity)) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(R.string.menu_timer).setItems
                (context.getResources().getStringArray(R.array.timer_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The tapped position indexes timer_int directly, so both arrays
                                // must list their entries in the same order and have the same
                                // length.
                                int[] times = context.getResources().getIntArray(
                                        R.array.timer_int);
                                startTimer(context, times[which]);
                            }
                        }).show();
    }


    /**
     * The value decides the action. A positive value starts the quit timer. The value -1 only
     * shows a toast. Any other value goes to the last branch.
     */
    private void startTimer(Context context, int minute) {
        if (minute > 0) {
            // The minutes are turned into milliseconds: 30 gives 30 * 60 * 1000 = 1,800,000. The
            // product stays within int for values up to 35791 minutes.
            PlayManager.getInstance(getActivity()).startQuitTimer(minute * 60 * 1000);
            Toast.makeText(context, context.getString(R.string.timer_set,
                    String.valueOf(minute)), Toast.LENGTH_SHORT).show();
        } else if (minute == -1) {
            // No timer is started or changed for -1. Only a toast is shown.
            showToast("跳转到新界面设置");
        } else {
            // This branch gets 0 and any negative value other than -1. With 0, startQuitTimer
            // receives 0 ms, and the cancel message is shown.
            PlayManager.getInstance(getActivity()).startQuitTimer(minute * 60 * 1000);
            Toast.makeText(context, context
                    .getString(R.string.timer_cancel), Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Dismisses and drops each dialog, then detaches the switch listeners. This stops dialog
     * buttons and switch callbacks from running after the screen is gone. Each block has its own
     * try, so a failure in the first still lets the second and super.onDestroy run.
     */
    @Override
    public void onDestroy() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                alertDialog = null;
            }
            if (alertDialogCache != null) {
                if (alertDialogCache.isShowing()) {
                    alertDialogCache.dismiss();
                }
                alertDialogCache = null;
            }
            if (alertDialogVIP != null) {
                if (alertDialogVIP.isShowing()) {
                    alertDialogVIP.dismiss();
                }
                alertDialogVIP = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With the listeners removed, later changes to the switch state cannot open dialogs or
        // write preferences.
        try {
            ((SwitchCompat) get(R.id.rbtn_network)).setOnCheckedChangeListener(null);
            ((SwitchCompat) get(R.id.rbtn_vip)).setOnCheckedChangeListener(null);
            ((SwitchCompat) get(R.id.rbtn_network_cache)).setOnCheckedChangeListener(null);
            ((SwitchCompat) get(R.id.rbtn_system_float)).setOnCheckedChangeListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last, so the delegate's own clean-up runs while the views can still be looked up.
        super.onDestroy();
    }
}
