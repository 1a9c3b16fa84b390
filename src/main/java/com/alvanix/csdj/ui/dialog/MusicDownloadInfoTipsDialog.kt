/*
 * Shows a bottom sheet with a song's download details from checkMusic and lets the user pick
 * standard or high quality with two check boxes that toggle each other. The download button's
 * label and its click path depend on two per-quality flags: low_act for standard and downMp3 for
 * high. When the chosen quality's flag is 1, getDownLoadUrl requests a download URL and hands it
 * to CommonUtil.startMusicDownload. Otherwise the dialog posts a tracking event and opens
 * OpenVipActivityV3.
 */
package com.alvanix.csdj.ui.dialog

import android.content.Intent
import android.widget.Toast
import com.alvanix.csdj.base_ui.BaseBottomSheetDialogFragment
import com.alvanix.csdj.databinding.DialogMusicDownloadInfoTipsBinding
import com.alvanix.csdj.models.DownloadUrlInfo
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.activity.OpenVipActivityV3
import com.alvanix.csdj.utils.CommonUtil
import com.alvanix.kekedj.model.CheckMusic
import com.alvanix.kekedj.model.Song
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.click
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MusicDownloadInfoTipsDialog(
    val checkMusic: CheckMusic,
    val song: Song
) : BaseBottomSheetDialogFragment<DialogMusicDownloadInfoTipsBinding>() {
    override fun getViewBinding(): DialogMusicDownloadInfoTipsBinding {
        return DialogMusicDownloadInfoTipsBinding.inflate(layoutInflater)
    }

    /**
     * Fills the views straight from checkMusic fields without formatting, then wires the check
     * boxes and both buttons.
     */
    override fun initView() {
        binding.apply {
            tvTitle.text = checkMusic.title
            tvMusicKb.text = checkMusic.bitrate
            tvMusicSize.text = checkMusic.size
            tvMusicTime.text = checkMusic.length
            tvTop.text = checkMusic.czmsg
            tvBottom.text = checkMusic.jfmsg
            cbLow.text = "标准音质（" + checkMusic.low_size+"/MP3）"
            cbHeight.text = "高清音质（" + checkMusic.size+"/MP3）"
            //判断可以免费下载 还是开通会员下载
            if (checkMusic.downMp3 == 1) {
                // Before any box is touched, the label follows downMp3, the high-quality flag.
                tvLeft.text = "立即下载"
            } else {
                tvLeft.text = "开通会员继续下载"
            }

            // 双向选中互斥的功能
            cbLow.setOnCheckedChangeListener { _, isChecked ->
                cbHeight.isChecked = !isChecked
                //判断可以免费下载 还是开通会员下载
                if (checkMusic.low_act == 1) {
                    tvLeft.text = "立即下载"
                } else {
                    tvLeft.text = "开通会员继续下载"
                }
            }
            // Checking or unchecking one box sets the other to the opposite state. When cbLow
            // changes, it sets cbHeight, which runs this listener. This listener writes the label
            // first, and the cbLow listener then overwrites it, so the label ends up matching the
            // box the user touched.
            cbHeight.setOnCheckedChangeListener { _, isChecked ->
                cbLow.isChecked = !isChecked
                //判断可以免费下载 还是开通会员下载
                if (checkMusic.downMp3 == 1) {
                    tvLeft.text = "立即下载"
                } else {
                    tvLeft.text = "开通会员继续下载"
                }
            }

            //去下载逻辑
            tvLeft.click {
                // Both boxes can be unchecked only before the user touches either one.
                if (!cbLow.isChecked && !cbHeight.isChecked) {
                    Toast.makeText(context, "请选择下载的音乐类型", Toast.LENGTH_SHORT).show()
                } else {
                    // The dialog closes first, so it closes on every path below.
                    dismiss()
                    val isLowMedia = cbLow.isChecked
                    //判断可以免费下载 还是开通会员下载
                    if (checkMusic.downMp3 == 1 || checkMusic.low_act == 1) {
                        // The chosen quality's own flag decides the path. For example, with
                        // downMp3=0 and low_act=1, picking high quality passes the outer check but
                        // still ends on the membership page.
                        if (isLowMedia) {
                            //判断可以免费下载 还是开通会员下载
                            if (checkMusic.low_act == 1) {
                                getDownLoadUrl(song, true)
                            } else {
                                //打点
                                val map = mapOf("song_name" to song.title, "song_sUrl" to song.getsUrl())
                                // The event records the song title and its sUrl, the same value
                                // sent when requesting the download URL.
                                EventPointUtils.postEvent("download_popup_membership_continue_click", map)

                                //跳转去会员开通页面
                                startActivity(
                                    Intent(context, OpenVipActivityV3::class.java))
                            }
                        } else {
                            // 下载高清的 （有免费就免费，没有就下载不了限制会员）
                            if (checkMusic.downMp3 == 1) {
                                getDownLoadUrl(song, false)
                            } else {
                                //打点
                                val map = mapOf("song_name" to song.title, "song_sUrl" to song.getsUrl())
                                EventPointUtils.postEvent("download_popup_membership_continue_click", map)


                                startActivity(
                                    Intent(context, OpenVipActivityV3::class.java))
                            }

                        }
                    } else {

                        //打点
                        val map = mapOf("song_name" to song.title, "song_sUrl" to song.getsUrl())
                        // This path runs when neither flag is 1, so no choice can be downloaded
                        // for free.
                        EventPointUtils.postEvent("download_popup_membership_continue_click", map)


                        startActivity(
                            Intent(context, OpenVipActivityV3::class.java))
                    }
                }
            }
            // The right button only closes the dialog.
            tvRight.click { dismiss() }
        }
    }

    /**
     * Runs the request in a fresh MainScope, so the download starts after the dialog has already
     * been dismissed.
     */
    fun getDownLoadUrl(song: Song, isLow: Boolean) {
        MainScope().launch {
            val result = HttpManager.getInstance().requestApi<DownloadUrlInfo> {
                // Sends 1 to request standard quality and 0 for high quality, along with the
                // song's sUrl.
                ApiClient.getApis.getDownloadUrlInfo(if (isLow) 1 else 0, song.getsUrl(), 5)
            }
            // If requestApi returns null, a null URL is passed on to startMusicDownload.
            CommonUtil.startMusicDownload(result?.downUrl, song)
        }
    }

}
