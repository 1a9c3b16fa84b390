/*
 * Hosts the DJX SDK's draw-style drama feed as a child fragment and passes this fragment's
 * lifecycle and visibility on to it. When the view is created it starts the SDK, and in the start
 * callback it builds a detail config and draw params, destroys any earlier widget, and places the
 * new widget's fragment in fragment_container. userVisible keeps the last visibility hint, so a
 * widget created after the hint arrives still receives it. Lifecycle and hint calls reach the
 * widget only while one exists, and a ShowDJXOrShowDSP event on EventBus marks it not visible.
 */
package com.alvanix.kekedj.ui.module.main.csj

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.FragmentDjVideoMainBinding
import com.alvanix.kekedj.ui.fragment.BaseFragment
import com.alvanix.kekedj.utils.EventPointUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DJVideoMainFragment : BaseFragment() {
    /**
     * _binding is the nullable holder, and binding is copied from it in onCreateView, so reading
     * binding before then throws UninitializedPropertyAccessException.
     */
    private var _binding: FragmentDjVideoMainBinding? = null
    lateinit var binding: FragmentDjVideoMainBinding

    private var userVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDjVideoMainBinding.inflate(inflater, container, false)
        binding = _binding!!
        // The isRegistered check stops a second registration, which EventBus rejects, when the
        // view is created again while the fragment lives on; unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDrawWidget()
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            val fragment =  DJVideoMainFragment()
            return fragment
        }


        /**
         * Both values go to the SDK as given: LOCK_SET to DefaultDramaUnlockListener, and FREE_SET
         * to both DJXDramaDetailConfig.obtain and dramaFree.
         */
        const val LOCK_SET = 8
        const val FREE_SET = 5
    }

    private fun initDrawWidget(){
        DJXSdk.start { isSuccess, message, _ ->
            Log.i("TAG","DJXSdk.start success:$isSuccess  message = $message")
            // The work below runs only if the SDK reports a successful start; on failure the
            // result is only logged and the container stays empty.
            if (DJXSdk.isStartSuccess()) {
                //解锁弹窗样式
                val unlockAdMode = DJXDramaUnlockAdMode.MODE_COMMON
                // The ad listener only logs failed ad requests, with the extra map turned into
                // JSON. The drama listener overrides nothing, so the SDK's default callbacks
                // apply.
                val detailConfig = DJXDramaDetailConfig.obtain(
                    unlockAdMode,
                    FREE_SET,
                    DefaultDramaUnlockListener(LOCK_SET, null)
                ).adListener(object : IDJXAdListener() {

                    override fun onDJXAdRequestFail(code: Int, msg: String?, extra: Map<String?, Any?>?) {
                        super.onDJXAdRequestFail(code, msg, extra)
                        Log.e("TAG","onDJXAdRequestFail: p0 = $code, p1 = $msg, p2=${GsonUtils.toJson(extra)}")
                    }
                }).listener(object : IDJXDramaListener() {

                })
                // The channel name and close button are hidden, while the drama info and the drama
                // entry stay shown.
                val djWidgetParams = DJXWidgetDrawParams.obtain().hideChannelName(true)
                    .hideDramaInfo(false)
                    .hideDramaEnter(false)
                    .dramaFree(FREE_SET)
                    .hideClose(true, null)
                    .detailConfig(detailConfig)
                // A widget left from an earlier start callback, for example after the view was
                // recreated, is destroyed before the reference is replaced, so only one stays
                // alive.
                djxWidget?.destroy()
                djxWidget = DJXSdk.factory().createDraw(djWidgetParams)
                djxWidget?.let {
                    // The stored hint is applied before the commit, so the new widget starts with
                    // the visibility last reported to this fragment.
                    it.getFragment()?.setUserVisibleHint(userVisible)
                    // commitNowAllowingStateLoss adds the child fragment synchronously and does
                    // not throw if the callback arrives after the state was saved.
                    childFragmentManager.beginTransaction().replace(R.id.fragment_container, it.getFragment())
                        .commitNowAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Null until a successful SDK start; every relay below uses safe calls, so lifecycle calls
     * made before then do nothing.
     */
    var djxWidget: IDJXWidget? = null
    override fun onResume() {
        super.onResume()
        Log.d("TAG", "DJVideoMainFragment onResume")
        djxWidget?.getFragment()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "DJVideoMainFragment onPause")
        djxWidget?.getFragment()?.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("TAG", "DJVideoMainFragment onHiddenChanged")
        djxWidget?.getFragment()?.onHiddenChanged(hidden)
    }

    /**
     * Records the hint for a widget not yet created and passes it to an existing one. An exposure
     * event is logged each time the hint becomes true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        Log.d("TAG", "DJVideoMainFragment setUserVisibleHint $isVisibleToUser")
        djxWidget?.getFragment()?.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser){
            EventPointUtils.postEvent("home_skit_exposure")
        }
    }

    override fun onDestroy() {
        // The widget is destroyed before unregistering and before super.onDestroy, while this
        // fragment is still in place.
        djxWidget?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Whatever the event contains, the widget's fragment is told it
     * is not visible, and this fragment's own userVisible is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ShowDJXOrShowDSP) {
        djxWidget?.getFragment()?.setUserVisibleHint(false)
    }
}
