/*
 * Holds shared UI helpers whose work centres on the current top screen or a given Context: a test
 * of whether a time falls within the device's local day, the support-chat launch, a dialog that
 * opens this app's system settings, a storage-permission check and song downloads. The support
 * path goes openQQClient → isQQClientAvailable, which falls back to showAppSettingsDialog when the
 * installed-package list looks withheld. Downloads go startMusicDownload → downloadStart, checking
 * the download manager's record first and asking before downloading a file that still exists
 * again. The object keeps no state of its own; checkStoragePermission writes
 * AppConfig.showFloatViewType.
 */
package com.alvanix.csdj.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.db.DownloadManager
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.kekedj.model.Song
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity
import com.alvanix.kekedj.utils.AppDialogUtils
import com.alvanix.kekedj.utils.DataServiceUtils
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.ui.DialogUtils
import com.alvanix.utils.PermissionParams
import com.alvanix.utils.ToastUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener
import java.io.File
import java.util.Calendar

object CommonUtil {


    /**
     *  判断指定时间是否在当前日期的时间范围内
     */
    fun isWithinCurrentDateRange(timestamp: Long): Boolean {
        // The Calendar uses the default time zone, so "today" means the device's local day.
        val calendar = Calendar.getInstance()

        // 设置当前日期的开始时间（00:00:00.000）
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val dayStartTime = calendar.timeInMillis

        // 设置当前日期的结束时间（23:59:59.999）
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        // The same calendar is reused and only its time fields change, so both ends fall on the
        // same date; the range is inclusive, so 23:59:59.999 today is inside and 00:00:00.000
        // tomorrow is not.
        val dayEndTime = calendar.timeInMillis

        // 判断指定时间是否在当前日期的时间范围内
        return timestamp in dayStartTime..dayEndTime
    }

    /**
     * 跳转联系客服QQ弹窗
     */
    fun openQQClient(context: Context) {
        // 权限判断
        if (!isQQClientAvailable(context)) return
        // The click event is posted only after a client was found.
        EventPointUtils.postEvent("recharge_center_contact_support_click")
        // 这里的uin对应目标客服QQ
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001234")
        )
        // Starts the chat only when GoodDetailActivity.isValidIntent accepts the intent; otherwise
        // nothing happens and no message is shown.
        if (GoodDetailActivity.isValidIntent(context, intent)) {
            context.startActivity(intent)
        }
    }

    /**
     * 判断安装了qq客户端
     */
    fun isQQClientAvailable(context: Context): Boolean {
        val packageInfo: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
        // A package list with at most one entry is taken to mean the app-list permission is
        // withheld, so it posts an event and sends the user to settings instead of showing the
        // not-installed toast.
        if (packageInfo.size <= 1) {
            EventPointUtils.postEvent("recharge_center_contact_support_click_not_permission")
            // 权限
            showAppSettingsDialog(context, context.getString(R.string.install_app_list_permission_desc));
            return false
        }
        val len = packageInfo.size
        // Linear, case-insensitive scan over three package names; the first match returns true.
        for (i in 0..<len) {
            val pn = packageInfo[i].packageName
            if (pn.equals("com.tencent.qqlite", true) || pn.equals("com.tencent.mobileqq", true) || pn.equals("com.tencent.tim", true)) {
                return true
            }
        }
        // Shown only when the list was readable but no package matched.
        ToastUtils.showToast("请先安装QQ")
        return false
    }

    /**
     * 显示去设置对话框。用于在权限被拒绝时，让用户去应用设置页面手动授权。
     *
     * @param context 上下文对象，用于启动新的Activity
     * @param msg     弹窗展示的消息
     */
    fun showAppSettingsDialog(context: Context, msg: String) {
        // The positive button opens this app's detail page in system settings, and the negative
        // button only dismisses.
        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.request_permission))
            .setMessage(msg)
            .setPositiveButton("去设置") { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with this app's own package name targets its settings page.
                intent.setData(Uri.fromParts("package", context.packageName, null))
                context.startActivity(intent)
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
        builder.show()
    }

    /**
     * 文件读取权限检查
     * @param context 上下文对象，用于权限请求和弹窗
     * @param type 用于区分不同的权限请求
     */
    fun checkStoragePermission(context: Activity, type: Int): Boolean {
        var isPermission = true
        // 检查是否拥有存储权限
        if (!AndPermission.hasPermission(context, *PermissionParams.getStoragePermissionsWrite())) {
            // Writes the shared AppConfig.showFloatViewType before any dialog appears.
            AppConfig.showFloatViewType = type
            isPermission = false
            val dialog = AppDialogUtils.showQXDialog(context, type, false)
            // A one-element array acts as a mutable holder, so both callbacks can dismiss
            // whichever dialog is currently shown.
            val dialogs = arrayOf(dialog)
            AndPermission.with(context).requestCode(101).permission(*PermissionParams.getStoragePermissionsWrite()).callback(object : PermissionListener {
                override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
                    AppDialogUtils.dismiss(dialogs)
                }

                override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>) {
                    AppDialogUtils.dismiss(dialogs)
                    // After a denial, the dialog is shown again with the third argument true and
                    // stored in the slot, so a later callback dismisses this new one.
                    val dialog = AppDialogUtils.showQXDialog(context, type, true)
                    dialogs[0] = dialog
                }
            }).rationale { requestCode, rationale ->
                AppDialogUtils.rationaleDialog(context, rationale, type)
            }.start()
        }
        return isPermission
    }

    fun startMusicDownload(downUrl: String?, song: Song) {
        // The top activity is the context for the dialog and the download service.
        val activity = ActivityUtils.getTopActivity()
        // A null or blank URL stops here with a toast before any lookup.
        if (downUrl == null || downUrl.isBlank()) {
            com.blankj.utilcode.util.ToastUtils.showShort("下载地址错误，请检查链接！")
            return
        }
        // The record is looked up by song.tingUrl, not by downUrl, and its extra1 is expected to
        // hold a Song.
        val download = DownloadManager.getInstance().get(song.tingUrl)
        if (download != null && download.extra1 != null) {
            val downloadSong = download.extra1 as? Song
            if (downloadSong == null) {
                downloadStart(activity, downloadSong, downUrl)
                return
            }
            // 已经下载过了
            val lastFile = File(downloadSong.path)
            // If the earlier file is gone, it downloads again without asking.
            if (!lastFile.exists()) {
                downloadStart(activity, downloadSong, downUrl)
                return
            }
            // 判断是否已经下过载了
            DialogUtils.showDialog2(
                activity, "", "已经下载过了，是否重新下载？", "确定", "取消", true,
                object : DialogUtils.DialogOnClickListener {
                    // Confirming starts the download again with the stored Song.
                    override fun onSure(v: View): Boolean {
                        downloadStart(activity, downloadSong, downUrl)
                        return false
                    }

                    override fun onCancel(v: View): Boolean {
                        return false
                    }
                }
            ).show()
        } else {
            // With no record or no extra, the Song passed in is downloaded.
            downloadStart(activity, song, downUrl)
        }
    }

    private fun downloadStart(context: Activity, downloadSong: Song?, downUrl: String) {
        com.blankj.utilcode.util.ToastUtils.showShort("后台下载中，请耐心等待下载完成！")
        // Both the progress and result callbacks are empty, so nothing here reacts to the outcome
        // beyond the toast.
        DataServiceUtils.doSingleFileService2(context, true, downloadSong, downUrl, { token, progress ->

        }, { token, isSuccess ->

        })
    }
}
