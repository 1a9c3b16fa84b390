/*
 * Runs the personal-info screen: it shows the profile cached in PreferencesUtil, refreshes it from
 * the server on each resume, and lets the user change avatar, gender, nickname, signature, phone,
 * email and password, or log out. Row clicks reach handleMessage keyed by view id, and each
 * profile edit goes through MainModel.user_edit to editListeners, which hands the body to
 * editInfo. Avatar changes run permission check, image pick, activity result, then upload;
 * upLoadListeners turns the returned path into a user_edit call. Pending values (mAvatar,
 * mIntroduce, unameStr, sexStr, gender) are stored before a request and read when its response
 * arrives. EventBus registration in initWidget is undone in onDestroy.
 */
package com.alvanix.kekedj.ui.module.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import cn.sharesdk.framework.ShareSDK;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.MySupportActivity;
import com.alvanix.api.HostConstants;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.activity.SetPasswordActivity;
import com.alvanix.csdj.ui.activity.SplashLoginActivity;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.shop.view.AddressListActivity;
import com.alvanix.kekedj.ui.module.necessary.bind.BindEmailActivity;
import com.alvanix.kekedj.ui.module.necessary.bind.BindPhoneActivity;
import com.alvanix.kekedj.ui.module.necessary.forget.EditPasswordActivity;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SharedManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.listeners.MyException;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.ActionSheetDialog;
import com.alvanix.ui.DialogUtils;
import com.alvanix.upload.UpLoadImageUtils;
import com.alvanix.upload.UploadApi;
import com.alvanix.upload.UploadProgressListener;
import com.alvanix.utils.BitmapUtils;
import com.alvanix.utils.GlideCatchUtil;
import com.alvanix.utils.ImageTools;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.StringHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class UserCenterDelegate extends KeKeAppDelegate {
	private final int PHOTO_PICKED_WITH_DATA = 1;
	private final int PHOTO_CUT = 3;
	private final int CAMERA_WITH_DATA = 4;
	private final int CARMERA_CUT = 5;
	/**
	 * Request codes for startActivityForResult; EDIT_NICK and EDIT_SIGN are also sent as the
	 * "fromType" extra, so the same BindEmailActivity serves nickname and signature edits.
	 */
	private final int BIND_PHONE = 111;
	private final int BIND_EMAIL = 222;
	private final int EDIT_NICK = 333;
	private final int EDIT_SIGN = 666;
	private ImageTools imageTools;
	private Bitmap mUserBitmap;
	private UpLoadImageUtils upLoadImageUtils;
	/**
	 * Only targetPath has a value when these are passed to the UpLoadImageUtils constructor; since
	 * Java passes the references, nulling these fields later does not change what that object
	 * holds.
	 */
	private String targetPath, photoName, photoPath, cropPhotoPath, tempPhotoAbsolution;
	private Uri photoUri;
	/**
	 * gender and sexStr are set by dialogSex right after the gender request is sent and read by
	 * editInfo when its reply comes back.
	 */
	private int gender;
	private String sexStr;
	private String unameStr;
	private boolean isUpload;
	/**
	 * Holds the permission hint dialog currently on screen; every branch dismisses it before
	 * replacing it, so at most one is left showing.
	 */
	AlertDialog[] alertDialog = null;

	/**
	 * Stores the first model under the key "UserCenter", which every request in this class uses to
	 * look it up.
	 */
	@Override
	public HashMap<String, IModel> loadModelMap(IModel... iModels) {
		HashMap<String, IModel> map = new LinkedHashMap<>();
		map.put("UserCenter", iModels[0]);
		return map;
	}

	@Override
	public HashMap<String, IModel> getiModelMap() {
		// Builds a new MainModel on each call, so each request gets its own model instance.
		return loadModelMap(new MainModel());
	}

	/**
	 * Registers for events before the views are built, then fills the screen from cached data at
	 * once; the server refresh comes later in onResume.
	 */
	@Override
	public void initWidget() {
		super.initWidget();
		EventBusType.register(this);
		initViews();
		initListeners();
		initDatas();
	}

	@Override
	public void initViews() {
		super.initViews();
		targetPath = GlideCatchUtil.getImgCachePath("CSDJ");
		upLoadImageUtils = new UpLoadImageUtils(targetPath, photoName, photoPath, cropPhotoPath, tempPhotoAbsolution);
		imageTools = new ImageTools(getActivity());
		// The cast requires the host activity to be a MySupportActivity; its launcher is what
		// later delivers results to onActivityResult.
		imageTools.setLauncher(((MySupportActivity) getActivity()).launcher);
		imageTools.setClip(true);
		// The uploader shares this ImageTools instance, so picking started by upLoadImg and
		// results handled in onActivityResult go through the same object.
		upLoadImageUtils.setImageTools(imageTools);
		get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
		get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
		getTextView(R.id.tv_toolbar_title).setText("个人信息");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// Each click is throttled and forwarded to handleMessage with the view id as msg.what.
		onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
		onRxClickTime(get(R.id.btn_logout), 1, R.id.btn_logout);
		onRxClickTime(get(R.id.rl_head), 1, R.id.rl_head);
		onRxClickTime(get(R.id.ll_account), 1, R.id.ll_account);
		onRxClickTime(get(R.id.ll_nickname), 1, R.id.ll_nickname);
		onRxClickTime(get(R.id.ll_sex), 1, R.id.ll_sex);
		onRxClickTime(get(R.id.ll_sign), 1, R.id.ll_sign);
		onRxClickTime(get(R.id.ll_bind_phone), 1, R.id.ll_bind_phone);
		onRxClickTime(get(R.id.ll_email), 1, R.id.ll_email);
		onRxClickTime(get(R.id.ll_pwd), 1, R.id.ll_pwd);
		onRxClickTime(get(R.id.ll_set_password), 1, R.id.ll_set_password);
		get(R.id.ll_shop_address).setOnClickListener(v -> {
			startActivity(AddressListActivity.class);
		});
		get(com.alvanix.R.id.scrollView).postDelayed(() -> {
			if (get(com.alvanix.R.id.scrollView) != null) {
				AppConfig.showFloatViewTop = get(com.alvanix.R.id.scrollView).getTop();
			}
		}, 500);
	}

	@Override
	public void initDatas() {
		super.initDatas();
		initUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume picks up changes made in the bind and edit screens opened for
		// result.
		updateInfo();
		if (get(com.alvanix.R.id.scrollView) != null) {
			get(com.alvanix.R.id.scrollView).postDelayed(() -> {
				if (get(com.alvanix.R.id.scrollView) != null) {
					AppConfig.showFloatViewTop = get(com.alvanix.R.id.scrollView).getTop();
				}
			}, 500);
		}
	}

	private void updateInfo() {
		// The reply goes to userDetailListeners, which saves the new UserInfo and redraws through
		// initUserInfo.
		addSubscription(((MainModel) getiModelMap().get("UserCenter")).user_detail(true, false, getRxAppCompatActivity(), userDetailListeners));
	}

	@Override
	public void handleMessage(Message msg, BaseAppDelegate delegate) {
		super.handleMessage(msg, delegate);
		switch (msg.what) {
			case R.id.btn_logout:
				EventPointUtils.Companion.postEvent("logout_click");
				// A failure to clear the share cache is ignored so the logout request is still
				// sent.
				try {
					ShareSDK.deleteCache();
				} catch (Exception e) {
				}
				//注销
				addSubscription(((MainModel) getiModelMap().get("UserCenter")).user_logout(getRxAppCompatActivity(), logOutListeners));
				break;
			case R.id.ibtn_toolbar_back:
				getActivity().finish();
				break;
			case R.id.rl_head:
				//更换头像
				if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
					AppDialogUtils.dismiss(alertDialog);
					alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 1, false)};
				}
				upLoadImageUtils.checkPermission(getActivity(), (code, data) -> {
					// Code -1 dismisses the hint and starts image picking; 0 only dismisses; 5
					// shows the hint plus a rationale built from data; 6 shows the hint with its
					// last flag true; other codes leave the dialog as it is.
					if (code == -1) {
						AppDialogUtils.dismiss(alertDialog);
						upLoadImageUtils.upLoadImg(getActivity(), new MyException(throwable -> {
							try {
								//上传至崩溃文件服务器
								CrashReport.postCatchedException(throwable);
							} catch (Exception e) {

							}
						}), ((errorCode, errorData) -> {
							// Upload-stage codes mirror the permission codes with dialog type 2:
							// -1 and 4 show it (4 adds a rationale), 6 shows it with the flag
							// true, 0 only dismisses.
							switch (errorCode) {
								case -1:
									AppDialogUtils.dismiss(alertDialog);
									alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, false)};
									break;
								case 0:
									AppDialogUtils.dismiss(alertDialog);
									break;
								case 4:
									AppDialogUtils.dismiss(alertDialog);
									alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, false)};
									AppDialogUtils.rationaleDialog(getActivity(), (Rationale) errorData, 2);
									break;
								case 6:
									AppDialogUtils.dismiss(alertDialog);
									alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, true)};
									break;
							}
						}));
					} else if (code == 0) {
						AppDialogUtils.dismiss(alertDialog);
					} else if (code == 5) {
						AppDialogUtils.dismiss(alertDialog);
						alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 1, false)};
						AppDialogUtils.rationaleDialog(getActivity(), (Rationale) data, 1);
					} else if (code == 6) {
						AppDialogUtils.dismiss(alertDialog);
						alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 1, true)};
					}
				});
				break;
			case R.id.ll_bind_phone:
				// The bind screen opens only when the stored telephone is empty and setTel is not
				// 0; either condition alone shows the already-bound toast.
				if (!StringHelper.isEmpty(PreferencesUtil.getUser(getActivity()).getTelephone())) {
					showToast("您已经绑定过手机，无需重新绑定！");
					return;
				}
				if (PreferencesUtil.getUser(getActivity()).getSetTel() == 0) {
					showToast("您已经绑定过手机，无需重新绑定！");
					return;
				}
				startActivityForResult(BindPhoneActivity.class, BIND_PHONE);
				break;
			case R.id.ll_email:
				startActivityForResult(BindEmailActivity.class, BIND_EMAIL);
				break;
			case R.id.ll_nickname:
				Bundle bundle = new Bundle();
				bundle.putInt("fromType", EDIT_NICK);
				startActivityForResult(BindEmailActivity.class, bundle, EDIT_NICK);
				break;
			case R.id.ll_sex:
				dialogSex();
				break;
			case R.id.ll_sign:
				Bundle bundle2 = new Bundle();
				bundle2.putInt("fromType", EDIT_SIGN);
				startActivityForResult(BindEmailActivity.class, bundle2, EDIT_SIGN);
				break;
			case R.id.ll_pwd:
				startActivity(EditPasswordActivity.class);
				break;
			case R.id.ll_set_password:
				// Proceeds only when setPwd is not 0 and setTel is not 1; the setTel check makes
				// binding a phone a precondition for setting a password.
				if (PreferencesUtil.getUser(getActivity()).getSetPwd() == 0) {
					showToast("您已经设置过密码了，无需重新设置！");
					return;
				}
				if (PreferencesUtil.getUser(getActivity()).getSetTel() == 1) {
					showToast("请先绑定手机号！");
					return;
				}
				startActivity(SetPasswordActivity.class);
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(ActivityResult result) {
		if (imageTools != null) {
			// The picked image is decoded again from resultPath in reduced form, written back to
			// that same path and uploaded; the reply goes to upLoadListeners.
			imageTools.onActivityResult(result, (resultBitmap, resultPath) -> {
				mUserBitmap = BitmapUtils.getSmallBitmap(resultPath);
				// If getSmallBitmap returns null, the toString call throws and the empty catch
				// skips the upload without any message.
				try {
					VLog.i(this, "-------------" + mUserBitmap.toString());
					VLog.i(this, "-------------" + resultPath.toString());
					//上传图片
					UploadApi uploadApi = new UploadApi();
					BitmapUtils.saveBitmap2file(mUserBitmap, resultPath);
					upLoadImageUtils.uploadImg(mUserBitmap, resultPath, uploadApi, mUploadProgressListener, upLoadListeners, getRxAppCompatActivity());
				} catch (Exception e) {
				}
			});
		}
	}

	/**
	 * Same decode, save and upload pipeline for results given as request and result codes; errors
	 * inside the callback are sent to the crash reporter, and errors from the outer call also
	 * appear in a dialog with their message.
	 */
	public void onActivityResultDelegate(int requestCode, int resultCode, Intent data) {
		try {
			if (imageTools != null) {
				imageTools.onActivityResult(requestCode, resultCode, data, new ImageTools.OnBitmapCreateListener() {
					@Override
					public void onBitmapCreate(Bitmap bitmap, String path) {
						try {
							mUserBitmap = BitmapUtils.getSmallBitmap(path);
							VLog.i(this, "-------------" + mUserBitmap.toString());
							VLog.i(this, "-------------" + path.toString());
							//上传图片
							UploadApi uploadApi = new UploadApi();
							BitmapUtils.saveBitmap2file(mUserBitmap, path);
							upLoadImageUtils.uploadImg(mUserBitmap, path, uploadApi, mUploadProgressListener, upLoadListeners, getRxAppCompatActivity());
						} catch (Exception e) {
							try {
								CrashReport.postCatchedException(e);
							} catch (Exception ex) {

							}
						}

					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showDialog(getActivity(), "异常信息", e.getMessage(), "确定", "取消", false, false).show();
			try {
				CrashReport.postCatchedException(e);
			} catch (Exception ex) {

			}
		}
	}

	@Override
	public void onDestroy() {
		// The bitmap is recycled and dropped here; upLoadListeners may already have recycled it
		// after an upload.
		if(mUserBitmap != null){
			mUserBitmap.recycle();
			mUserBitmap = null;
		}
		tempPhotoAbsolution = null;
		targetPath = null;
		photoName = null;
		photoPath = null;
		cropPhotoPath = null;
		if (upLoadImageUtils != null) {
			upLoadImageUtils.onDestroy();
		}
		upLoadImageUtils = null;
		sexStr = null;
		mAvatar = null;
		mIntroduce = null;
		unameStr = null;
		// Unregistering before super.onDestroy matches the registration in initWidget.
		EventBusType.unregister(this);
		super.onDestroy();
	}

	/**
	 * Redraws every profile field from the cached UserInfo with no network call;
	 * userDetailListeners calls it again after saving fresh data.
	 */
	private void initUserInfo() {
		UserInfo user = PreferencesUtil.getUser(getActivity());
		ImageLoaderUtils.setNormal(getActivity(), user.getPhoto(), (ImageView) get(R.id.iv_avatar), R.mipmap.icon_login_logo, 31);
		getTextView(R.id.tv_name).setText(user.getTelephone());
		getTextView(R.id.tv_truename).setText(user.getNickname());
		// Sex is compared as a string: "1" shows 男, "2" shows 女, and anything else, including
		// null, shows 保密.
		if ("1".equals(user.getSex())) {
			getTextView(R.id.tv_sex).setText("男");
		} else if ("2".equals(user.getSex())) {
			getTextView(R.id.tv_sex).setText("女");
		} else {
			getTextView(R.id.tv_sex).setText("保密");
		}
		getTextView(R.id.tv_desc).setText(user.getIntroduce());
		if (StringHelper.isEmptyNull(user.getTelephone()) || user.getSetTel() == 0) {
			getTextView(R.id.tv_bind_phone).setText("未绑定");
		} else {
			getTextView(R.id.tv_bind_phone).setText(user.getTelephone());
		}
		// With setPwd 1 the set-password row shows and the change-password row hides; any other
		// value reverses this, so exactly one of the two rows is visible.
		getView(R.id.ll_bind_phone).setVisibility(user.getSetTel() == 1 ? View.VISIBLE : View.GONE);
		getView(R.id.ll_set_password).setVisibility(user.getSetPwd() == 1 ? View.VISIBLE : View.GONE);
		getView(R.id.ll_pwd).setVisibility(user.getSetPwd() == 1 ? View.GONE : View.VISIBLE);
		if (user.getSetPwd() == 1) {
			getTextView(R.id.tv_set_password).setText("未绑定");
		} else {
			getTextView(R.id.tv_set_password).setText("已设置");
		}
	}

	/**
	 * Sends only the gender, as text (2 becomes "2"), and passes null for avatar, nickname and
	 * signature; the reply goes to editListeners.
	 */
	private void modityGender(int gender) {
		UserInfo user = PreferencesUtil.getUser(getActivity());
		addSubscription(((MainModel) getiModelMap().get("UserCenter")).user_edit(user.getUid(), user.getToken(), null,
				null, gender + "", null, getRxAppCompatActivity(), editListeners));
	}

	/**
	 * The server message is always shown, but only a SUCCESS code updates state. The field is
	 * picked by searching the message text for 头像, 昵称, 性别 or 签名, in that order, so the first
	 * keyword found decides the branch.
	 */
	public void editInfo(String jsonData) throws Exception {
		showToast(JsonUtils.getMsg(jsonData));
		if (HostConstants.SUCCESS.equals(JsonUtils.getCode(jsonData))) {
			String msg = JsonUtils.getMsg(jsonData);
			if (!StringHelper.isEmpty(msg)) {
				if (msg.contains("头像")) {
					UserInfo user = PreferencesUtil.getUser(getActivity());
					user.setPhoto(mAvatar);
					ImageLoaderUtils.setNormal(getActivity(), mAvatar, (ImageView) get(R.id.iv_avatar), R.mipmap.icon_login_logo, 32);
					PreferencesUtil.saveUser(getActivity(), user, false);
					EventBusType.postEventBus("更新用户信息", new UserEvent(), EventBusType.EVENTBUS_UPDATE_USERINFO);
				} else if (msg.contains("昵称")) {
					getTextView(R.id.tv_truename).setText(unameStr);
					UserInfo user = PreferencesUtil.getUser(getActivity());
					user.setNickname(unameStr);
					PreferencesUtil.saveUser(getActivity(), user, false);
					EventBusType.postEventBus("更新用户信息", new UserEvent(), EventBusType.EVENTBUS_UPDATE_USERINFO);
				} else if (msg.contains("性别")) {
					getTextView(R.id.tv_sex).setText(sexStr);
					UserInfo user = PreferencesUtil.getUser(getActivity());
					// Only 1 and 2 are stored as they are; any other gender value is saved as 0.
					if (gender == 1) {
						user.setSex(1);
					} else if (gender == 2) {
						user.setSex(2);
					} else {
						user.setSex(0);
					}
					PreferencesUtil.saveUser(getActivity(), user, false);
					EventBusType.postEventBus("更新用户信息", new UserEvent(), EventBusType.EVENTBUS_UPDATE_USERINFO);
				} else if (msg.contains("签名")) {
					// Unlike the other branches, the signature branch posts no user-info update
					// event.
					getTextView(R.id.tv_desc).setText(mIntroduce);
					UserInfo user = PreferencesUtil.getUser(getActivity());
					user.setIntroduce(mIntroduce);
					PreferencesUtil.saveUser(getActivity(), user, false);
				}
			}
			// Runs after any successful edit, even when no keyword matched, so the screen is
			// reloaded from the server.
			updateInfo();
		}
	}

	private void dialogSex() {
		try {
			new ActionSheetDialog(getActivity()).
					builder().setTitle("选择性别").setCancelable(false).setCanceledOnTouchOutside(true).
							addSheetItem("男", ActionSheetDialog.SheetItemColor.Dark_gray,
									new ActionSheetDialog.OnSheetItemClickListener() {
										@Override
										public void onClick(int which) {
											// The request goes out before sexStr and gender are
											// set; editInfo reads them only when the reply
											// arrives.
											modityGender(1);
											sexStr = "男";
											gender = 1;
										}
									}).addSheetItem("女", ActionSheetDialog.SheetItemColor.Dark_gray,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							modityGender(2);
							sexStr = "女";
							gender = 2;
						}
					}).addSheetItem("保密", ActionSheetDialog.SheetItemColor.Red,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							modityGender(0);
							sexStr = "保密";
							gender = 0;
						}
					}).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void dialogNickName() {
		UserInfo userInfo = PreferencesUtil.getUser(getActivity());
		Dialog dialog = DialogUtils.showDialog2(getActivity(), "昵称修改", null,
				"确定", "取消", true, false);
		TextView view = (TextView) dialog.findViewById(com.alvanix.R.id.btn_sure);
		EditText et_content = (EditText) dialog.findViewById(com.alvanix.R.id.et_content);
		// The cursor is placed before setText runs, so it is positioned against the field's text
		// before the nickname is filled in.
		et_content.setSelection(et_content.getText().toString().length());
		et_content.setVisibility(View.VISIBLE);
		et_content.setText(userInfo.getNickname());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str = et_content.getText().toString();
				if (StringHelper.isEmpty(str)) {
					showToast("请输入后再提交");
					return;
				}
				// The current nickname is compared with the trimmed input, so "Tom " against "Tom"
				// counts as unchanged, while the length limit and the value sent use the untrimmed
				// text.
				if (userInfo != null && userInfo.getNickname().equals(str.trim())) {
					showToast("您正使用该昵称");
					return;
				}
				if (userInfo != null && str.length() > 20) {
					showToast("昵称保持在20个字符以内");
					return;
				}
				dialog.dismiss();
				// unameStr is saved before sending so editInfo can display it once the 昵称 reply
				// arrives.
				unameStr = str;
				addSubscription(((MainModel) getiModelMap().get("UserCenter")).user_edit(userInfo.getUid(), userInfo.getToken(),
						null, str, null, null, getRxAppCompatActivity(), editListeners));
			}
		});
		dialog.show();
	}

	private void dialogSign() {
		try {
			Dialog dialog = DialogUtils.showDialog2(getActivity(), "个性签名填写", null,
					"确定", "取消", true, false);
			TextView view = (TextView) dialog.findViewById(com.alvanix.R.id.btn_sure);
			EditText et_content = (EditText) dialog.findViewById(com.alvanix.R.id.et_content);
			et_content.setVisibility(View.VISIBLE);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserInfo userInfo = PreferencesUtil.getUser(getActivity());
					String str = et_content.getText().toString();
					if (StringHelper.isEmpty(str)) {
						showToast("请输入后再提交");
						return;
					}

					// Same checks as the nickname dialog, with a 50-character limit; a
					// 51-character signature is rejected before any request is sent.
					if (userInfo != null && userInfo.getIntroduce().equals(str.trim())) {
						showToast("您并未作修改！");
						return;
					}

					if (userInfo != null && str.length() > 50) {
						showToast("个性签名保持在50个字符以内");
						return;
					}
					// Stored before the request because editInfo's 签名 branch reads mIntroduce to
					// update the screen and cache.
					mIntroduce = str;
					dialog.dismiss();
					addSubscription(((MainModel) getiModelMap().get("UserCenter")).user_edit(userInfo.getUid(), userInfo.getToken(), null,
							null, null, mIntroduce, getRxAppCompatActivity(), editListeners));
				}
			});
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	HttpOnNextListener<ResponseBody> editListeners = new HttpOnNextListener<ResponseBody>() {
		@Override
		public void onNext(ResponseBody responseBody, boolean isGzip) {
			try {
				// The body text is read once and passed whole to editInfo; a read or parse
				// exception goes to onError, which shows an error toast.
				String result = responseBody.string();
				editInfo(result);
			} catch (Exception e) {
				e.printStackTrace();
				onError(e);
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			showToastError(e);
		}
	};

	HttpOnNextListener<ResponseBody> logOutListeners = new HttpOnNextListener<ResponseBody>() {
		@Override
		public void onNext(ResponseBody responseBody, boolean isGzip) {
			try {
				String result = responseBody.string();
				String code = JsonUtils.getCode(result);
				// SUCCESS and NO_LOGIN both end the session locally; any other code only shows the
				// server message and keeps the user signed in.
				if (HostConstants.SUCCESS.equals(code)) {
					logoutSuccess();
					return;
				}
				if (HostConstants.NO_LOGIN.equals(JsonUtils.getCode(result))) {
					//退出登录
					logoutSuccess();
				} else {
					showToast(JsonUtils.getMsg(result));
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(e);
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			showToastError(e);
			// Even when the logout request fails, the cached user is cleared, other activities are
			// finished and the login screen is opened, so logout always finishes on this device.
			PreferencesUtil.clearUser(getActivity());
			AppManager.getAppManager().finishNotCurrentActivity(getActivity());
			startActivityForResult(SplashLoginActivity.class, 10000);
			getActivity().finish();
		}
	};

	//清空本地用户信息并返回登录页
	private void logoutSuccess() {
		try {
			PlayManager manager = PlayManager.getInstance(getActivity());
			manager.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Order matters: local user data and the "date" flag are cleared and the sticky event is
		// posted before other activities close and the login screen opens, and this activity
		// closes last.
		PreferencesUtil.clearUser(getActivity());
		//清空本地签到数据
		SharedManager.clearFlag("date");
		EventBusType.postStickyEventBus("更新个人中心数据",
				"", -1);
		//清空其他的页面
		AppManager.getAppManager().finishNotCurrentActivity(getActivity());
		startActivity(SplashLoginActivity.class);
		getActivity().finish();
	}

	UploadProgressListener mUploadProgressListener = new UploadProgressListener() {
		@Override
		public void onProgress(long currentBytesCount, long totalBytesCount) {
			//不显示上传进度
		}
	};
	/**
	 * Pending avatar path and signature, held from the request until editInfo handles its reply.
	 */
	private String mAvatar, mIntroduce;
	HttpOnNextListener<ResponseBody> upLoadListeners = new HttpOnNextListener<ResponseBody>() {
		@Override
		public void onNext(ResponseBody responseBody, boolean isGzip) {
			try {
				String result = responseBody.string();
				// On SUCCESS the data field holds the uploaded image path; it is shown at once and
				// then saved to the profile by a user_edit that sends only the avatar, whose reply
				// reaches editInfo's 头像 branch.
				if (HostConstants.SUCCESS.equals(JsonUtils.getCode(result))) {
					String path = JsonUtils.getDataJson(result);
					UserInfo userTemp = PreferencesUtil.getUser(getActivity());
					mAvatar = path;
					ImageLoaderUtils.setNormal(getActivity(), path, (ImageView) get(R.id.iv_avatar), R.mipmap.icon_login_logo, 32);
					addSubscription(((MainModel) getiModelMap().get("UserCenter")).user_edit(userTemp.getUid(), userTemp.getToken(), mAvatar,
							null, null, null, getRxAppCompatActivity(), editListeners));
				} else {
					showToast("上传失败！");
					mAvatar = null;
				}
				// Temporary photo state is cleared and the bitmap recycled on success and failure
				// alike; the inner try keeps a null bitmap from reaching the outer catch.
				try {
					isUpload = false;
					tempPhotoAbsolution = null;
					photoName = null;
					photoPath = null;
					cropPhotoPath = null;
					mUserBitmap.recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(e);
			}
		}
	};

	HttpOnNextListener<ResponseBody> userDetailListeners = new HttpOnNextListener<ResponseBody>() {
		@Override
		public void onNext(ResponseBody responseBody, boolean isGzip) {
			try {
				String result = responseBody.string();
				String code = JsonUtils.getCode(result);
				// SUCCESS saves the parsed user and redraws; NO_LOGIN opens the login screen with
				// request code 10000 and finishes all activities; any other code shows the server
				// message in a tip dialog.
				if (HostConstants.SUCCESS.equals(code)) {
					UserInfo userInfo = (UserInfo) JsonUtils.parseJsonData2Obj(result, UserInfo.class);
					if (userInfo != null) {
						//保存最新的用户信息
						PreferencesUtil.saveUser(getActivity(), userInfo, false);
						initUserInfo();
					}
				} else if (HostConstants.NO_LOGIN.equals(code)) {
					//未登录，跳转登录页
					startActivityForResult(SplashLoginActivity.class, 10000);
					AppManager.getAppManager().finishAllActivity();
				} else {
					showDialogTip(code, JsonUtils.getMsg(result), false, false);
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(e);
			}
		}

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			showToastError(e);
		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserEvent2(UserEvent userEvent) {
		int functionType = userEvent.type;
		// Handles only floating-view events titled 权限通知, whose data array is expected as [message
		// String, show flag boolean, dismiss delay int, sender Context]; a different layout would
		// throw ClassCastException.
		if (functionType == EventBusType.EVENTBUS_FLOATING_VIEW && "权限通知".equals(userEvent.title)) {
			if (userEvent.data instanceof Object[]) {
				Object[] data = (Object[]) userEvent.data;
				String content = (String) data[0];
				boolean isShow = (boolean) data[1];
				int dismissDelay = (int) data[2];
				Context context = (Context) data[3];
				String clazz = context.getClass().getSimpleName();
				String clazzThis = getActivity().getClass().getSimpleName();
				// Acts only when the sender is an Activity whose simple class name equals this
				// screen's host, so notices posted by other screens are ignored.
				if (context instanceof Activity && clazz.equals(clazzThis)) {
					if (isShow) {
						showPermissionFloatView();
						updateFloatingViewText(dismissDelay, content);
					} else {
						hidePermissionFloatView();
					}
				}
			}
		}
	}


	@Override
	public int getRootLayoutId() {
		return R.layout.activity_user_center;
	}
}
