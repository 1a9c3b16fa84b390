/*
 * Shows one video's detail page. It reads a VideoInfo from the fragment arguments, starts playback
 * in the Jzvd-based player, draws the title with an optional VIP/preview badge, and wires the
 * collect, download and share buttons. Network calls go through onRequest with a list of
 * "key=value" strings, an action name and an HttpOnNextListener; each listener checks the JSON
 * code and either toasts the server message or updates the UI. Downloading is a chain: a
 * ready-check request opens a VIP dialog, its confirm sends the download-action request, and that
 * reply hands the URL to DataServiceUtils. The binding, EventBus registration and player are set
 * up in onCreateView and torn down in onPause and onDestroyView.
 */
package com.alvanix.kekedj.ui.module.main.video.detail

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import cn.jzvd.JZUtils
import cn.jzvd.Jzvd

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.utils.HttpUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.FragmentNewVideoDetailBinding
import com.alvanix.kekedj.eventbus.EventBusType
import com.alvanix.kekedj.model.CheckMusic
import com.alvanix.kekedj.model.VideoInfo
import com.alvanix.kekedj.ui.module.necessary.login.LoginActivity
import com.alvanix.kekedj.utils.AppDialogUtils
import com.alvanix.kekedj.utils.AuthUtil
import com.alvanix.kekedj.utils.DataServiceUtils
import com.alvanix.kekedj.utils.ShareUtils
import com.alvanix.kekedj.utils.VipUtils
import com.alvanix.kekedj.utils.click
import com.alvanix.kekedj.utils.onRequest
import com.alvanix.kekedj.views.RoundBackgroundSpan
import com.alvanix.listeners.HttpOnNextListener
import com.alvanix.model.ParamsConfig
import com.alvanix.preference.PreferencesUtil
import com.alvanix.ui.DialogUtils
import com.alvanix.utils.JsonUtils
import com.alvanix.utils.StringHelper
import com.alvanix.utils.ToastUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.ResponseBody

import org.json.JSONException

/**
 * Hosts the detail UI for the single VideoInfo it was created with; create it through newInstance
 * so the argument bundle is present.
 */
class NewVideoDetailFragment  : Fragment() {
    /**
     * Taken from the arguments in initView. It stays null when the argument is missing or not a
     * VideoInfo; then the button listeners in initView are never attached, and doShared and
     * downLoadVideo return early.
     */
    private var videoInfo: VideoInfo?=null


    /**
     * _binding is the nullable handle cleared in onDestroyView, while binding is the non-null
     * alias used everywhere else; both are assigned in onCreateView before initView runs.
     */
    private var _binding: FragmentNewVideoDetailBinding? = null
    lateinit var binding: FragmentNewVideoDetailBinding

    companion object{
        const val KEY_VIDEO_INFO="VideoInfo"


        /**
         * Stores the VideoInfo with putSerializable under KEY_VIDEO_INFO, so VideoInfo must be
         * Serializable for the bundle to be saved and restored.
         */
        fun newInstance(second:VideoInfo): NewVideoDetailFragment {
            val fragment = NewVideoDetailFragment()
            val bundle=Bundle()
            bundle.putSerializable(KEY_VIDEO_INFO, second)
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding=FragmentNewVideoDetailBinding.inflate(inflater,container,false)
        binding=_binding!!
        // initView reads binding, so it must run after both binding fields are assigned.
        initView()
        return _binding?.root
    }

    private fun initView(){
        // Paired with the unregister in onDestroyView; a recreated view registers again after the
        // previous unregister.
        EventBusType.register(this)
        // Pushes the back button below the status bar by adding the status bar height as its top
        // margin.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ibtnToolbarBack)

        binding.ibtnToolbarBack.click{
            activity?.finish()
        }

        // Safe cast: a missing or foreign argument gives null instead of throwing.
        videoInfo= arguments?.getSerializable(KEY_VIDEO_INFO) as? VideoInfo
        val json=Gson().toJson(videoInfo)
        println("videoInfo$json")

        videoInfo?.let {
            // Order matters: the player starts at once from the argument copy, then the title and
            // date are drawn, then the detail request may restart the player with the server's
            // copy.
            initPlayer(it)
            initData(it)
            getVideoInfo(it)

            binding.llMusicCollect.click(){
                // Collect sends mid value 4, the same value both download requests send.
                dialogCollect(it.getsUrl(),4)
            }

            binding.llMusicDownload.click(){

                doDownload()
            }

            binding.llMusicForwar.click(){
                doShared()
            }
            // 刷新当前的各种状态

            val colorId = if (it.isIs_fav) R.mipmap.icon_play_detail_collect_white_main_select else R.mipmap.icon_play_detail_collect_white_main
            // The first collect icon comes from the argument's is_fav flag; after that,
            // CollectHttpOnNextList swaps it based on the server's reply.
            binding.ivMusicCollect.setImageResource(colorId)
        }
    }


    private fun doShared() {
        if (videoInfo == null) {
            return
        }

        // ShareUtils.share returns an array whose first three entries are passed on below: index 2
        // goes to three parameters, then index 1 and index 0.
        val share = ShareUtils.share(
            requireContext(),
            2,
            videoInfo?.author,
            videoInfo?.title,
            videoInfo?.getsUrl()
        )
        AuthUtil.getInstance().showShareTicket(requireContext(),
            false,
            null,
            false,
            null,
            videoInfo?.photo,
            share[2],
            share[2],
            share[2],
            share[1],
            share[0],
            5)
    }


    /**
     * Returns true only when storage write permission is already held. Otherwise it stores type in
     * AppConfig.showFloatViewType, shows the explanation dialog, starts the request and returns
     * false. Both grant and denial only dismiss that dialog, so the caller's action does not
     * resume and the user must tap again.
     */
    fun checkPermission(type: Int): Boolean {
        if (!AndPermission.hasPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 显示申请权限对话框
            AppConfig.showFloatViewType = type
            val dialog = AppDialogUtils.showQXDialog(requireContext(), type,false)
            // 申请权限
            AndPermission.with(this)
                .requestCode(101)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionListener {
                    override fun onSucceed(requestCode: Int, grantPermissions: List<String>) {
                        dialog?.dismiss()
                    }

                    override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
                        dialog?.dismiss()
                    }
                })
                .rationale { _, rationale ->
                    AppDialogUtils.rationaleDialog(
                        requireContext(),
                        rationale,
                        type
                    )
                }
                .start()
            return false
        }
        return true
    }

    /**
     * First step of the download chain: permission, then a login check, then the ready-check
     * request whose reply is handled by mCheckMusicHttpOnNextList.
     */
    private fun doDownload() {
        if(!checkPermission(1)){
            return
        }

        // 判断用户是否是游客身份
        val myUserInfo=PreferencesUtil.getUser((requireContext()))

        // With no stored user this ends silently. A guest user gets a toast and is sent to
        // LoginActivity.
        if (myUserInfo==null) {
            return
        }
        if(myUserInfo.isNotLogin){
            ToastUtils.showToast("亲，要登录才能下载哦~~~")
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }

        val params = ArrayList<String>()
        params.add("sUrl=" + videoInfo?.getsUrl())
        params.add("mid=" + 4)
        onRequest(params, "download_readyDownload", mCheckMusicHttpOnNextList)
    }

    /**
     * Second step, called from the VIP dialog's confirm. Returns false only when there is no
     * video; every other path returns true, including the guest paths. Unlike doDownload, those
     * guest paths only toast and do not open LoginActivity.
     */
    fun downLoadVideo():Boolean {
        if (videoInfo == null) {
            return false
        }

        // 判断用户是否是游客身份
        val myUserInfo=PreferencesUtil.getUser((requireContext()))

        if (myUserInfo==null){
            return  true
        }
        if(myUserInfo.isNotLogin){
            ToastUtils.showToast("亲，要登录才能下载哦~~~")
            return  true
        }
        val params = ArrayList<String>()
        params.add("sUrl=" + videoInfo?.getsUrl())
        params.add("mid=" + 4)
        onRequest(params,"download_downloadAction", downLoadHttpOnNextList)
        return  true
    }


    /**
     * Handles the ready-check reply. A non-success code toasts the server message, and a body that
     * cannot be parsed toasts a generic failure. Otherwise the dialog is built from the CheckMusic
     * fields.
     */
    val mCheckMusicHttpOnNextList = object : HttpOnNextListener<ResponseBody>() {
        override fun onNext(responseBody: ResponseBody, isGzip: Boolean) {
            // 获取下载信息
            val jsonData = responseBody.string()
            val code = JsonUtils.getCode(jsonData)
            if (! HostConstants.SUCCESS.equals(code)) {
                ToastUtils.showToast(JsonUtils.getMsg(jsonData))
                return
            }

            var checkMusic: CheckMusic? = null
            try {
                // Parse errors are swallowed and treated the same as a null result by the check
                // below.
                checkMusic = JsonUtils.parseJsonData2Obj(jsonData, CheckMusic::class.java) as CheckMusic?
            } catch (ignored: Throwable) {
            }
            if (checkMusic == null) {
                ToastUtils.showToast("获取信息失败！")
                return
            }

            var msg1: String
            var msg2: String?
            var msg3: String?
            if (checkMusic.downMp3 == 1) {
                msg1 = "立即下载"
                msg2 = "取消"
                msg3 = null
            } else {
                msg1 = "开通会员继续下载"
                msg2 = ""
                msg3 = "取消"
            }
            // 对话框
            if (mVipDialog != null) {
                mVipDialog?.dismiss()
            }
            mVipDialog = DialogUtils.showDialogVip(requireContext(),
                false,
                com.alvanix.R.layout.dialog_vip_v2,
                checkMusic.title,
                checkMusic.fileType,
                checkMusic.length,
                checkMusic.size,
                checkMusic.bitrate,
                checkMusic.jfmsg,
                checkMusic.czmsg,
                msg1,
                msg2,
                msg3,
                checkMusic.low_size,
                true,
                object : DialogUtils.DialogOnClickListener {
                    // For any downMp3 value other than 1, confirming does nothing here; the false
                    // result is handed back to DialogUtils.
                    override fun onSure(v: View?): Boolean {
                        if (checkMusic.downMp3 == 1) {
                            downLoadVideo()
                        }
                        return false
                    }

                    override fun onCancel(v: View?): Boolean {
                        return false
                    }
                },
                CompoundButton.OnCheckedChangeListener { _, _ -> })
            mVipDialog?.show()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ToastUtils.showToast(e.message)
        }


    }


    /**
     * Handles the download-action reply. A failure to read the body, or a JSONException from
     * setDownLoadData2, is routed to onError, which toasts the exception message.
     */
    val downLoadHttpOnNextList = object : HttpOnNextListener<ResponseBody>() {
        override fun onNext(responseBody: ResponseBody, isGzip: Boolean) {
            try {
                // 获取下载信息
                val alldata = responseBody.string()
                setDownLoadData2(alldata)
            } catch (e: Exception) {
                e.printStackTrace()
                onError(e)
            }

        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ToastUtils.showToast(e.message)
        }


    }



    /**
     * Registered with the player in initPlayer and checkState and removed in onPause and
     * onDestroyView; none of its callbacks act on the seek bar.
     */
    private val myOnSeekBarChangeListener = object : VideoPlayer.MyOnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
    private val atomicBoolean: AtomicBoolean = AtomicBoolean(false)

    @Throws(JSONException::class)
    private fun setDownLoadData2(jsonData: String): Boolean {
        val code = JsonUtils.getCode(jsonData)
        if (! HostConstants.SUCCESS.equals(code)) {
            ToastUtils.showToast(JsonUtils.getMsg(jsonData))
            return true
        }
        val downUrl = JsonUtils.getByKeyInData(jsonData, "downUrl")
        if (StringHelper.isEmpty(downUrl)) {
            ToastUtils.showToast("无法下载,请检查链接！")
            return true
        }

        // On success the server's message is still shown as a toast before the download starts.
        ToastUtils.showToast(JsonUtils.getMsg(jsonData))
        if (DownloadManager.getInstance()[videoInfo?.lookUrlEmpty] != null
            && DownloadManager.getInstance()[videoInfo?.lookUrlEmpty].extra1 != null) {
            val extra1: Any = DownloadManager.getInstance()[videoInfo?.lookUrlEmpty].extra1
            var data: VideoInfo? = null
            if (extra1 != null) {
                data = extra1 as? VideoInfo
            }
            if (data != null) {
                // The file name comes from the stored record's downloadUrl, but the service is
                // always started with the fresh downUrl from this reply.
                val file = File(DataServiceUtils.videoDownloadPath, HttpUtils.getUrlFileName(data.downloadUrl))
                if (! TextUtils.isEmpty(data.downloadUrl) && file.exists()) {
                    DialogUtils.showDialog2(requireContext(), "", "已经下载过了，是否重新下载？", "确定", "取消", true,object : DialogUtils.DialogOnClickListener {
                        override fun onSure(v: View?): Boolean {
                            DataServiceUtils.doSingleFileVideoService2(requireContext(), true, videoInfo, downUrl)
                            return false
                        }

                        override fun onCancel(v: View?): Boolean {
                            return false
                        }

                    })
                    return false
                }
                DataServiceUtils.doSingleFileVideoService2(requireContext(), true, videoInfo, downUrl)
                return false
            }
        }

        DataServiceUtils.doSingleFileVideoService2(requireContext(), true, videoInfo, downUrl)

        return false
    }



    /**
     * Asks the server for the video's detail using only its sUrl; a new GetVideoInfoHttpOnNextList
     * handles the reply.
     */
    private fun getVideoInfo(videoInfo:VideoInfo) {
        // 得到视频页面的具体信息
        val params = ArrayList<String>()
        params.add("sUrl=" + videoInfo.getsUrl())
        val getVideoInfoHttpOnNextList = GetVideoInfoHttpOnNextList()
        onRequest(params, "video_detail", getVideoInfoHttpOnNextList)
    }

    /**
     * On a success code, parses the data object into a new VideoInfo and runs initPlayer again.
     * That clears saved progress and restarts playback with the server's lookUrlEmpty. Only the
     * player uses this copy; videoInfo, the title and the icons keep the argument values.
     * Non-success codes and any thrown error are ignored silently.
     */
    inner class GetVideoInfoHttpOnNextList : HttpOnNextListener<ResponseBody>() {
        override fun onNext(o: ResponseBody, isGzip: Boolean) {
            try {
                val s=o.string()
                val code = JsonUtils.getCode(s)

                if (! HostConstants.SUCCESS.equals(code)) {
                    return
                }

                val data = JsonUtils.getDataJson(s)

                // 填充页面的控件数据
                val videoBean = GsonUtils.fromJson(data, VideoInfo::class.java)

                initPlayer(videoBean)
            } catch (e: Throwable) {
            }
        }



    }

    /**
     * Writes the publish date and the title. The plain path (white text through VipUtils) is used
     * when isShowTag is false or the video is not is_vip == 1. Otherwise the title gets two orange
     * rounded badges over black text. Any exception in the badge path falls back to the plain
     * path.
     */
    private fun initData(videoInfo: VideoInfo){
        binding.tvPublishDate.text="发布时间："+videoInfo.addtime

        //刷新标题--视频也存在标题vip
        val title2=videoInfo.title
        try {
            if (!isShowTag(videoInfo.uid) || videoInfo.is_vip != 1) {
                binding.tvTopGequ.setTextColor(Color.WHITE)
                VipUtils.setTextVipTag(
                    "视频详情-标题", binding.tvTopGequ, title2,
                    videoInfo.is_vip == 1
                )
            } else {
                binding.tvTopGequ.setTextColor(Color.BLACK)
                val sizeInt = DensityUtil.dp2px(12f)
                // Worked indices for str: 0..5 is " VIP  " (space, V, I, P, two spaces), index 6
                // is the third space, which starts " 试看 " at 6..9, and the title begins at 10.
                // Every setSpan range below depends on this exact layout, so changing these
                // literals means recomputing the offsets.
                val str = " " + "VIP" + "   " + "试看" + " " + title2
                //spannableStringBuilder start
                val spannableStringBuilder=SpannableStringBuilder(str)
                // First badge, range 0 to 6 (end exclusive): orange rounded background, dark text,
                // bold italic, 12dp size.
                spannableStringBuilder.setSpan(
                    RoundBackgroundSpan(
                        Color.parseColor("#F98F1D"),
                        5
                    ), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#262729")), 0,
                    6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD_ITALIC),
                    0,
                    6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(sizeInt), 0, 6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Second badge, range 6 to 10, with the same colours and size but bold only.
                spannableStringBuilder.setSpan(
                    RoundBackgroundSpan(
                        Color.parseColor("#F98F1D"),
                        5
                    ), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Covers only index 5, the second of the three spaces, inside the first badge's
                // range.
                spannableStringBuilder.setSpan(
                    RoundBackgroundSpan(Color.TRANSPARENT, 5), 5, 6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                ) //透明间隔
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#262729")), 6,
                    10,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    6,
                    10,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(sizeInt), 6, 10,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Title text from index 10 to the end is light grey; it gets no size or style
                // span, so it keeps the view's own text size.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#E0E0E0")), 10,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvTopGequ.setText(spannableStringBuilder)
            }
        } catch (e: Exception) {
            binding.tvTopGequ.setTextColor(Color.WHITE)
            VipUtils.setTextVipTag(
                "视频详情-标题", binding.tvTopGequ, title2,
                videoInfo.is_vip == 1
            )
        }

    }


    /**
     * Returns false, meaning no preview badge, when a logged-in user owns the video or has
     * isAllVip; guests and other users get true. An exception thrown here is caught by initData,
     * which then draws the plain title.
     */
    private fun isShowTag(videoUid: String): Boolean {
        // 判断是当前用户否是会员
        val myUserInfo=PreferencesUtil.getUser((activity))

        // 判断如果是自己的就显示真的标签
        if (myUserInfo.isLogin) {
            if (myUserInfo.uid.equals(videoUid)) {
                return false
            }
            if (myUserInfo.isAllVip) {
                return false
            }
        }
        return true
    }


    /**
     * Asks the server to toggle collection for getsUrl; a missing or guest user gets a login toast
     * instead. The server decides whether this adds or removes, and CollectHttpOnNextList reads
     * the outcome from the reply code.
     */
    fun dialogCollect(getsUrl: String, idMidTypeVideo:Int) {
        //简化喜欢

        val myUserInfo=PreferencesUtil.getUser((activity))
        if (myUserInfo==null|| !myUserInfo.isLogin){
            ToastUtils.showToast("您尚未登陆，请先登陆!")
            return
        }
        val params=ArrayList<String>()
        params.add("sUrl=$getsUrl")
        params.add("mid="+idMidTypeVideo)
        val collectHttpOnNextList: HttpOnNextListener<ResponseBody> = CollectHttpOnNextList()
        onRequest(params, "favs_doJob", collectHttpOnNextList)


    }
    /**
     * SUCCESS sets the selected icon and CANCEL_FAVS sets the unselected one; any other code
     * leaves the icon unchanged and shows no toast.
     */
    inner class CollectHttpOnNextList : HttpOnNextListener<ResponseBody>() {
        override fun onNext(t: ResponseBody, isGzip: Boolean) {
            try {
                // Clears any colour filter before the icon is replaced.
                binding.ivMusicCollect.clearColorFilter()
                val result = t.string()
                val code = JsonUtils.getCode(result)
                if (HostConstants.SUCCESS.equals(code)) { // 收藏成功
                    binding.ivMusicCollect.setImageDrawable(requireContext().getDrawable(R.mipmap.icon_play_detail_collect_white_main_select))
                    ToastUtils.showToast("收藏成功")
                } else if (HostConstants.CANCEL_FAVS.equals(code)) { // 取消收藏
                    binding.ivMusicCollect.setImageDrawable(requireContext().getDrawable(R.mipmap.icon_play_detail_collect_white_main))
                    ToastUtils.showToast("取消收藏成功")
                }
            } catch (e: Throwable) {
            }

        }

    }


    /**
     * Called from initView and again with the server copy. Each call resets ParamsConfig.isShowed,
     * clears saved progress for lookUrlEmpty so playback starts from the beginning, and re-enables
     * the controls. When lookUrlEmpty is empty, nothing is set up or started.
     */
    private fun initPlayer(bean:VideoInfo ){
        //初始化播放器
        ParamsConfig.isShowed=false
        JZUtils.clearSavedProgress(activity, bean.lookUrlEmpty) //清除保存的进度
        setPlayEnable(true)
        binding.videoplayer.setOnSeekBarChangeListener(myOnSeekBarChangeListener)

        if (!TextUtils.isEmpty(bean.lookUrlEmpty)){
            //播放视频
            binding.videoplayer.setUp(bean.lookUrlEmpty,bean.title)
            binding.videoplayer.startVideo()
        }

    }

    /**
     * Re-enables the progress bar and start button and re-attaches the seek listener only when the
     * video has a uid, the current user owns it or has isAllVip, and is_vip is 1; every other
     * combination changes nothing.
     */
    private fun checkState() {
        var uid: String? = null
        if (videoInfo != null) {
            uid = videoInfo!!.uid
        }
        var is_vip: Int? = null
        if (videoInfo != null) {
            is_vip = videoInfo!!.is_vip
        }

        val myUserInfo=PreferencesUtil.getUser((activity))
        // 判断是否是自己的视频
        if (uid != null) {
            if (myUserInfo.uid.equals(uid) || myUserInfo.isAllVip) {
                if (is_vip != null) {
                    if (is_vip == 1) { //收费视频并且可操作进度条
                        binding.videoplayer.setOnSeekBarChangeListener(myOnSeekBarChangeListener)
                        setPlayEnable(true)
                    }
                }
            }
        }
    }

    /**
     * Enables or disables the player's progress bar and start button together.
     */
    private fun  setPlayEnable(isEnable:Boolean) {
        binding.videoplayer.progressBar.setEnabled(isEnable);
        binding.videoplayer.startButton.setEnabled(isEnable);
    }


    /**
     * Detaches the seek listener and releases every Jzvd player, so onResume has to start playback
     * again.
     */
    override fun onPause() {
        super.onPause()
        binding.videoplayer.setOnSeekBarChangeListener(null)

        Jzvd.releaseAllVideos()
    }
    override fun onResume() {
        super.onResume()

        // Restarts playback after a pause; any exception from startVideo is swallowed.
        try {
            binding.videoplayer.startVideo()
        } catch (e: Throwable) {
        }
    }

    /**
     * Releases the player and the listener while the binding is still set, then clears
     * keep-screen-on from the host window, nulls _binding and drops the EventBus registration made
     * in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.videoplayer.setOnSeekBarChangeListener(null)
        Jzvd.releaseAllVideos()

        if (activity!=null) {
            activity!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        _binding=null

        EventBusType.unregister(this)
    }

    /**
     * Holds the most recent VIP dialog so the next ready-check reply can dismiss it first.
     */
    var mVipDialog: Dialog?=null


}
