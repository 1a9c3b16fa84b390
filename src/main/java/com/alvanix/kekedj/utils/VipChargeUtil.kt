/*
 * Runs VIP recharge payments through Alipay or WeChat. Each flow rejects the "0" package id, asks
 * the backend on the IO dispatcher to create an order, and hands the returned payload to the
 * matching SDK. For Alipay, the SDK call blocks on IO and its status map is read on Main. A 9000
 * status starts a backend order-status query, and its outcome goes to the stored payBack callback.
 * The WeChat flow ends once the PayReq is sent, and its result is not handled here. The payBack
 * field and the Alipay time stamp are shared by every caller that uses the same instance.
 */
package com.alvanix.kekedj.utils

import android.text.TextUtils
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.alvanix.api.HostConstants
import com.alvanix.csdj.net.ApiClient
import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.kekedj.bean.WXPayResult
import com.alvanix.kekedj.model.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipChargeUtil {

    /**
     * Obtained lazily from the application, so nothing is fetched until a WeChat payment or the
     * version check first needs it.
     */
    private val weChatApiPay: IWXAPI by lazy {
        KeKeDJApplication.wXAPIFactory
    }
    /**
     * Time in milliseconds of the last accepted Alipay launch. Starting at 0 lets the first launch
     * pass the three-second check, since the current time minus 0 is far above 3000.
     */
    private var aliPayTime = 0L

    /**
     * Read by the Alipay result and query steps, not passed to them. Each createAlipayOrder call
     * past the "0" check replaces it, even with null. createWeChatOrder never sets it.
     */
    private var payBack: (suspend (isSuccess: Boolean) -> Unit)? = null

    // 创建支付宝订单
    suspend fun createAlipayOrder(comboAryDTOId: String, relation_id: String?, playSong: String?, payBack: (suspend (Boolean) -> Unit)? = null) {
        // "0" means no package was chosen. Returning here happens before payBack is stored, so the
        // caller's callback is not invoked on this path.
        if ("0" == comboAryDTOId) {
            ToastUtils.show("请选择套餐！！！")
            return
        }
        // Stored before the network call because parsePayResultAlipay, alipayPayResult and
        // queryAlipayOrderState read the field rather than the parameter.
        this.payBack = payBack
        val resultBean = withContext(Dispatchers.IO) {
            // the first API parameter keeps its default value
            ApiClient.getApis.createAlipayOrder(
                recharge = comboAryDTOId,
                mid = relation_id,
                sUrl = playSong
            )
        }
        // A non-success code reports false through the callback without showing a toast.
        if (HostConstants.SUCCESS != resultBean.code) {
            payBack?.invoke(false)
            return
        }
        val result = resultBean.data
        LogUtils.i("resultInfo", 111, result?.order)
        // Missing order data shows a toast and reports false. Only non-null data reaches the
        // Alipay SDK.
        if (result != null) {
            parsePayResultAlipay(result)
        } else {
            ToastUtils.show("创建支付宝订单失败")
            payBack?.invoke(false)
        }
    }

    // 创建微信订单
    suspend fun createWeChatOrder(comboAryDTOId: String, relation_id: String?, playSong: String?) {
        if ("0" == comboAryDTOId) {
            ToastUtils.show("请选择套餐！！！")
            return
        }
        val wxAPI = weChatApiPay
        // Any value reported by the installed WeChat below TIMELINE_SUPPORTED_VERSION stops the
        // flow with a toast before any order is created.
        val wxSdkVersion = wxAPI.getWXAppSupportAPI()
        if (wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
            ToastUtils.show("不支持微信支付！")
            return
        }

        val resultBean = withContext(Dispatchers.IO) {
            // the first API parameter keeps its default value
            ApiClient.getApis.createWeChatOrder(
                recharge = comboAryDTOId,
                mid = relation_id,
                sUrl = playSong
            )
        }
        if (HostConstants.SUCCESS != resultBean.code) {
            // String concatenation turns a null msg into the text "null" rather than failing.
            ToastUtils.show("" + resultBean.msg)
            return
        }
        val result = resultBean.data
        LogUtils.i("resultInfo", 111, result?.order)

        // Only payData is used. A null data object and a null payData both end in the same failure
        // toast.
        result?.payData?.let {
            parsePayResultWechat(it)
        } ?: kotlin.run {
            ToastUtils.show("创建微信订单失败")
        }

    }

    /**
     * 解析微信支付回执
     */
    private fun parsePayResultWechat(wxPayResult: WXPayResult) {
        LogUtils.i("resultInfo", "wx", wxPayResult.toString())
        // TextUtils.isEmpty treats null as empty, so both a null and a blank appId abort before a
        // request is built.
        if (TextUtils.isEmpty(wxPayResult.appId)) {
            ToastUtils.show("微信暂不支持")
            return
        }
        val request = PayReq()
        request.appId = wxPayResult.appId
        request.partnerId = wxPayResult.getMCH_ID()
        request.prepayId = wxPayResult.getPREPAY_ID()
        request.nonceStr = wxPayResult.getNONCE_STR()
        request.timeStamp = wxPayResult.timeStr
        // A fixed value, not taken from the server payload.
        request.packageValue = "Sign=WXPay"
        request.sign = wxPayResult.paySign
        // With trade type T and device info D, this gives "tradeType=T&deviceInfo=D".
        request.extData =
            "tradeType=" + wxPayResult.getTRADE_TYPE() + "&deviceInfo=" + wxPayResult.getDEVICE_INFO()
        // Hands the request to WeChat. Nothing here waits for or reports the payment result.
        weChatApiPay.sendReq(request)

    }

    /**
     * 解析支付宝回执
     */
    private suspend fun parsePayResultAlipay(alipayOrderInfo: AlipayOrderInfo) {
        withContext(Dispatchers.IO) {
            // Strips every "amp;" so HTML-escaped separators become plain ones, e.g. "a=1&amp;b=2"
            // becomes "a=1&b=2". The text is removed wherever it appears, not only after "&".
            val replaceAll = alipayOrderInfo.payData.replace("amp;".toRegex(), "")
            val orderInfo = replaceAll // 订单信息
            LogUtils.i("resultInfo", 222, orderInfo)
            try {
                // Throttles launches. If the last launch was at 10,000 ms and now is 12,000 ms,
                // the gap of 2000 is not above 3000, so false is reported without opening the
                // payment. At 13,001 ms the launch proceeds. The stamp is set before payV2, so a
                // second call during a payment in progress is also rejected.
                if (System.currentTimeMillis() - aliPayTime > 3 * 1000L) {
                    aliPayTime = System.currentTimeMillis()
                    // payV2 blocks until the payment screen finishes, which is why this block runs
                    // on Dispatchers.IO. It uses whichever activity is on top at that moment.
                    val alipay = PayTask(ActivityUtils.getTopActivity())
                    val result = alipay.payV2(orderInfo, true)
                    LogUtils.i("resultInfo", 333, result.toString())
                    alipayPayResult(result, alipayOrderInfo.order)
                } else {
                    payBack?.invoke(false)
                }
            } catch (e: Exception) {
                // An SDK exception is recorded only as an analytics event. No toast is shown and
                // payBack is not invoked on this path.
                EventPointUtils.postEvent(
                    "recharge_center_alipay_pay_failed",
                    mapOf("alipay_sdk" to e.message.toString())
                )
            }
        }
    }

    // 分析支付宝回执
    private suspend fun alipayPayResult(result: Map<String, String>, orderNo: String) {
        // Switches to Main because the toasts and the stored callback run from here.
        withContext(Dispatchers.Main) {
            val payResult = PayResult(result)
            LogUtils.i("resultInfo", 444, payResult.result)
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Toast.makeText(KeKeDJApplication.getContext(), "支付成功！", Toast.LENGTH_SHORT).show()
                EventPointUtils.postEvent("recharge_center_alipay_pay_success")
                // A 9000 status is only the client-side result, so true is reported only after the
                // backend confirms the order in queryAlipayOrderState.
                queryAlipayOrderState(orderNo)
            } else {
                // Every status other than 9000 reports false first. The branches below only choose
                // the event text and the toast.
                payBack?.invoke(false)
                // 判断resultStatus 为非"9000"则代表可能支付失败
                // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                if (TextUtils.equals(resultStatus, "8000")) {
                    EventPointUtils.postEvent(
                        "recharge_center_alipay_pay_failed",
                        mapOf(
                            "order_createOrder_errorMsg" to "正在处理中，支付结果未知！"
                        )
                    )
                    Toast.makeText(
                        KeKeDJApplication.getContext(),
                        "正在处理中，支付结果未知！",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    // "4000"代表订单支付失败
                    EventPointUtils.postEvent(
                        "recharge_center_alipay_pay_failed",
                        mapOf(
                            "order_createOrder_errorMsg" to "订单支付失败！"
                        )
                    )
                    Toast.makeText(KeKeDJApplication.getContext(), "订单支付失败！", Toast.LENGTH_SHORT)
                        .show()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // "6001" 代表您已经取消支付
                    EventPointUtils.postEvent(
                        "recharge_center_alipay_pay_failed",
                        mapOf(
                            "order_createOrder_errorMsg" to "您已经取消支付！"
                        )
                    )
                    Toast.makeText(KeKeDJApplication.getContext(), "您已经取消支付！", Toast.LENGTH_SHORT)
                        .show()
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    // "6002"代表 网络连接出错，请查看您的网络
                    EventPointUtils.postEvent(
                        "recharge_center_alipay_pay_failed",
                        mapOf(
                            "order_createOrder_errorMsg" to "网络连接出错，请查看您的网络！"
                        )
                    )
                    Toast.makeText(
                        KeKeDJApplication.getContext(),
                        "网络连接出错，请查看您的网络！",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (TextUtils.equals(resultStatus, "6004")) {
                    // "6004"代表 支付结果未知
                    EventPointUtils.postEvent(
                        "recharge_center_alipay_pay_failed",
                        mapOf(
                            "order_createOrder_errorMsg" to "支付结果未知！"
                        )
                    )
                    Toast.makeText(KeKeDJApplication.getContext(), "支付结果未知！", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // 其它状态
                    EventPointUtils.postEvent(
                        "recharge_center_alipay_pay_failed",
                        mapOf(
                            "order_createOrder_errorMsg" to payResult.memo
                        )
                    )
                    // An unlisted status shows its code, for example "支付失败(5000)", while the SDK
                    // memo goes to the event.
                    Toast.makeText(
                        KeKeDJApplication.getContext(),
                        "支付失败($resultStatus)",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // 订单状态查询
    private suspend fun queryAlipayOrderState(orderNo: String) {
        withContext(Dispatchers.Main) {
            // The network call runs on IO. Its result is then handled on Main, where the toast and
            // the callback run.
            val resultBean = withContext(Dispatchers.IO) {
                ApiClient.getApis.queryOrderStatus(orderNo)
            }
            // Success reports true; any other code reports false and shows the server message
            // followed by "！".
            if (HostConstants.SUCCESS == resultBean.code) {
                ToastUtils.show("购买成功！")
                payBack?.invoke(true)
            } else {
                payBack?.invoke(false)
                ToastUtils.show(resultBean.msg + "！")
            }
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first accesses still share one
         * instance.
         */
        val instance: VipChargeUtil by lazy {
            VipChargeUtil()
        }

        /** Kotlin callers write VipChargeUtil.getInstance(); the JVM name keeps clear of the property getter. */
        @JvmName("obtainInstance")
        fun getInstance(): VipChargeUtil = instance

        /**
         * The minimum value getWXAppSupportAPI must return for WeChat payment to proceed.
         */
        private const val TIMELINE_SUPPORTED_VERSION = 0x21020001
    }

}
