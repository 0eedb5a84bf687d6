/*
 * Shows a web page as a task whose progress is kept in TaskProgressStore. On resume, newsType 2
 * launches a ticker coroutine, and any other type starts a countdown job; onPause cancels both
 * jobs. As a touch listener, a short, nearly still tap on loaded content after countdown reaches
 * zero adds a counted click. The second counted click adds a finished task, while fewer than two
 * restarts the countdown.
 */
package app.core

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import app.cache.LazyDiskCache
import app.log.ResponseLogger
import app.settings.TaskProgressStore
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivityWebBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WebTaskActivity : BaseActivity<ActivityWebBinding>(R.layout.activity_web),
    View.OnTouchListener {
    private val openUrlDelegate = LazyDiskCache(WebTaskStringExtra(
        name = null,
        defValue = null
    ))

    val openUrl: String by openUrlDelegate

    private val newsTypeDelegate = LazyDiskCache(WebTaskIntExtra(
        name = null,
        defValue = null
    ))

    private val newsType: Int by newsTypeDelegate

    /**
     * startCountdown resets this to 15, and onTouch treats 0 or below as the countdown being done.
     */
    var countdown = 15

    private var spinJob: Job? = null

    private var timerJob: Job? = null

    /**
     * Computed once at construction and declared after countdown, so it reads 15. For example, a
     * stored newsReadTimeCount2 of 5 gives 15 - 5 = 10.
     */
    var initialCountdown =
        countdown -
            TaskProgressStore.instance
            .newsReadTimeCount2

    private val touchDownPoint = FloatArray(2)

    /**
     * Maximum movement in pixels on each axis between down and up for a touch to count as a tap.
     */
    private val touchSlop = 30

    private val webViewClient = WebViewClientImpl(this, 1)

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
        // Starts the task timer: newsType 2 counts reading seconds, the click task counts down to
        // the next counted click.
        if (newsType == 2) {
            // The isActive check stops a resume from launching a second ticker while one is still
            // running.
            if (timerJob?.isActive != true) timerJob = lifecycleScope.launch { countdownTicker() }
        } else if (spinJob?.isActive != true) {
            // Cleared first because startCountdown returns early when spinJob is non-null. A
            // cancelled job kept here would otherwise block a new countdown.
            spinJob = null
            startCountdown()
        }
    }

    override fun onBackEvent() {
        if (binding.webView
            .canGoBack()) binding.webView
                    .goBack()
        else super.onBackEvent()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backImage -> onBackEvent()
            binding.webView -> ResponseLogger.traceCallDepth(14)
            else -> {}
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.webView.onPause()

        // Cancelling does not clear spinJob. It stays non-null but inactive, which onResume
        // handles by nulling it.
        spinJob?.cancel()

        timerJob?.cancel()

        super.onPause()
    }

    private fun startCountdown() {
        // Keeps at most one countdown job at a time.
        if (spinJob != null) return

        ResponseLogger.traceCallDepth(14)

        countdown = 15

        lifecycleScope.launch(block = DelayedTouchReset(this))
            .let { job -> spinJob = job }
    }

    /**
     * Always returns false, so the WebView still gets every event and handles scrolling and clicks
     * itself.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v != binding.webView) return false

        event.toString()

        ResponseLogger.traceCallDepth(14)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint[0] = event.x
                touchDownPoint[1] = event.y
            }

            MotionEvent.ACTION_UP -> {
                binding.webView.performClick()

                // A tap that moves 10 px and 20 px and is released within the long-press timeout
                // counts. Moving 30 px on either axis does not, because the check is strictly less
                // than touchSlop.
                val eventTime = event.eventTime
                val downTime = event.downTime
                val downX = touchDownPoint[0]
                val downY = touchDownPoint[1]

                // A short tap without movement counts as a click on the page
                if (((
                    ((Math.abs(event.x - downX) < touchSlop) &&
                        (Math.abs(event.y - downY) < touchSlop)
                    ))
                    &&
                       (((eventTime - downTime) < ViewConfiguration.getLongPressTimeout()))
                ))  {
                    ResponseLogger.traceCallDepth(14)
                    ResponseLogger.traceCallDepth(14)

                    // Clicks count only while the state layout shows content, not while it shows
                    // loading or an error.
                    if (binding.stateLayout
                            .status == Status.CONTENT) {
                        val progressStore = TaskProgressStore.instance

                        if (countdown <= 0) {
                            progressStore
                                .apply {
                                    newsClickTimesCount2 =
                                        newsClickTimesCount2 + 1
                                }

                            // The touch listener is removed after each counted click.
                            binding.webView
                                .setOnTouchListener(null)

                            // Cleared so that startCountdown below can launch a fresh job.
                            spinJob = null

                            // For example, the first counted click makes the count 1 and restarts
                            // the countdown. The second makes it 2, adds one finished task and
                            // does not restart.
                            if (progressStore.newsClickTimesCount2 == 2) {
                                progressStore.apply {
                                    newsTaskFinishCount2 =
                                        newsTaskFinishCount2 + 1
                                }
                            }

                            if (progressStore.newsClickTimesCount2 < 2)
                                startCountdown()

                            return false
                        } else ResponseLogger.traceCallDepth(14)
                    } else ResponseLogger.traceCallDepth(14)
                }
            }
        }

        return false
    }

    override fun setData() {
        binding.webView
        .settings
        .let { settings ->
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.javaScriptEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
        }

        binding.webView
        .webViewClient = webViewClient
        binding.webView
        .webChromeClient = WebTitleChromeClient(
            this,
            1
        )

        binding.stateLayout
        .let { stateLayout ->
            val callback = MultiCaseFunction(this, 2)
            stateLayout.f = callback
            StateLayout.i(stateLayout, null, 7)
        }
    }

    override fun setView() {
        immersiveStatusBar(
            false,
            binding.toolbarLayout,
            binding.webView
        )

        binding.setOnclickListener(
            this
        )
    }
}
