/*
 * Handles taps on the payment dialog's pay button. One payment method creates the order through
 * the view model and passes the result to PaymentOrderHandler. If that fails, it shows an error
 * toast once the page is resumed. Any other method opens a weixin deep link for the order and
 * marks the activity to show a payment confirmation later. If nothing can open the link, a confirm
 * popup offers a web page, and either choice cancels the payment through the SDK.
 */
package com.ex.videosdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.bean.order.CreatePayBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import kotlinx.coroutines.launch

internal class PayButtonClickListener(private val activity: VideoDetailListNewActivity, private val hostActivity: Activity, private val paymentDialog: BottomPopupViewEx) : Function1<View, Unit> {
    // 职责：处理支付按钮点击事件，启动支付流程或提示用户。
    override fun invoke(view: View) {
        val orderNo = activity.mPaymentOrderNo
        if (activity.mPaymentMethod == 65) {
            // orderNo is forced non-null here, so a missing order number throws before any request
            // is sent.
            activity.mViewModel.payOrderCreateByOrderNo(orderNo!!, activity.mPaymentMethod,
                { PaymentOrderHandler(activity, paymentDialog, hostActivity)(it as CreatePayBean) },
                {
                    // 下单失败：等待页面恢复到前台后再提示并关闭弹窗
                    activity.lifecycleScope.launch {
                        // withResumed holds the toast and dismissal until the activity is resumed,
                        // because the failure callback may arrive while the page is in the
                        // background.
                        activity.withResumed {
                            ToastUtil.show(hostActivity.getString(R.string.order_payment_data_exception) + "2")
                            loadingDelay { paymentDialog.dismiss() }
                        }
                    }
                })
        } else {
            // 尝试打开微信支付页面
            try {
                // 尝试打开微信小程序
                val weixinUri = Uri.parse("weixin://dl/business/?appid=WECHAT_APP_ID_PLACEHOLDER&path=pages/pay/index&query=order_no%3D" + activity.mPaymentOrderNo)
                val intent = Intent(Intent.ACTION_VIEW, weixinUri)
                hostActivity.startActivity(intent)
                // The flag bit is set only after startActivity returns, so a failed launch leaves
                // mFlags unchanged and falls into the popup instead.
                activity.mFlags = activity.mFlags or activity.FLAGS_WAIT_SHOW_PAYMENT_CONFIRM
            } catch (e: Exception) {
                // 无法打开微信，显示确认对话框
                XPopup.Builder(hostActivity)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(true)
                        .asConfirm(hostActivity.getString(R.string.order_payment_wechat_confirm_title),
                                hostActivity.getString(R.string.order_payment_wechat_confirm_context),
                                { openPaymentPage(hostActivity) },
                                { cancelPayment() })
                        .show()
            }
        }
    }

    companion object {
        // 打开微信网页并取消支付
        private fun openPaymentPage(activity: Activity) {
            val uri = Uri.parse("https://weixin.qq.com")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            // Opening the page still cancels the current payment.
            BCVideoSDK.instance.paymentCancel()
        }

        /**
         * 支付取消
         */
        private fun cancelPayment() {
            BCVideoSDK.instance.paymentCancel()
        }
    }
}
