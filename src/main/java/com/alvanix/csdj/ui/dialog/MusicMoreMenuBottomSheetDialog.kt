/*
 * Shows a bottom sheet of actions for one song: opening VIP, playing it next, collecting it,
 * downloading it and sharing it. initView fills the title and VIP label, wires each row's click
 * handler, then starts an asynchronous check of the collect status. Network calls go through
 * HttpManager inside coroutines. The status check and the download lookup run in lifecycleScope,
 * while the collect toggle runs in a fresh MainScope after the sheet is dismissed. Play-next
 * rearranges PlayManager's current list, matching the playing song by getsUrl.
 */
package com.alvanix.csdj.ui.dialog

import android.content.Intent
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.R
import com.alvanix.csdj.base_ui.BaseBottomSheetDialogFragment
import com.alvanix.csdj.databinding.DialogMusicMoreMenuBottomSheetBinding
import com.alvanix.csdj.net.HttpManager
import com.alvanix.csdj.ui.activity.OpenVipActivityV3
import com.alvanix.csdj.utils.CommonUtil
import com.alvanix.kekedj.manager.PlayManager
import com.alvanix.kekedj.model.CheckMusic
import com.alvanix.kekedj.model.Song
import com.alvanix.kekedj.utils.AuthUtil
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.ShareUtils
import com.alvanix.kekedj.utils.click
import com.alvanix.preference.PreferencesUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Locale

class MusicMoreMenuBottomSheetDialog(private val song: Song) : BaseBottomSheetDialogFragment<DialogMusicMoreMenuBottomSheetBinding>() {

    override fun getViewBinding(): DialogMusicMoreMenuBottomSheetBinding {
        return DialogMusicMoreMenuBottomSheetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvSong.text = song.title

        // The label reflects the stored user when the sheet opens; the click handler reads the
        // user again at tap time.
        if (PreferencesUtil.getUser(requireContext()).isAllVip)
            binding.tvOpenVip.text = "已开通VIP"
        else
            binding.tvOpenVip.text = "立即充值"

        binding.tvOpenVip.click {
            // The handler continues only when isLogin returns true; non-VIP users get the sheet
            // dismissed before the VIP screen opens.
            if (PreferencesUtil.isLogin(requireContext(), true, "请登录后操作！")) {
                if (PreferencesUtil.getUser(requireContext()).isAllVip) {
                    ToastUtils.showShort("您已开通VIP")
                } else {
                    dismiss()
                    EventPointUtils.postEvent("song_list_more_recharge_click")
                    startActivity(Intent(requireContext(), OpenVipActivityV3::class.java))
                }
            }
        }

        // 下一首播放
        binding.llNext.click {
            EventPointUtils.postEvent("song_list_more_next_click")
            // Example: with list [A,B,C,D] and B playing (index 1), D at index 3 is moved to 2, C
            // at index 2 only gets the toast, and E, which is not in the list, is inserted at 2.
            val currentList = PlayManager.getInstance(requireContext()).currentList
            if (currentList.isEmpty()) {
                // With an empty queue the song becomes the whole list at position 0, and dispatch
                // starts it.
                PlayManager.getInstance(requireContext()).setCurrentList(0, listOf(song))
                PlayManager.getInstance(requireContext()).dispatch()
            } else {
                val nowPlaySong = PlayManager.getInstance(requireContext()).currentSong
                if (nowPlaySong.getsUrl() == song.getsUrl()) {
                    ToastUtils.showShort("当前正在播放")
                    return@click
                }

                // 获取当前播放的index
                val index = currentList.indexOfFirst { it.getsUrl() == nowPlaySong.getsUrl() }

                val songIndex = currentList.indexOf(song)
                if (songIndex == -1) {
                    PlayManager.getInstance(requireContext()).addSong(index + 1, song)
                    ToastUtils.showShort("已添加到下一首播放")
                    return@click
                }

                if (songIndex == index + 1) {
                    ToastUtils.showShort("已添加到下一首播放")
                    return@click
                }

                // 移动歌曲
                PlayManager.getInstance(requireContext()).moveSong(songIndex, index + 1)
                ToastUtils.showShort("已添加到下一首播放")
            }
        }

        // 收藏
        binding.llCollect.click {
            EventPointUtils.postEvent("song_list_more_favorite_click")
            dismiss()
            musicCollect()
        }

        // 下载
        binding.llDownload.click {
            // Checks storage permission with request code 1 and stops here when it is not granted.
            if (!CommonUtil.checkStoragePermission(requireActivity(), 1)) {
                return@click
            }

            val user = PreferencesUtil.getUser(requireContext())
            // Downloading needs a logged-in user; a null user is treated the same as a logged-out
            // one.
            if (user == null || user.isNotLogin) {
                ToastUtils.showShort("亲，要登录才能下载哦~~~")
                return@click
            }

            EventPointUtils.postEvent("song_list_more_download_click")
            getRealDownloadInfo()
        }

        // 分享
        binding.llShare.click {
            EventPointUtils.postEvent("song_list_more_shared_click")
            // Only network songs with a non-blank customId can be shared.
            if (!song.isNet) {
                ToastUtils.showShort("本地歌曲不支持分享")
                return@click
            }

            if (song.customId.isBlank()) {
                ToastUtils.showShort("歌曲信息异常，无法分享！")
                return@click
            }

            // Elements 2, 1 and 0 of the share result are passed to showShareTicket. Any exception
            // here, for example from a shorter array, is swallowed by runCatching and nothing is
            // shown.
            kotlin.runCatching {
                val localShare = ShareUtils.share(requireContext(), 1, song.author, song.title, song.customId)
                AuthUtil.getInstance()
                    .showShareTicket(requireContext(), false, null, false, null, song.photo, localShare[2], localShare[2], localShare[2], localShare[1], localShare[0], 5)

            }
        }

        // 检查收藏状态
        checkMusicCollectStatus()
    }

    private fun checkMusicCollectStatus() {
        lifecycleScope.launch {
            val request = HttpManager.getInstance().requestApiResultHttpBean {
                checkMusicFavsStatus(song.getsUrl())
            } ?: return@launch

            // The code is compared case-insensitively with "true" and "false"; a null code or any
            // other value changes nothing.
            when (request.code?.lowercase(Locale.ROOT)) {
                "true" -> {
                    binding.tvMusicCollect.text = "已收藏"
                    binding.ivMusicCollect.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.app_theme_accent
                        ), PorterDuff.Mode.SRC_IN
                    )
                }

                "false" -> {
                    binding.tvMusicCollect.text = "收藏到歌单"
                }
            }
        }
    }

    /**
     * 获取真实的下载信息 并弹窗显示
     */
    private fun getRealDownloadInfo() {
        // Running in lifecycleScope means the request is cancelled if the dialog is destroyed. A
        // null result shows no dialog.
        lifecycleScope.launch {
            val music = HttpManager.getInstance().requestApi<CheckMusic> {
                getMusicReadyDownload(song.getsUrl())
            }
            if (music == null) {
                return@launch
            }
            val dialog = MusicDownloadInfoTipsDialog(music, song)
            dialog.show(requireActivity().supportFragmentManager)
        }
    }

    private fun musicCollect() {
        // MainScope is not bound to the fragment's lifecycle, so the request continues after the
        // dismiss() that runs before this call. invokeOnCompletion calls dismiss again on success,
        // failure or cancellation.
        MainScope().launch {
            val request = HttpManager.getInstance().requestApiResultHttpBean {
                musicFavs(song.getsUrl())
            }

           // The server toggles the favourite: SUCCESS means it was added and CANCEL_FAVS means it
           // was removed. Other codes show the server message if one exists, and a null response
           // shows nothing.
           when(request?.code) {
                HostConstants.SUCCESS -> {
                    ToastUtils.showShort("收藏成功")
                }
                HostConstants.CANCEL_FAVS -> {
                    ToastUtils.showShort("取消收藏")
                }
                else -> {
                    request?.msg?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }.invokeOnCompletion {
            dismiss()
        }
    }
}
