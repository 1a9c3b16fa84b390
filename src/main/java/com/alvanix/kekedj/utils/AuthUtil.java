/*
 * Wraps the ShareSDK Platform API for third-party sign-in, and the OnekeyShare menu for sharing. A
 * lazily created shared instance holds a Handler.Callback in a SoftReference, which setCallback
 * fills. Results go back to that callback as Message codes posted through UIHandler. authorize
 * first asks auth whether a valid stored user id exists; if not, it registers a listener and
 * requests the user profile. SOSLogin clears the stored account and hands the result to
 * MyPlatformActionListener, which builds an AuthInfo from the platform database and posts it as
 * MSG_AUTH_OTHER_LOGIN. The showShare variants fill a OnekeyShare, override its fields per
 * platform name in a customize callback, and then show it.
 */
package com.alvanix.kekedj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.kekedj.model.AuthInfo;
import com.alvanix.log.VLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Apart from the callback reference this class keeps no per-call state, so every listener
 * registered below posts to whichever callback was set most recently when it fires.
 */
public class AuthUtil {
    /** 已找到用户ID */
    public final static int MSG_USERID_FOUND = 1;
    /** 执行登陆 */
    public final static int MSG_LOGIN = 2;
    /** 取消登陆 */
    public final static int MSG_AUTH_CANCEL = 3;
    /** 登陆错误 */
    public final static int MSG_AUTH_ERROR = 4;
    /** 登陆成功 */
    public final static int MSG_AUTH_COMPLETE = 5;
    /**获取用户数据*/
    public final static int MSG_AUTH_GET_USER_DATA = 6;
    /**第三方登录*/
    public final static int MSG_AUTH_OTHER_LOGIN = 7;
    /**
     * getInstance fills this on first use. Objects made through the public constructor are
     * separate and each need their own setCallback call.
     */
    public static AuthUtil instance;
    public static boolean isHasPhoto = false;
    public AuthUtil() {
    	
    }
    
    /**
     * Creates the shared instance on the first call and returns that same object afterwards. The
     * null check and the assignment are not synchronized.
     */
    public static AuthUtil getInstance() {
    	if(instance==null) {
    		instance = new AuthUtil();
    	}
    	return instance;
    }
    
    /**
     * A soft reference lets the callback be collected under memory pressure. Listeners re-read
     * get() and skip posting when it returns null, while the public entry points treat null as a
     * missing setCallback and throw.
     */
    private SoftReference<Handler.Callback> mCallbackSoftReference;
    
    /**
     * Must run before authorize, auth, login or getUserData. A later call replaces the callback
     * for pending listeners too, because they read this field only when they fire.
     */
    public void setCallback(Handler.Callback callback) {
    	mCallbackSoftReference = new SoftReference<Handler.Callback>(callback);
    }
    
    /** 执行授权,获取用户信息 */
    public void authorize(final Context context,Platform plat) {
    	// Throws NullPointerException with this message when the callback was collected. If
    	// setCallback was never called, the field itself is null and .get() throws before this
    	// message is used.
    	nullCheck(mCallbackSoftReference.get(), "Handler the callback is null,please call AuthUtil.getInstance().setCallback mothod!");
		// 如果未授权则授权
		if (auth(context,plat)) {
			return;
		}
		// The listener reacts only to ACTION_USER_INFOR, the action that showUser below starts.
		// For any other action, onError still prints the trace.
		plat.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				if (action == Platform.ACTION_USER_INFOR) {
					if(mCallbackSoftReference.get()!=null)
					UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, mCallbackSoftReference.get());
				}
				throwable.printStackTrace();
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				if (action == Platform.ACTION_USER_INFOR) {
					if(mCallbackSoftReference.get()!=null){
						UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, mCallbackSoftReference.get());
					}
					// login is reached after MSG_AUTH_COMPLETE is posted. It checks the callback
					// again and throws if it was cleared in between.
					login(platform.getName(), platform.getDb().getUserId(), res);
				}
			}

			@Override
			public void onCancel(Platform platform, int action) {
				if (action == Platform.ACTION_USER_INFOR) {
					if(mCallbackSoftReference.get()!=null)
					UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, mCallbackSoftReference.get());
				}
			}
		});
		// Passes true to SSOSetting, whereas SOSLogin and autoAuth pass false. The listener is set
		// before showUser so that the asynchronous result reaches it.
		plat.SSOSetting(true);
		plat.showUser(null);
	}
    
    /**
     * One wrapper over Objects.requireNonNull, so each entry point fails with the same setCallback
     * hint.
     */
    private static void nullCheck(Handler.Callback callback,String message) {
    	Objects.requireNonNull(callback,message);
    }
    
    /** 判断当前用户是否已授权过 */
	public boolean auth(final Context context,Platform plat) {
		nullCheck(mCallbackSoftReference.get(), "Handler the callback is null,please call AuthUtil.getInstance().setCallback mothod!");
		// Returns true only when the authorization is valid and the stored user id is non-empty.
		// Example: isAuthValid true but an empty getUserId returns false, posts nothing, and
		// authorize goes on to request the profile.
		if (plat.isAuthValid()) {
			String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {
				if(mCallbackSoftReference.get()!=null)
				UIHandler.sendEmptyMessage(MSG_USERID_FOUND, mCallbackSoftReference.get());
				// userInfo is null on this path because no fresh profile was fetched.
				login(plat.getName(), userId, null);
				return true;
			}
		}
		return false;
	}
	
	/** 处理操作结果 */
	public void login(String plat, String userId, HashMap<String, Object> userInfo) {
		nullCheck(mCallbackSoftReference.get(), "Handler the callback is null,please call AuthUtil.getInstance().setCallback mothod!");
		// The callback receives only the platform name in obj. A handler that needs the user id
		// must read it from the platform database.
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		if(mCallbackSoftReference.get()!=null)
		UIHandler.sendMessage(msg, mCallbackSoftReference.get());
	}

	@SuppressWarnings("deprecation")
	public void showDialog(Context context,String str){
		// Shows a dialog with a fixed title and one button. The button has no listener, so tapping
		// it only dismisses the dialog.
		AlertDialog.Builder AlerDialog = new AlertDialog.Builder(context);
			  AlerDialog.setTitle("注册");
			  AlerDialog.setMessage(str);
			  AlerDialog.setPositiveButton(R.string.sure, null);
			  AlerDialog.create().show();
	}
	
/**	 * 核对平台实例的授权信息  * @param name 平台名称  */	
public void searchDataForDB(String name) {		
	Platform pf = ShareSDK.getPlatform(name);		
	String token = pf.getDb().getToken();		
	String userID = pf.getDb().getUserId();		
	String nickName = (String) pf.getDb().get("nickname");		
}		/**	 * 为指定的平台进行一次强制性的授权  * @param name 平台名称	  */	
/**
 * Forces a fresh sign-in. It clears the SDK cache, then removeAccount(true) drops the stored
 * authorization so showUser cannot reuse an old token. The outcome goes to
 * MyPlatformActionListener, which holds this instance only weakly.
 */
public void SOSLogin(Context context,final String name) {		
	// Any exception from deleteCache is swallowed so that a cache failure does not stop the
	// sign-in.
	try {			
		ShareSDK.deleteCache();		
	} catch(Exception e) {			
		
	}		
	Platform pf = ShareSDK.getPlatform(name);		
	pf.removeAccount(true);		
	// The listener is set before showUser so the completion is not missed. SSOSetting(false) is
	// applied here, unlike in authorize.
	pf.setPlatformActionListener(new MyPlatformActionListener(context,name,this));		
	pf.SSOSetting(false);		
	pf.showUser(null);	
}	
/**	 * 获取平台的用户信息  */	
public void getUserData(final String name) { 
	// Fails fast when no callback is set, before the profile request starts.
	nullCheck(mCallbackSoftReference.get(), "Handler the callback is null,please call AuthUtil.getInstance().setCallback mothod!");
	Platform pf = ShareSDK.getPlatform(name);
	// Only onComplete posts, with MSG_AUTH_GET_USER_DATA and the raw profile map as obj. Cancel
	// and error post nothing, so the callback gets no message in those cases.
	pf.setPlatformActionListener(new PlatformActionListener() {
		@SuppressWarnings("unchecked")	   
		@Override                                           
		public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
			// The callback is checked again when the result arrives, because the soft reference
			// may have been cleared after the request started.
			if(mCallbackSoftReference.get() != null) {
				Message msg = Message.obtain();
				msg.obj = res;
				msg.what = MSG_AUTH_GET_USER_DATA;
				UIHandler.sendMessage(msg, mCallbackSoftReference.get());
			}
		}           	
		@Override                                          
		  public void onCancel(Platform platform, int action) {
		}           	
		@Override                                          
		  public void onError(Platform platform, int action, Throwable throwable) {
		}
	});		
	pf.showUser(null);		
}	
	
	/**	 * 为指定平台授权登陆  */	
public void otherLogin(String name){		
	// Calls authorize() with a listener whose methods are all empty, so the caller hears nothing
	// back. An exception from the lookup or from authorize is printed and swallowed.
	try {			
		Platform pf = ShareSDK.getPlatform(name);			
		pf.setPlatformActionListener(new PlatformActionListener() {           	
			@Override                                         			
			public void onError(Platform platform, int action, Throwable throwable) {               		               	
			}           	
			@Override                                         			
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {}           	
			@Override                                         			
			public void onCancel(Platform platform, int action) {}		
		});           		
		pf.authorize();       		
	} catch (Exception e) {		
		e.printStackTrace();		
}		

}	/**	 * 打开分享菜单  * @param text分享文本  */	
/**
 * A null argument leaves that OnekeyShare field unset rather than setting it to null. The site
 * name and site URL always come from the app_name resource and HostConstants.BASE_URL. Any
 * exception, including one from a null context, is printed and swallowed.
 */
public void showShare(Context context,String title,String titleUrl,String text,String imgPath,String url) {	
	try{
	OnekeyShare oks = new OnekeyShare();         
	// 关闭sso授权    
	oks.disableSSOWhenAuthorize();        
	if(title!=null)
	oks.setTitle(title);         
	// titleUrl是标题的网络链接,QQ和QQ空间等使用         	
	if(titleUrl!=null) {
		oks.setTitleUrl(titleUrl);    
	}
	// text是分享文本    
	if(text!=null) {
		oks.setText(text);
	}   
	if(imgPath!=null) {
		oks.setImagePath(imgPath);
	}
	if(url!=null) {
		oks.setUrl(url);
	}
	oks.setSite(context.getString(R.string.app_name));        
	oks.setSiteUrl(HostConstants.BASE_URL);         
	// 启动分享GUI    
	oks.show(context);
	} catch(Exception e){
		e.printStackTrace();
	}
}	
/**	 * 解析保存授权信息的hashmap  * @param userInfo 保存授权信息的hashmap  * @return	 */	
public StringBuilder parseKeyValues(HashMap<String, Object> userInfo,String type) {
		// Joins the entries as key=value pairs separated by '&', in the HashMap's iteration order.
		// Example: a map holding a=1 and b=x gives a=1&b=x or b=x&a=1. A null map or a null value
		// throws inside the loop; the catch below then returns null.
		StringBuilder sb = new StringBuilder();
		try {
			Set<String> set = userInfo.keySet();
			Iterator<String> it = set.iterator();
			String key;
			while (it.hasNext()) {
				key = it.next();
				sb.append(key + "=" + userInfo.get(key).toString() + "&");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Removes the single trailing '&'. An empty map gives an empty builder.
		if (sb.toString().endsWith("&")) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb;
	}/** * 解析保存授权信息的hashmap */public static StringBuilder parseKeyValues(String []keys,HashMap<String, Object> userInfo,String type) { StringBuilder sb = new StringBuilder(); try { Set<String> set = userInfo.keySet(); Iterator<String> it = set.iterator(); String key; while (it.hasNext()) { key = it.next(); for(String k:keys) if(key.equals(k))sb.append(key + "=" + userInfo.get(key).toString() + "&"); } } catch (Exception e) { e.printStackTrace(); return null; } if (sb.toString().endsWith("&")) { sb.deleteCharAt(sb.length() - 1); } return sb; }
	/**	 * 返回用户数据库  * @param user  */	
	
	public PlatformDb allOtherUserData(String user) {		
		// Returns the PlatformDb that ShareSDK keeps for the named platform.
		// MyPlatformActionListener reads the signed-in user's token, id, name, icon and gender
		// from it.
		Platform p = ShareSDK.getPlatform(user);		
		return p.getDb();
	
}


	
	
	
/**	 * 获取关注列表，列表呈现在回调函数中	 */	
public void getAttentionUserList(Context context,Platform weibo) {
	// Errors are only printed, and onComplete and onCancel do nothing.
	weibo.setPlatformActionListener(new PlatformActionListener() {           	
		@Override                                         			
		public void onError(Platform platform, int action, Throwable throwable) {
			throwable.printStackTrace();
		}           	
		@Override                                         			
		public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		      }           	
		@Override                                         			
		public void onCancel(Platform platform, int action) {
			}		});		
		// Uses count 50 and page 0. getAttentionUserListPage uses count 30 with a page given by
		// the caller.
		weibo.listFriend(50, 0, null);}/**	 * 取得关注列表，分页呈现，
		* 列表在授权回调中返回数据	 * @param context	 * @param weibo	 * @param page  */
		public void getAttentionUserListPage(Context context,Platform weibo,int page) 
		{		
			weibo.setPlatformActionListener(new PlatformActionListener() {            	
				@Override                                         			
				public void onError(Platform platform, int action, Throwable throwable) {
							throwable.printStackTrace();
					}           			

				@Override                                         			
				public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
					              }          	
				@Override                                         			
				  public void onCancel(Platform platform, int action) {
					  }		
					  });		
					  // page is passed through unchanged, and the count stays fixed at 30.
					  weibo.listFriend(30, page, null);
					 }


		
	/**	 * 分享到指定平台	  */		
	public void shareToQZone(String title,String imgPaht,String typeName,PlatformActionListener paListener) {		
		// Shares directly, without the menu, to whatever platform typeName names. Only title comes
		// from the caller; the other fields are fixed literals, and the outcome goes to
		// paListener.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);
		sp.setTitleUrl("http://sharesdk.cn");
		sp.setText("测试分享的文本");
		sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");
		sp.setSite("发布分享的网站名称");
		sp.setSiteUrl("发布分享网站的地址");
		Platform qzone = ShareSDK.getPlatform(typeName);
		qzone.setPlatformActionListener(paListener);
		qzone.share(sp);		
		}
	
	/**	 * 自定义授权页面  */	
	public void customAuth(final Context context,final String name) {		
		// 自定义授权入口    
		Platform pf = ShareSDK.getPlatform(name);
		// Authorizes with a listener that ignores every outcome.
		pf.setPlatformActionListener(new PlatformActionListener() {
			      @Override
			     public void onError(Platform platform, int action, Throwable throwable) {
			}			
			@Override			
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {				
				}			
			@Override			
			public void onCancel(Platform platform, int action) {				
			}		
		});		
		pf.authorize();    
		}/**	 * 自动授权	 */
		public void autoAuth(final Context context,String name) 
		{		
			// Same flow as customAuth, except that SSOSetting(false) is applied before authorize.
			Platform pf = ShareSDK.getPlatform(name);		
			pf.SSOSetting(false);		
			pf.setPlatformActionListener(new PlatformActionListener() {           	
				@Override                                         			
				public void onError(Platform platform, int action, Throwable throwable) {
				}          			
					@Override                                         			
					public void onComplete(Platform platform, int action, HashMap<String, Object> res) {				            					           
					}		
		@Override                                         			
		public void onCancel(Platform platform, int action) {				   					      
			}		
		});		
	pf.authorize();		
	
	}
	/**	 * 将资源文件写到sdcard中  */	
public void copyFilesFassets(Context context) {		
	// Copies the ic_launcher.png asset to a fixed external-storage path in 1024-byte chunks until
	// read returns -1. An existing file is left as it is, so a changed asset is not refreshed. Any
	// failure is printed and ignored.
	try {
		String fileNames = "/sdcard/ic_launcher.png";// 保存的路径		
			File file = new File(fileNames);
				if (!file.exists()) {				
					InputStream is = context.getAssets().open("ic_launcher.png");				
					FileOutputStream fos = new FileOutputStream(file);				
					byte[] buffer = new byte[1024];				
					int byteCount = 0;				
					while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取 buffer字节				
						fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流				
						}				
				fos.flush();// 刷新缓冲区				
				is.close();				
				fos.close();			
				}		
		} catch (Exception e) {			
			e.printStackTrace();		
			}	
	}
	
	/**
	 * 打开分享菜单，按平台定制分享内容
	 */
	public void showShare2(final Context context,final boolean silent,final String platform, final boolean captureView, String imgPath,final String imgUrl,
			String url,final String siteUrl,final String titleUrl,final String title,final String text) {
		// Sets defaults on OnekeyShare, then the callback below overrides the fields for whichever
		// platform is chosen. Platforms that match no branch keep these defaults.
		final OnekeyShare oks = new OnekeyShare();

		oks.setText(text);
		oks.setTitle(title);
		oks.setImageUrl(imgUrl);
		// In every branch below, titleUrl serves as both the title link and the URL.
		oks.setUrl(titleUrl);

		// Example: with title "A" and text "B", QQ.NAME and Wechat.NAME get title "A",
		// WechatFavorite.NAME gets "AB", and WechatMoments.NAME gets "B".
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
//				平台的名字  QQ：QQ 微信：Wechat QQ空间：QZone  微信朋友圈：WechatMoments
				if(platform.getName().equals(QQ.NAME)){  //qq
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
				}else if(platform.getName().equals(Wechat.NAME)){ //微信朋友
					paramsToShare.setText(text);
					paramsToShare.setTitle(title);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatFavorite.NAME)){ //微信收藏
					paramsToShare.setText(text);
					// The two strings are joined with no separator.
					paramsToShare.setTitle(title+text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatMoments.NAME)){//微信朋友圈
					paramsToShare.setText(text);
					// Moments uses the text as its title.
					paramsToShare.setTitle(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(QZone.NAME)){
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
					// QZone is the only branch that sets a site name and a site URL.
					paramsToShare.setSite(context.getString(R.string.app_name));
					paramsToShare.setSiteUrl(siteUrl);
				}

			}});
		// 启动分享GUI
		oks.disableSSOWhenAuthorize();
		oks.show(context);
	}
	
	/**
	 * showShareToFriend 分享给好友，使用本地图标作为分享图片
	 */
	
	 public void showShareToFriend(final Context context,String url,final String siteUrl, final String titleUrl, final String title,final String text) {

		 // Runs first so that the local icon path exists before any branch refers to it. If the
		 // copy fails, the share still goes ahead with that path.
		 copyFilesFassets(context);
         final OnekeyShare oks = new OnekeyShare();
         oks.setText(text);
		 oks.setTitle(title);
         // The default passes the local path to setImageUrl, while each platform branch below
         // passes the same path to setImagePath.
         oks.setImageUrl("/sdcard/ic_launcher.png");
          oks.setUrl(titleUrl);
         
         oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
//				平台的名字  QQ：QQ 微信：Wechat QQ空间：QZone  微信朋友圈：WechatMoments
				if(platform.getName().equals(QQ.NAME)){  //qq
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImagePath("/sdcard/ic_launcher.png");
				}else if(platform.getName().equals(Wechat.NAME)){ //微信朋友
					paramsToShare.setText(text);
					paramsToShare.setTitle(title);
					paramsToShare.setImagePath("/sdcard/ic_launcher.png");
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatFavorite.NAME)){ //微信收藏
					paramsToShare.setText(text);
					paramsToShare.setTitle(title+text);
					paramsToShare.setImagePath("/sdcard/ic_launcher.png");
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatMoments.NAME)){//微信朋友圈
					paramsToShare.setText(text);
					paramsToShare.setTitle(text);
					paramsToShare.setImagePath("/sdcard/ic_launcher.png");
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(QZone.NAME)){
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImagePath("/sdcard/ic_launcher.png");
					paramsToShare.setSite(context.getString(R.string.app_name));
					paramsToShare.setSiteUrl(siteUrl);
				}
				
			}});
         
         oks.disableSSOWhenAuthorize();
         
         oks.show(context);
	}
	 
	
	public void showShareTicket(final Context context, final boolean silent, final String platform, final boolean captureView, String imgPath, final String imgUrl,
			String url, final String siteUrl, final String titleUrl, final String title, final String text, int sharedType) {
		// Unlike the other share methods, this one puts the customization in
		// MyShareContentCustomizeCallback, which also applies sharedType. Results are only logged.
		final OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		System.out.println("分享文本 title："+title);
		System.out.println("分享文本 text："+text);
		
		oks.setText(text);
		oks.setTitle(title);

		// setActivity is called only for an Activity context; otherwise OnekeyShare works only
		// from the context given to show.
		if (context instanceof Activity) {
			oks.setActivity((Activity) context);
		}
		MyShareContentCustomizeCallback myShareContentCustomizeCallback=
				new MyShareContentCustomizeCallback(context.getApplicationContext(), silent, captureView, platform, imgPath, imgUrl, url, siteUrl, title, titleUrl, text, sharedType);
		oks.setShareContentCustomizeCallback(myShareContentCustomizeCallback);
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				VLog.e("share","分享完成...");
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				VLog.e("share","分享错误...");
                throwable.printStackTrace();
			}

			@Override
			public void onCancel(Platform platform, int i) {
				VLog.e("share","分享取消...");
			}
		});
		// 启动分享GUI
		try {
			oks.show(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Uses the same per-platform mapping as showShare2. Java picks this overload by its
	 * eleven-parameter signature, as against the six-parameter showShare above.
	 */
	public  void showShare(final Context context, final boolean silent, final String platform, final boolean captureView, String imgPath, final String imgUrl,
			String url, final String siteUrl, final String titleUrl, final String title, final String text) {
		final OnekeyShare oks = new OnekeyShare();
		oks.setText(text);
		oks.setTitle(title);
		oks.setImageUrl(imgUrl);
		oks.setUrl(titleUrl);
		
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
//				平台的名字  QQ：QQ 微信：Wechat QQ空间：QZone  微信朋友圈：WechatMoments
				if(platform.getName().equals(QQ.NAME)){  //qq 
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
				}else if(platform.getName().equals(Wechat.NAME)){ //微信朋友 
					paramsToShare.setText(text);
					paramsToShare.setTitle(title);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatFavorite.NAME)){ //微信收藏
					paramsToShare.setText(text);
					paramsToShare.setTitle(title+text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatMoments.NAME)){//微信朋友圈
					paramsToShare.setText(text);
					paramsToShare.setTitle(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(QZone.NAME)){
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setSite(context.getString(R.string.app_name));
					paramsToShare.setSiteUrl(siteUrl);
				}
				
			}});
		oks.disableSSOWhenAuthorize();
		// 启动分享GUI
		oks.show(context);
	}
	 
	/**
	 * Before the platform fields are set, sharedType 5 puts url in the music URL, and any nonzero
	 * sharedType, negative ones included, replaces the share type. Zero keeps the SDK default.
	 */
	public  void showShareTicketPre(final Context context, final boolean silent, final String platform, final boolean captureView, String imgPath, final String imgUrl,
									final String url, final String siteUrl, final String titleUrl, final String title, final String text, final int sharedType) {
		final OnekeyShare oks = new OnekeyShare();
		oks.setText(text);
		oks.setTitle(title);
		oks.setImageUrl(imgUrl);
		oks.setUrl(titleUrl);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				if(sharedType  == 5){
					paramsToShare.setMusicUrl(url);
				}
				if(sharedType!=0){
					paramsToShare.setShareType(sharedType);
				}
				if(platform.getName().equals(QQ.NAME)){  //qq
					paramsToShare.setTitle(title);
					paramsToShare.setText(text);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setImageUrl(imgUrl);
				}else if(platform.getName().equals(Wechat.NAME)){ //微信朋友
					paramsToShare.setTitle(title);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatFavorite.NAME)){ //微信收藏
					paramsToShare.setTitle(title+text);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(WechatMoments.NAME)){//微信朋友圈
					paramsToShare.setTitle(text);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setUrl(titleUrl);
				}else if(platform.getName().equals(QZone.NAME)){
					paramsToShare.setTitle(title);
					paramsToShare.setTitleUrl(titleUrl);
					paramsToShare.setText(text);
					paramsToShare.setImageUrl(imgUrl);
					paramsToShare.setSite(context.getString(R.string.app_name));
					paramsToShare.setSiteUrl(siteUrl);
				}
			}});
		oks.disableSSOWhenAuthorize();
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * Keeps the share inputs in fields so the callback can be a static nested class with no
	 * reference to AuthUtil. onShare runs for the platform being shared to.
	 */
	public static class MyShareContentCustomizeCallback implements ShareContentCustomizeCallback {
		private Context context;
		private boolean silent;
		private boolean captureView;
		private String platform;
		private String imgPath;
		private String imgUrl;
		private String url;
		private String siteUrl;
		private String title;
		private String titleUrl;
		private String text;
		/**
		 * The -1 initializer is always replaced by the constructor argument.
		 */
		private int sharedType = -1;
		public MyShareContentCustomizeCallback(Context context,boolean silent, boolean captureView,
											   String platform, String imgPath, String imgUrl,
											   String url, String siteUrl, String title,
											   String titleUrl, String text,int sharedType) {
			this.context = context;
			this.silent = silent;
			this.captureView = captureView;
			this.platform = platform;
			this.imgPath = imgPath;
			this.imgUrl = imgUrl;
			this.url = url;
			this.siteUrl = siteUrl;
			this.title = title;
			this.titleUrl = titleUrl;
			this.text = text;
			this.sharedType = sharedType;
		}
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Only positive values set the share type, and the platform rules below then override
			// it. Example: 5 on Wechat.NAME becomes 4, 6 on QZone.NAME or WechatMoments.NAME
			// becomes 5, and 6 on QQ.NAME stays 6.
			if(sharedType > 0){
				paramsToShare.setShareType(sharedType);
			}
			if(platform.getName().equals(Wechat.NAME)){
				if(sharedType == 5){
					paramsToShare.setShareType(4);
				}
			}
			if(platform.getName().equals(QZone.NAME)){
				if(sharedType == 6){
					paramsToShare.setShareType(5);
				}
			}
			if(platform.getName().equals(WechatMoments.NAME)){
				if(sharedType == 6){
					paramsToShare.setShareType(5);
				}
			}
			platform.getName().equals(QZone.NAME);
			platform.getName().equals(WechatMoments.NAME);
			System.out.println("sharedType--------"+paramsToShare.getShareType());
			System.out.println("sharedType--------"+title);
			System.out.println("sharedType--------"+text);
//				平台的名字  QQ：QQ 微信：Wechat QQ空间：QZone  微信朋友圈：WechatMoments
			if(platform.getName().equals(QQ.NAME)){  //qq
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setImageUrl(imgUrl);
			}else if(platform.getName().equals(Wechat.NAME)){ //微信朋友
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(titleUrl);
			}else if(platform.getName().equals(WechatFavorite.NAME)){ //微信收藏
				paramsToShare.setTitle(title+text);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(titleUrl);
			}else if(platform.getName().equals(WechatMoments.NAME)){//微信朋友圈
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(titleUrl);
			}else if(platform.getName().equals(QZone.NAME)){
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				// context here is the application context given by showShareTicket.
				paramsToShare.setSite(context.getString(R.string.app_name));
				paramsToShare.setSiteUrl(siteUrl);
			}
		}
	}


	/**
	 * Used by SOSLogin. It holds AuthUtil and the context weakly, plus a strong mContext that
	 * onComplete clears once the result is handled.
	 */
	static class MyPlatformActionListener implements PlatformActionListener{

		private String name;
		private Context mContext;
		private WeakReference<AuthUtil> mWeakReference;
		private WeakReference<Context> mContextWeakReference;

		public MyPlatformActionListener(Context context,String name,AuthUtil authUtil){
			this.name = name;
			this.mContext = context;
			this.mWeakReference = new WeakReference<>(authUtil);
			this.mContextWeakReference = new WeakReference<>(context);
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {

			// Errors are only printed, and onCancel is empty, so the callback receives nothing in
			// either case.
			throwable.printStackTrace();

		}
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> platInfo) {
			try {
				// No AuthInfo is posted when the weak context reference has been cleared.
				if(mContextWeakReference == null || mContextWeakReference.get() == null){
					if(mWeakReference == null || mWeakReference.get() == null){
						mWeakReference.get().SOSLogin(mContext,name);
					}
					return;
				}

				AuthInfo mAuthInfo = new AuthInfo();

				// Goes through the shared instance to look up the PlatformDb by name rather than
				// using the platform argument.
				PlatformDb db = AuthUtil.getInstance().allOtherUserData(name);

				mAuthInfo.setUnionid(db.get("unionid"));
				String nickName = db.getUserName();
				String profile  = db.getUserIcon();
				String gender = db.getUserGender();   //m男  f女
				String token = db.getToken();
				String openid  =db.getUserId();
				mAuthInfo.setPlatmName(name);
				String  photo_s = null;
				String photo = null;
				// For QQ.NAME the small and large avatar URLs come from figureurl_qq_1 and
				// figureurl_qq_2 in the result map. For other platforms, photo is the db icon and
				// photo_s stays null, so both avatars end up as the icon.
				if(name.equals(QQ.NAME)){
					photo_s = (String) platInfo.get("figureurl_qq_1");
					photo = (String) platInfo.get("figureurl_qq_2");
				}else{
					photo= profile;
				}
				// The setAvatar_s call here is provisional: the photo_s check below overwrites it
				// in both branches. Example: on QQ with an empty figureurl_qq_2, avatar falls back
				// to the icon, and avatar_s becomes figureurl_qq_1 if it is non-empty.
				if(!TextUtils.isEmpty(photo)){
					mAuthInfo.setAvatar(photo);
					mAuthInfo.setAvatar_s(photo);
				}else{
					mAuthInfo.setAvatar(profile);
				}
				if(!TextUtils.isEmpty(photo_s)){
					mAuthInfo.setAvatar_s(photo_s);
				}else{
					mAuthInfo.setAvatar_s(profile);
				}
				// Maps "m" to "1" and "f" to "2". Anything else, null included, becomes "0".
				mAuthInfo.setGender( "m".equals(gender)?"1":"f".equals(gender)?"2":"0");
				mAuthInfo.setNickname(nickName);
				mAuthInfo.setOpenid(openid);
				mAuthInfo.setUserToken(token);

				// Posts only while the soft-referenced callback still exists, sending the AuthInfo
				// as obj with MSG_AUTH_OTHER_LOGIN.
				if(mWeakReference.get().mCallbackSoftReference.get()!=null){
					Message msg = Message.obtain();
					msg.what = MSG_AUTH_OTHER_LOGIN;
					msg.obj = mAuthInfo;
					UIHandler.sendMessage(msg, mWeakReference.get().mCallbackSoftReference.get());
				}
				// Drops the strong context reference once the result has been handled.
				mContext = null;

			} catch (Exception e) {
				// A failure while reading the database or building the message is printed, and no
				// message is sent.
				e.printStackTrace();
			}
		}

		@Override
		public void onCancel(Platform platform, int action) {
		}
	}
}
