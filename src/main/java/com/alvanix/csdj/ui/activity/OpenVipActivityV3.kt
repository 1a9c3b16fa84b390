/*
 * Shows a membership purchase screen with VIP and SVIP tabs, loads plan lists from the combo API,
 * and creates WeChat or Alipay orders for the chosen plan. initView wires the listeners, then
 * initData fetches plans on an IO thread and clicks a tab. The tab handler fills the adapter,
 * picks a default row and fires the item click listener, which updates the price, quota and tips
 * text through the shared selectedItem field. A countdown timer rewrites two clock labels each
 * second, and a scroll listener swaps the inline and bottom submit groups. After a paid order, by
 * the Alipay callback or a SUCCESS PayEvent, the user profile is refetched and saved, and the
 * activity finishes.
 */
package com.alvanix.csdj.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bytedance.sdk.djx.core.business.view.rv.decoration.LinearItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.alvanix.api.HostConstants
import com.alvanix.config.AppConfig
import com.alvanix.csdj.R
import com.alvanix.csdj.databinding.ActivityOpenVip3Binding
import com.alvanix.csdj.net.ApiClient
import com.alvanix.csdj.utils.CommonUtil
import com.alvanix.kekedj.manager.PlayManager
import com.alvanix.kekedj.model.VipCharge
import com.alvanix.kekedj.ui.module.main.PolicyActivity
import com.alvanix.kekedj.ui.module.vip.cardpager.PayEvent
import com.alvanix.kekedj.utils.EventPointUtils
import com.alvanix.kekedj.utils.VipChargeUtil
import com.alvanix.kekedj.utils.click
import com.alvanix.preference.PreferencesUtil
import jp.wasabeef.glide.transformations.CropCircleTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenVipActivityV3 : AppCompatActivity() {
    private val binding by lazy { ActivityOpenVip3Binding.inflate(layoutInflater) }
    private val adapter by lazy { ComboAryDTOAdapter() }
    /**
     * Plans of the first combo group in the API response; null until initData succeeds, and pushed
     * into the adapter each time the VIP tab is clicked.
     */
    var vipComboAryDTOList: List<VipCharge.ComboDTO.ComboAryDTO>? = null
    /**
     * Plans of the last combo group; if the response holds only one group, this list comes from
     * the same group as vipComboAryDTOList.
     */
    var svipComboAryDTOList: List<VipCharge.ComboDTO.ComboAryDTO>? = null
    /**
     * Single reusable progress dialog; null while no dialog is shown, because hideProgressDialog
     * clears it and showProgressDialog builds a new one.
     */
    private var progressDialog: Dialog? = null
    /**
     * Gift mode changes the default plan: the plan whose id matches recharge_id is preselected and
     * decides which tab opens, instead of the fixed ids 3 and 6.
     */
    private val isGift by lazy { intent.getBooleanExtra("isGift", false) }
    private val recharge_id by lazy { intent.getStringExtra("recharge_id") }

    /**
     * The popup config countdown is in seconds, so 600 becomes 600,000 ms; if reading it throws,
     * the error is logged and DEFAULT_COUNT_DOWN_TIME is used.
     */
    private val countdownTime: Long by lazy {
        runCatching {
            PreferencesUtil.getGiftPopupConfig(this).countdown * 1000L
        }.onFailure { it.printStackTrace() }.getOrNull()
            ?: DEFAULT_COUNT_DOWN_TIME
    }

    /**
     * countdownTime is read when the timer is first used, after onCreate has begun, so any failure
     * reading the popup config falls back to DEFAULT_COUNT_DOWN_TIME. Ticks come once per second.
     */
    private val countDownTimer by lazy { object : CountDownTimer(countdownTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the partial second: for 3,725,000 ms left, totalSeconds is
            // 3725, giving 1 hour, 2 minutes and 5 seconds, shown as 01:02:05 in both labels.
            val totalSeconds = millisUntilFinished / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val remainingSeconds = totalSeconds % 60

            binding.run {
                tvXsyhTime.text = "%02d:%02d:%02d".format(hours, minutes, remainingSeconds)
                tvXsyhTimeBottom.text =
                    "%02d:%02d:%02d".format(hours, minutes, remainingSeconds)
            }
        }

        override fun onFinish() {
            // Finishing only cancels the timer, so the labels keep the text written by the last
            // tick.
            cancelCountDownTimer()
        }
    } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onMessageEvent receives a PayEvent
        // only while this screen exists.
        EventBus.getDefault().register(this)

        EventPointUtils.postEvent("gift_open_vip_exposure")

        PreferencesUtil.setCloseGiftTipsDialog(this, true)
        initView()
    }

    private fun initView() = binding.run {
        BarUtils.transparentStatusBar(this@OpenVipActivityV3)
        BarUtils.addMarginTopEqualStatusBarHeight(tvBack)
        ivToQQService.click {
            CommonUtil.openQQClient(this@OpenVipActivityV3)
        }
        recyclerView.adapter = adapter
        // Adds 7dp of transparent spacing between plan rows.
        recyclerView.addItemDecoration(
            LinearItemDecoration(
                0,
                DensityUtil.dp2px(7f),
                getColor(android.R.color.transparent)
            )
        )

        // Shared selection handler. Besides user taps, both tab handlers call it directly to apply
        // their default row, so selectedItem, both submit labels, the quota text and the auto
        // charge tips stay in step with the checked row.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckPosition(position)
            // selectedItem is the field clSubmit reads; the analytics event logs it serialized to
            // JSON.
            selectedItem = adapter.getItem(position)
            EventPointUtils.postEvent(
                "recharge_center_package_selection",
                mapOf("comboAryDTO_json" to GsonUtils.toJson(selectedItem))
            )
            // Both submit labels get the same text, so the inline button and the sticky bottom
            // button show one price.
            SpanUtils.with(tvSubmit)
                .append("确认协议并以 ¥ ")
                .append("${selectedItem?.price}元")
                .setFontSize(16, true)
                .setBold()
                .append(" 支付")
                .create()

            SpanUtils.with(tvSubmitBottom)
                .append("确认协议并以 ¥ ")
                .append("${selectedItem?.price}元")
                .setFontSize(16, true)
                .setBold()
                .append(" 支付")
                .create()

            // Fills the format string with the plan's low and high quality download counts; a null
            // field is passed as a null argument.
            tvffgqxzDesc.text = String.format(
                getString(R.string.music_download_number_des),
                selectedItem?.low_down?.toString(),
                selectedItem?.hd_down?.toString()
            )

            tvAutoChargeTips.text = String.format(
                getString(R.string.auto_charge_tips),
                selectedItem?.price
            )
        }

        tvBack.click { finish() }

        tvGmxz.click {

        }

        // The VIP tab restyles the header, the tabs and the submit button for VIP, swaps in the
        // VIP plan list and selects a default row.
        tvVipTab.click {
            EventPointUtils.postEvent("recharge_center_vip_package_selection")
            switchTopInfo(true)
            switchBottomInfo(true)
            tvVipTab.isSelected = true
            tvSvipTab.isSelected = false
            tvVipTab.alpha = 1f
            tvSvipTab.alpha = 0.5f
            vipTabLine.isVisible = true
            svipTabLine.isInvisible = true

            tvSubmit.setTextColor(getColor(R.color.white))
            clSubmit.setBackgroundResource(R.drawable.bg_open_vip_submit)
            tvXsyhTitle.setTextColor(getColor(R.color.color_f98f1d))
            tvXsyhTime.setTextColor(getColor(R.color.color_f98f1d))

            // setNewData resets the adapter's checked index to 0 before the default below is
            // applied.
            adapter.setNewData(vipComboAryDTOList)
            val itemIds = adapter.data.map { it.id.toString() }
            // The default row is plan id 3 normally, or the plan matching recharge_id in gift
            // mode. indexOf gives -1 when the id is absent, and the range check turns that into 0;
            // for ids [1, 3, 5] the result is 1.
            val checkedPos = if (!isGift) itemIds.indexOf("3") else {
                val index = itemIds.indexOf(recharge_id)
                index
            }.let {
                if (it < 0 || it >= adapter.data.size) 0 else it
            }
            adapter.setCheckPosition(checkedPos)
            // Calls the listener registered above with a null view, so the selection side effects
            // run as if the row had been tapped.
            adapter.onItemClickListener.onItemClick(adapter, null, checkedPos)
            recyclerView.scrollToPosition(checkedPos)
        }

        // The SVIP tab mirrors the VIP handler, with SVIP styling and plan id 6 as the normal
        // default.
        tvSvipTab.click {
            EventPointUtils.postEvent("recharge_center_svip_package_selection")
            switchTopInfo(false)
            switchBottomInfo(false)
            tvVipTab.isSelected = false
            tvSvipTab.isSelected = true
            tvSvipTab.alpha = 1f
            tvVipTab.alpha = 0.5f
            vipTabLine.isInvisible = true
            svipTabLine.isVisible = true

            tvSubmit.setTextColor(getColor(R.color.color_531f08))
            clSubmit.setBackgroundResource(R.drawable.bg_open_svip_submit)
            tvXsyhTitle.setTextColor(getColor(R.color.color_e0d2b2))
            tvXsyhTime.setTextColor(getColor(R.color.color_e0d2b2))
            adapter.setNewData(svipComboAryDTOList)
            val itemIds = adapter.data.map { it.id.toString() }
            val checkedPos = if (!isGift) itemIds.indexOf("6") else {
                val index = itemIds.indexOf(recharge_id)
                index
            }.let {
                if (it < 0 || it >= adapter.data.size) 0 else it
            }
            adapter.setCheckPosition(checkedPos)
            adapter.onItemClickListener.onItemClick(adapter, null, checkedPos)
            recyclerView.scrollToPosition(checkedPos)
        }

        // Set before the listeners are attached, so at startup no event is posted and cbAlipay is
        // not touched.
        cbWx.isChecked = true
        // The two boxes are kept opposite. Checking Alipay unchecks WeChat, whose listener then
        // sets Alipay to true again; that is no change, so the chain stops. One tap therefore
        // posts both click events.
        cbWx.setOnCheckedChangeListener { _, isChecked ->
            cbAlipay.isChecked = isChecked.not()
            EventPointUtils.postEvent("recharge_center_wechat_pay_click")
        }
        cbAlipay.setOnCheckedChangeListener { _, isChecked ->
            cbWx.isChecked = isChecked.not()

            EventPointUtils.postEvent("recharge_center_alipay_click")
        }
        llAlipayApply.click {
            cbAlipay.performClick()
        }
        llWxApply.click {
            cbWx.performClick()
        }

        // Submitting needs a selected plan, and a check on each visible policy box; otherwise a
        // toast is shown and no order is created.
        clSubmit.click {
            if (selectedItem == null) {
                ToastUtils.showShort("请选择一个套餐")
                return@click
            }

            if (cbPolicy.isVisible && !cbPolicy.isChecked) {
                ToastUtils.showShort("请先阅读并同意《熊猫DJ充值协议》")
                return@click
            }

            if (cbPolicyBottom.isVisible && !cbPolicyBottom.isChecked) {
                ToastUtils.showShort("请先阅读并同意《熊猫DJ充值协议》")
                return@click
            }

            EventPointUtils.postEvent("recharge_center_immediate_pay_click")

            // While music is playing, the order carries relation id 5 and the current song URL;
            // otherwise both are null.
            lifecycleScope.launch {
                val isPlaying = PlayManager.getInstance(this@OpenVipActivityV3).isPlaying()
                val isWeChat = cbWx.isChecked
                // The WeChat path shows no dialog and has no completion callback here; its result
                // arrives as a PayEvent handled by onMessageEvent.
                if (isWeChat) {
                    VipChargeUtil.getInstance().createWeChatOrder(
                        comboAryDTOId = "${selectedItem?.id}",
                        relation_id = if (!isPlaying) null else "5",
                        playSong = if (!isPlaying) null else PlayManager.getInstance(this@OpenVipActivityV3).getCurrentSong().getsUrl()
                    )
                } else {
                    // Alipay blocks the screen with a dialog that cannot be cancelled until the
                    // callback hides it.
                    showProgressDialog("正在创建订单...")
                    VipChargeUtil.getInstance().createAlipayOrder(
                        comboAryDTOId = "${selectedItem?.id}",
                        relation_id = if (!isPlaying) null else "5",
                        playSong = if (!isPlaying) null else PlayManager.getInstance(this@OpenVipActivityV3).getCurrentSong().getsUrl()
                    ) {
                        // The callback receives false on failure. Each exit path hides the dialog,
                        // and only a logged-in user gets the profile refetch.
                        if (!it) {
                            hideProgressDialog()
                            return@createAlipayOrder
                        }
                        if (!PreferencesUtil.isLogin(
                                this@OpenVipActivityV3,
                                false,
                                "请登录后操作！"
                            )
                        ) {
                            hideProgressDialog()
                            return@createAlipayOrder
                        }

                        getUserInfoData()
                        hideProgressDialog()
                    }
                }
            }
        }

        // The bottom button reuses the inline button's checks and order logic.
        clSubmitBottom.click {
            clSubmit.performClick()
        }

        // Tapping the agreement span opens PolicyActivity from the current top activity with the
        // recharge agreement URL; updateDrawState colors the link and removes its underline.
        tvPolicy.text = SpanUtils.with(tvPolicy)
            .append("开通会员代表您接受阅读")
            .append("《熊猫DJ充值协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.getTopActivity().startActivity(
                        Intent(
                            this@OpenVipActivityV3,
                            PolicyActivity::class.java
                        )
                            .putExtra("url", AppConfig.APP_CHONGZHI_XIEYI)
                            .putExtra("title", "充值协议")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.color_f98f1d)
                    ds.isUnderlineText = false
                }
            })
            .create()

        // Same agreement span for the bottom policy text.
        tvPolicyBottom.text = SpanUtils.with(tvPolicyBottom)
            .append("开通会员代表您接受阅读")
            .append("《熊猫DJ充值协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityUtils.getTopActivity().startActivity(
                        Intent(
                            this@OpenVipActivityV3,
                            PolicyActivity::class.java
                        )
                            .putExtra("url", AppConfig.APP_CHONGZHI_XIEYI)
                            .putExtra("title", "充值协议")
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.color_f98f1d)
                    ds.isUnderlineText = false
                }
            })
            .create()

        // Only user presses are mirrored to the other box. A change made in code leaves isPressed
        // false, so the two listeners do not echo back and forth.
        cbPolicy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                cbPolicyBottom.isChecked = isChecked
            }
        }
        cbPolicyBottom.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                cbPolicy.isChecked = isChecked
            }
        }

        // The upgrade button simply switches to the SVIP tab.
        btnVipToSvip.click {
            tvSvipTab.performClick()
        }


        // The listeners above must exist before initData clicks a tab, because the tab handler
        // invokes the item click listener.
        initData()

        // Shows the cached user's avatar cropped to a circle, with the same drawable for
        // placeholder and error.
        val user = PreferencesUtil.getUser(this@OpenVipActivityV3)
        Glide.with(this@OpenVipActivityV3)
            .load(user.photo).asBitmap()
            .transform(CropCircleTransformation(this@OpenVipActivityV3))
            .diskCacheStrategy(DiskCacheStrategy.RESULT)
            .placeholder(R.drawable.ic_default3item)
            .error(R.drawable.ic_default3item)
            .into(ivHeader)
        tvUserName.text = user.nickname
        // The VIP layout shows until initData selects a tab.
        switchTopInfo(true)
        switchBottomInfo(true)

        // Initial submit text before any plan is selected; the item click listener replaces it
        // once data loads.
        SpanUtils.with(tvSubmit)
            .append("确认协议并以 ¥ ")
            .append("${selectedItem?.price}元")
            .setFontSize(16, true)
            .setBold()
            .append(" 支付")
            .create()
        SpanUtils.with(tvSubmitBottom)
            .append("确认协议并以 ¥ ")
            .append("${selectedItem?.price}元")
            .setFontSize(16, true)
            .setBold()
            .append(" 支付")
            .create()

        // First access creates the lazy timer, and countdownTime is read at this point.
        countDownTimer.start()

        // Once scrolled past the top of the inline submit button, the bottom group replaces the
        // inline group; with top 800 and scrollY 820 the bottom group shows.
        contentNestScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val isShowBottomSubmit = clSubmit.top <= scrollY
            bottomSubmitGroup.isVisible = isShowBottomSubmit
            submitGroup.isVisible = isShowBottomSubmit.not()
        })
    }

    /**
     * Redraws the header for the current tab from the freshly saved user, then closes the screen.
     */
    private fun refreshUserData() {
        switchTopInfo(binding.tvVipTab.isSelected)
        finish()
    }

    /**
     * Cancels the dialog and drops the reference so the next show builds a fresh one.
     */
    private fun hideProgressDialog() {
        progressDialog?.cancel()
        progressDialog = null
    }

    /**
     * Reuses an existing dialog if present. It cannot be dismissed by touch or back, so callers
     * must call hideProgressDialog.
     */
    private fun showProgressDialog(msg: String) {
        if (progressDialog == null) {
            progressDialog = Dialog(this, R.style.Translucent_NoTitle)
        }
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
        progressDialog?.setContentView(ProgressBar(this@OpenVipActivityV3))
        progressDialog?.show()
    }

    /**
     * Stops the timer so onTick no longer writes to the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDownTimer()
        EventBus.getDefault().unregister(this)
    }

    private fun cancelCountDownTimer() {
        countDownTimer.cancel()
    }

    /**
     * The bottom VIP and SVIP groups are never visible together.
     */
    private fun switchBottomInfo(isVip: Boolean) = binding.run {
        groupVipBottom.isVisible = isVip
        groupSvipBottom.isVisible = isVip.not()
    }

    /**
     * Runs on lifecycleScope, so the request is cancelled with the activity. A network exception
     * is only logged, leaving both lists null and no tab clicked.
     */
    private fun initData() = lifecycleScope.launch {
        val bean = try {
            withContext(Dispatchers.IO) {
                (ApiClient.getApis.getCombov2())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@launch
        }
        // A non-success code shows the server message and missing data shows a toast; in both
        // cases no tab is clicked.
        if (bean.code != HostConstants.SUCCESS) {
            ToastUtils.showShort(bean.msg)
            return@launch
        }
        val dataDTO = bean.data

        if (dataDTO == null) {
            ToastUtils.showShort("数据为空！")
            return@launch
        }
        // VIP plans come from the first combo group and SVIP plans from the last.
        vipComboAryDTOList = dataDTO.combo?.firstOrNull()?.comboAry
        svipComboAryDTOList = dataDTO.combo?.lastOrNull()?.comboAry

        // In gift mode the VIP list is searched first. If neither list holds recharge_id, no tab
        // is clicked and the adapter stays empty.
        if (isGift) {
            //根据 recharge_id 判断是否是vip还是svip
            val findVip = vipComboAryDTOList?.firstOrNull { it.id.toString() == recharge_id }
            if (findVip != null) {
                binding.tvVipTab.performClick()
            } else {
                val findSvip = svipComboAryDTOList?.firstOrNull { it.id.toString() == recharge_id }
                if (findSvip != null) {
                    binding.tvSvipTab.performClick()
                }
            }
        } else {
            //默认选择vip套餐
            binding.tvVipTab.performClick()
        }
    }

    /**
     * Fills the header for the given tab: card background, tips color, level badges and expiry
     * text, all from the user cached in preferences.
     */
    private fun switchTopInfo(isVip: Boolean) = binding.run {
        flRecyclerView.setBackgroundResource(if (isVip) R.drawable.shape_ffeedc_round_8 else R.drawable.shape_383745_2c2b39_round_8)

        tvAutoChargeTips.setTextColor(
            getColor(
                if (isVip) R.color.color_30261e_50 else R.color.color_white_50
            )
        )

        val user = PreferencesUtil.getUser(this@OpenVipActivityV3)


        // Drawable levels select the badge image; a VIP level string that is not numeric maps to
        // 0.
        ivSvipLevel.drawable.level = if (user.isSVip()) 1 else 0
        ivVipLevel.drawable.level = user.vipData.level.toIntOrNull() ?: 0
        if (isVip) {
            // The VIP expiry shows only when the user has VIP, vipStr is not the not-opened marker
            // and an end time exists; otherwise the upgrade prompt shows.
            if (user.isAllVip() && "未开通" != user.vipData.vipStr) {
                if (TextUtils.isEmpty(user.vipData.vipEndtime)) {
                    tvVipDate.text =
                        "您还未升级VIP会员哦~"

                    ivVipLevel.drawable.level = user.vipData.level.toIntOrNull() ?: 0
                } else {
                    tvVipDate.text =
                        "VIP到期时间：${user.vipData.vipEndtime}"
                    ivVipLevel.drawable.level = user.vipData.level.toIntOrNull() ?: 0
                }
            } else {
                tvVipDate.text =
                    "您还未升级VIP会员哦~"

            }


        } else {
            // The SVIP branch works the same way, using svipEndtime.
            if (user.isSVip() && "未开通" != user.vipStr) {
                if (TextUtils.isEmpty(user.vipData.svipEndtime)) {
                    tvVipDate.text =
                        "您还未升级SVIP会员哦~"

                } else {
                    tvVipDate.text =
                        "SVIP到期时间：${user.vipData.svipEndtime}"
                }
            } else {
                tvVipDate.text =
                    "您还未升级SVIP会员哦~"
            }

        }
    }

    /**
     * The plan behind the checked row; set only by the item click listener and read when an order
     * is submitted.
     */
    var selectedItem: VipCharge.ComboDTO.ComboAryDTO? = null

    /**
     * Refetches user details on an IO thread and returns silently on an exception or a non-success
     * code. On success it saves the user and runs refreshUserData on the main thread, which
     * finishes the activity.
     */
    private suspend fun getUserInfoData() {
        val bean = try {
            withContext(Dispatchers.IO) {
                ApiClient.getApis.getUserInfoDetail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        if (bean.code != HostConstants.SUCCESS) {
            return
        }
        PreferencesUtil.saveUser(this@OpenVipActivityV3, bean.data, false)
        withContext(Dispatchers.Main) {
            refreshUserData()
        }
    }


    /**
     * Delivered on the main thread; only SUCCESS triggers a profile refresh, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(type: PayEvent) {
        when (type.type) {
            "SUCCESS" -> {
                lifecycleScope.launch {
                    getUserInfoData()
                }
            }
        }
    }

    /**
     * Plan row adapter; each row's styling depends on the plan type, and its selected state comes
     * from currentCheckPosition.
     */
    class ComboAryDTOAdapter :
        BaseQuickAdapter<VipCharge.ComboDTO.ComboAryDTO, BaseViewHolder>(R.layout.item_recharge) {

        /**
         * Index of the checked row; setNewData resets it to 0.
         */
        private var currentCheckPosition = 0

        override fun convert(holder: BaseViewHolder, item: VipCharge.ComboDTO.ComboAryDTO) {
            // Type 1 uses the VIP drawables and colors, and any other value uses the SVIP ones.
            val isVip = item.type == 1
            holder.getView<TextView>(R.id.tvSelectedPercentage).run {
                // The promo badge is hidden when its text is null or blank.
                isGone = item.cxsm.isNullOrBlank()
                text = item.cxsm ?: ""
                setBackgroundResource(
                    if (isVip)
                        R.drawable.selector_item_vip_recharge_percentage
                    else
                        R.drawable.selector_item_svip_recharge_percentage
                )
                setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        if (isVip) R.drawable.selector_text_vip_selected_percentage
                        else R.drawable.selector_text_svip_selected_percentage
                    )
                )
            }
            holder.getView<TextView>(R.id.tvTitle).run {
                text = item.title
                setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        if (isVip)
                            R.drawable.selector_text_vip_title
                        else
                            R.drawable.selector_text_svip_title
                    )
                )
            }
            // Price with a 12sp currency sign and a 16sp amount.
            holder.getView<TextView>(R.id.tvAmount).run {
                text = SpanUtils.with(this)
                    .append("￥")
                    .setFontSize(12, true)
                    .append(item.price.toString())
                    .setFontSize(16, true)
                    .create()
                setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        if (isVip)
                            R.drawable.selector_text_vip_amount
                        else
                            R.drawable.selector_text_svip_amount
                    )
                )
            }
            holder.getView<TextView>(R.id.tvOldAmount).run {
                // The OR adds the strike-through flag, and repeating it on a recycled row changes
                // nothing.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = "￥" + item.day_price

                setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isVip)
                            R.color.color_30261e_50
                        else
                            R.color.color_white_50
                    )
                )
            }

            holder.itemView.setBackgroundResource(
                if (isVip)
                    R.drawable.selector_item_vip_recharge_bg_stroke
                else
                    R.drawable.selector_item_svip_recharge_bg_stroke
            )


            // The selected state drives the selector backgrounds and text colors set above.
            holder.itemView.isSelected = currentCheckPosition == holder.absoluteAdapterPosition
        }

        /**
         * Rebinds both the old and the new row, so only the new one is drawn selected.
         */
        fun setCheckPosition(position: Int) {
            notifyItemChanged(currentCheckPosition)
            currentCheckPosition = position
            notifyItemChanged(position)
        }

        /**
         * Resetting before super.setNewData makes the full refresh draw row 0 as selected until a
         * caller sets another position.
         */
        override fun setNewData(data: List<VipCharge.ComboDTO.ComboAryDTO>?) {
            this.currentCheckPosition = 0
            super.setNewData(data)
        }
    }

    companion object {
        /**
         * 15 * 60 * 60 * 1000 = 54,000,000 ms, a 15 hour countdown.
         */
        const val DEFAULT_COUNT_DOWN_TIME = 15 * 60 * 60 * 1000L
    }
}
