/*
 * Hosts the DP SDK's draw-style short video feed as a child fragment, following the same pattern
 * as the drama feed. When the view is created it starts the SDK, and on success it builds draw
 * params, destroys any earlier widget, and commits the new widget's fragment into
 * fragment_container. userVisible keeps the last visibility hint for a widget created later.
 * Resume, pause, hidden and hint changes are passed to the widget's fragment when one exists, and
 * a ShowDJXOrShowDSP event on EventBus marks it not visible.
 */
package com.alvanix.kekedj.ui.module.main.csj

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.FragmentDspVideoMainBinding
import com.alvanix.kekedj.ui.fragment.BaseFragment
import com.alvanix.kekedj.utils.EventPointUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DSPVideoMainFragment : BaseFragment() {
    private var _binding: FragmentDspVideoMainBinding? = null
    lateinit var binding: FragmentDspVideoMainBinding

    private var userVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDspVideoMainBinding.inflate(inflater, container, false)
        // binding is set only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = _binding!!
        // Guards against registering twice when the view is recreated, because EventBus rejects a
        // duplicate registration; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            val fragment =  DSPVideoMainFragment()
            return fragment
        }
    }

    private fun initView() {
        DPSdk.start { isSuccess, message ->
            Log.e("TAG", "start result=$isSuccess, msg=$message")
            // Nothing is placed in the container unless the SDK reports a successful start, and
            // the start result is logged either way.
            if (DPSdk.isStartSuccess()) {
                // drawChannelType(1) is passed as given, and the follow control, channel name and
                // close button are hidden.
                val widgetDrawParams = DPWidgetDrawParams.obtain().drawChannelType(1)
                    .drawChannelType(1)
                    .hideFollow(true)
                    .hideChannelName(true)
                    .hideClose(true,null)

                // Any widget from an earlier start is destroyed before the reference is replaced,
                // so only one stays alive.
                dspWidget?.destroy()
                dspWidget = DPSdk.factory().createDraw(widgetDrawParams)
                // The hint is applied before the commit, so the widget starts with the visibility
                // last reported to this fragment.
                dspWidget?.getFragment()?.setUserVisibleHint(userVisible)
                dspWidget?.let {
                    // Committed at once, and without throwing if the callback arrives after the
                    // state was saved.
                    childFragmentManager.beginTransaction().replace(R.id.fragment_container, it.getFragment())
                        .commitNowAllowingStateLoss()
                }


            }
        }
    }

    /**
     * Null until a successful start, so the safe-call relays below do nothing before then.
     */
    var dspWidget: IDPWidget? = null
    override fun onResume() {
        super.onResume()
        Log.d("TAG", "DSPVideoMainFragment onResume")
        dspWidget?.getFragment()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("TAG", "DSPVideoMainFragment onPause")
        dspWidget?.getFragment()?.onPause()
    }

    /**
     * Stores the hint for a widget not yet created and passes it to an existing one; an exposure
     * event is logged each time the hint becomes true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        Log.d("TAG", "DSPVideoMainFragment setUserVisibleHint $isVisibleToUser")
        dspWidget?.getFragment()?.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser){
            EventPointUtils.postEvent("home_short_video_exposure")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("TAG", "DSPVideoMainFragment onHiddenChanged $hidden")
        dspWidget?.getFragment()?.onHiddenChanged(hidden)
    }

    override fun onDestroy() {
        // The widget is destroyed before unregistering and before super.onDestroy.
        dspWidget?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread and tells the widget's fragment it is not visible, without changing
     * userVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ShowDJXOrShowDSP) {
        dspWidget?.getFragment()?.setUserVisibleHint(false)
    }
}
