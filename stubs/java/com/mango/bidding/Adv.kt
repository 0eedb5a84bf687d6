// Stand-in for the SDK maker's ad services R8 merged into com.mango.bidding (not served). No ad network
// is linked here: the ads are the host's, asked for through BCVideoSDK's OnCustomAdvListener. A native
// ad service renders the host's view into its slot, a banner service hands the host's banner to the
// screen; with no view from the host the load fails.
package com.mango.bidding

import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.domain.dto.BannerAdvInitConfig
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.service.listener.OnCallbackListener

/** How ads are spread over the pages; kept with the service that uses it. */
open class AdvStrategy

open class DefaultAdvStrategy : AdvStrategy() {
    var adCache: ArrayList<Any>? = null
    var advList: ArrayList<Any>? = null
    var index = 0
    var count = 1
    var startPosition = 0
    var intervalCount = 1
}

open class AltAdvStrategy : AdvStrategy() {
    var count = 0
    var ratio = 1
}

open class AlternateAdvStrategy : AdvStrategy() {
    var delay = 0
    var loop = 1
}

/** Events of a rendered native ad. */
interface AdvRenderCallback {
    fun onRenderSuccess(view: View)
    fun onRenderFail(view: View?)
    fun onError(error: AdvError)
    fun onExposure(position: Int, medium: SDKConfigMedium?)
}

interface AdvService {
    fun isReady(): Boolean
    fun destroy()
}

class AdvServiceImpl(private var view: View?, private val medium: SDKConfigMedium?) : AdvService {
    /** Setting the listener renders the ad and reports its exposure. */
    var eventListener: AdvRenderCallback? = null
        set(value) {
            field = value
            val v = view
            if (value != null) {
                if (v == null) value.onRenderFail(null) else {
                    value.onRenderSuccess(v)
                    value.onExposure(0, medium)
                }
            }
        }

    override fun isReady(): Boolean = view != null

    override fun destroy() {
        view = null
        eventListener = null
    }
}

class AdvAdapterService {
    var state = 0
    var strategy: AdvStrategy? = null
    private var config: NativeExpressAdvInitConfig? = null

    fun initialize(config: NativeExpressAdvInitConfig) {
        this.config = config
        state = 1
    }

    /** Asks the host for a native ad view; the listener gets an AdvService or an AdvException. */
    fun loadAd(listener: OnCallbackListener<Any>) {
        val c = config ?: throw AdvException(-1, "ad service not initialised")
        val host = BCVideoSDK.instance.getCustomAdvListener()
        val view = host?.getNativeAdvView(c.activity, c.isRecommend == true)
        if (view == null) {
            listener.onError(AdvException(-2, "no native ad from the host"))
        } else {
            listener.onSuccess(AdvServiceImpl(view, c.config?.mediums?.firstOrNull()))
        }
    }
}

/** Banner events towards the screen; R8 renamed it i7_2 (a = the banner view to show). */
interface i7_2 {
    fun a(view: View?)
    fun onError(error: g2_2?)
}

interface BannerAdvService {
    fun showAd(): Boolean
    fun destroy()
}

class BannerAdvServiceImpl(private var view: View?) : BannerAdvService {
    var listener: i7_2? = null

    override fun showAd(): Boolean {
        val l = listener ?: return false
        val v = view
        if (v == null) {
            l.onError(BannerAdvError(-2, "no banner from the host"))
            return false
        }
        l.a(v)
        return true
    }

    override fun destroy() {
        (view?.parent as? android.view.ViewGroup)?.removeView(view)
        view = null
    }
}

class BannerAdvAdapterService {
    var mode = 0
    var strategy: AdvStrategy? = null
    private var config: BannerAdvInitConfig? = null

    fun init(config: BannerAdvInitConfig) {
        this.config = config
    }

    /** Asks the host for a banner; the callback gets a BannerAdvService or a BannerAdvError. */
    fun setCallback(callback: OnCallbackListener<BannerAdvService>) {
        val c = config ?: throw BannerAdvError(-1, "banner service not initialised")
        val view = BCVideoSDK.instance.getCustomAdvListener()?.getBannerAdvView(c.activity)
        if (view == null) callback.onError(BannerAdvError(-2, "no banner from the host"))
        else callback.onSuccess(BannerAdvServiceImpl(view))
    }
}
