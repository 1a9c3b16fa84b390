/*
 * Keeps DJ-list page data in LiveData and sends the follow request for a DJ. attentionDj is a
 * suspend function, so it must run in a coroutine. It returns true when the server reports a
 * follow, false when it reports an unfollow, and null when the user is not logged in, targets
 * themselves, or gets any other response.
 */
package com.alvanix.kekedj.ui.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.HttpManager
import com.alvanix.kekedj.model.DJInfo
import com.alvanix.preference.PreferencesUtil

class DJListViewModel : ViewModel() {
    /**
     * No method of this class posts to it; observers receive whatever other code sets.
     */
    val pageDataLiveData = MutableLiveData<DJListPageBean>()

    suspend fun attentionDj(context: Context, djInfo: DJInfo): Boolean? {
        if (!PreferencesUtil.isLogin(context, true, "请登陆后操作！")) {
            return null
        }

        // Comparing the stored user's uid with the DJ id stops users following themselves.
        if (PreferencesUtil.getUser(context).uid == djInfo.id) {
            ToastUtils.showShort("你无时无刻都在关注自己")
            return null
        }

        val apiResultHttpBean = HttpManager.getInstance().requestApiResultHttpBean {
            attentionDj(djInfo.id)
        }
        // The same request can both follow and unfollow, so the result code tells which happened.
        if (apiResultHttpBean?.code == HostConstants.SUCCESS) {
            ToastUtils.showShort("关注成功")
            return true
        } else if (apiResultHttpBean?.code == HostConstants.CANCEL_FAVS) {
            ToastUtils.showShort("已取消关注")
            return false
        }
        // A null response or any other code returns null without a toast.
        return null
    }

}
