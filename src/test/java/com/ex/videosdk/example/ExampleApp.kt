package com.ex.videosdk.example

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.service.listener.open.OnCustomAdvListener
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Example host of the short-drama SDK: its Application subclasses BCApplication, enables the API view
 * model (flag 1), points the SDK at its test environment and initialises it with its app id and a
 * signed login. The payment and rewarded-ad listeners hand the work to the host's own payment and ad
 * systems; the SDK is told the outcome later (BCVideoSDK.paymentSuccessVerify / the ad callback).
 */
class ExampleApp : BCApplication() {
    override fun onCreate() {
        BCVideoSDK.instance.setFlags(FLAG_API)
        BCVideoSDK.instance.setEnvType(1)
        super.onCreate()
        val timestamp = System.currentTimeMillis()
        BCVideoSDK.instance.initVideoSDK(this, APP_ID, USER_ID, timestamp, sign(APP_ID, USER_ID, timestamp))
        BCVideoSDK.instance.setPaymentCallback(ExamplePayment)
        BCVideoSDK.instance.setCustomAdvListener(ExampleAds)
    }

    companion object {
        const val FLAG_API = 1
        const val APP_ID = "demo-app"
        const val USER_ID = "demo-user"

        /** In a real host the app server signs; the secret never ships in the app. */
        private const val APP_SECRET = "demo-app-secret"

        fun sign(appId: String, userId: String, timestamp: Long): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(APP_SECRET.toByteArray(), "HmacSHA256"))
            return mac.doFinal("$appId&$userId&$timestamp".toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}

/**
 * The host's payment: it only notes the order and would open the host's payment page. It pays
 * nothing itself; when the host's payment reports success it calls BCVideoSDK.paymentSuccessVerify,
 * and the SDK asks its server whether the order really is paid.
 */
object ExamplePayment : BCVideoSDK.PaymentListener {
    var pendingOrderNo: String? = null
    var pendingGoods: PaymentGoodsBean? = null

    override fun doPayment(orderNo: String, goodsInfo: PaymentGoodsBean, activity: Activity) {
        pendingOrderNo = orderNo
        pendingGoods = goodsInfo
    }

    /** The host's payment page came back with success. */
    fun onHostPaymentSucceeded() {
        pendingOrderNo?.let { BCVideoSDK.instance.paymentSuccessVerify(it) }
    }
}

/**
 * The host's ads: a rewarded video is shown by the host's ad network, which notifies the SDK server
 * of the reward; the SDK learns the ad ended through the callback.
 */
object ExampleAds : OnCustomAdvListener {
    var pendingTaskId: String? = null
    var pendingCallback: OnCustomAdvListener.RewardVideoAdvCallback? = null

    override fun showRewardVideoAdv(activity: Activity, taskId: String, adPlatform: Int, callback: OnCustomAdvListener.RewardVideoAdvCallback) {
        pendingTaskId = taskId
        pendingCallback = callback
    }
}

/** The host's screen from which it opens the drama home or an episode. */
class ExampleHostActivity : AppCompatActivity() {
    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = android.R.id.custom }
        setContentView(container)
    }

    fun openDramaHome() = BCVideoSDK.instance.jumpHomeVideoActivity(this)

    fun openEpisode(videoId: Int, episodeNo: Int) = BCVideoSDK.instance.jumpVideoDetailList(this, VideoDetailParams(videoId, episodeNo))
}
