/*
 * Handles a created order. A non-null payment body is opened as a URI in whatever app handles
 * ACTION_VIEW, and the activity is flagged to wait for a payment confirmation. If launching fails,
 * a confirm dialog offers the Alipay site instead. With no body, an error toast is queued and the
 * payment is cancelled.
 */
package com.ex.videosdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.bean.order.CreatePayBean
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import kotlinx.coroutines.launch

/**
 * 下单后处理第三方支付 URL 的回调
 * - 优先尝试拉起浏览器支付
 * - 失败则弹出确认框引导用户到支付宝官网支付
 */
internal class PaymentOrderHandler(
    private val activity: VideoDetailListNewActivity,
    private val tempDialogPayment: BottomPopupViewEx,
    private val hostActivity: Activity
) : (CreatePayBean) -> Unit {
    override fun invoke(orderInfo: CreatePayBean) {
        if (orderInfo.paymentInfo?.body != null) {
            try {
                val uri = Uri.parse(orderInfo.paymentInfo?.body)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Throws if no app can handle the URI, which sends control to the catch branch.
                hostActivity.startActivity(intent)
                activity.lifecycleScope.launch {
                    // Suspends until the activity is resumed, so the prompt appears once the user
                    // returns from the payment app.
                    activity.withResumed {
                        ToastUtil.show(hostActivity.getString(R.string.order_payment_prompt))
                    }
                }
                activity.mFlags = activity.mFlags or activity.FLAGS_WAIT_SHOW_PAYMENT_CONFIRM
            } catch (e: Exception) {
                XPopup.Builder(hostActivity)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .asConfirm(
                        hostActivity.getString(R.string.order_payment_alipay_confirm_title),//title
                        hostActivity.getString(R.string.order_payment_alipay_confirm_context),//message
                        { openPaymentPage(hostActivity) },
                        { cancelPayment() })
                    .show()
            }
            // Set on both the launched path and the fallback-dialog path, so the confirmation is
            // awaited in either case.
            activity.mFlags = activity.mFlags or activity.FLAGS_WAIT_SHOW_PAYMENT_CONFIRM
        } else {
            activity.lifecycleScope.launch {
                activity.withResumed {
                    ToastUtil.show(
                        hostActivity.getString(R.string.order_payment_data_exception) + "1"
                    )
                }
            }
            // Closes the payment popup and reports the cancellation to the SDK.
            tempDialogPayment.dismiss()
            cancelPayment()
        }
    }

    companion object {
        /** 取消支付，通知 SDK 侧 */
        private fun cancelPayment() {
            BCVideoSDK.instance.paymentCancel()
        }

        /** 打开支付宝支付官方页面，并通知 SDK 侧 */
        private fun openPaymentPage(activity: Activity) {
            val url = "https://d.alipay.com"
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            // Cancellation is reported to the SDK even though the Alipay page was opened.
            cancelPayment()
        }
    }
}
