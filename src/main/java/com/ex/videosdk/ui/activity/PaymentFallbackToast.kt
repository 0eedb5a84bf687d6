/*
 * Fallback for a failed order: shows the data-exception message tagged "2", which sets it apart
 * from the "1" variant, then closes the payment popup after a loading delay.
 */
package com.ex.videosdk.ui.activity

import android.app.Activity
import com.ex.videosdk.R
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx

/**
 * 下单异常兜底 Toast。
 * 展示数据异常 Toast 2 并延迟关闭弹窗。
 */
internal class PaymentFallbackToast(
    private val activity: Activity,
    private val tempDialogPayment: BottomPopupViewEx
) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(
            activity.getString(R.string.order_payment_data_exception) + "2"
        )
        loadingDelay {
            tempDialogPayment.dismiss()
        }
    }
}
