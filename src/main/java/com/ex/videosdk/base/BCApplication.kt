/*
 * Sets up process-wide state when the application starts. It stores the context, installs a
 * CrashHandler that keeps the previous default uncaught-exception handler, creates the shared
 * ViewModelStore, registers ApplicationListenerImpl with BCVideoSDK, and builds the shared view
 * models through a provider. The companion keeps those view models in lateinit fields that any
 * code can read. ensureInitialized either returns the AppViewModel at once or asks the SDK's
 * gOnApplicationListener to initialise, then checks again through ApplicationInitCallback.
 * onCreate must set instance and mAppViewModelStore before the provider is built, because
 * appFactory and viewModelStore read them.
 */
package com.ex.videosdk.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import callback.CallbackConfig
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.refresh.SmartRefreshLayoutEx
import com.ex.videosdk.refresh.classicsfooter.ClassicsFooter
import com.ex.videosdk.refresh.classicshead.ClassicsHeader
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.ApiViewModel
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel
import com.mango.bidding.CrashHandler
import com.mango.bidding.ErrorInfo
import com.mango.bidding.LanguageHelper
import unnamed.EmptyCallback
import unnamed.ErrorCallback
import unnamed.LoadingCallback

/**
 * BCApplication: Application基类
 */
abstract class BCApplication : Application(), ViewModelStoreOwner{

    companion object {
        /**
         * Set to the application in onCreate, then replaced in initViewModels by the context that
         * LanguageHelper's switchLanguage returns.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: Context

        lateinit var appViewModelInstance: AppViewModel

        lateinit var eventViewModelInstance: EventViewModel

        /**
         * Only assigned when the lowest flag bit is set, so callers should check hasApiViewModel
         * before reading it; reading an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        lateinit var gApiViewModelInstance: ApiViewModel

        /**
         * Backs viewModelStore, so every view model made through ViewModelProvider(this, ...) on
         * the application lives here.
         */
        lateinit var mAppViewModelStore: ViewModelStore

        /**
         * Lets callers test for the view model without risking the exception an unset lateinit
         * read throws.
         */
        fun hasAppViewModel(): Boolean =
            ::appViewModelInstance.isInitialized

        fun hasApiViewModel(): Boolean =
            ::gApiViewModelInstance.isInitialized

        fun setContext(context: Context) { instance = context }
        fun setAppViewModelStore(store: ViewModelStore) { mAppViewModelStore = store }
        fun observeAppViewModel(listener: OnCallbackListener<AppViewModel>) = ensureInitialized(listener)

        /** ViewModel初始化 在视图构建前就初始化资源 */
        fun initViewModels(appViewModelProviderInstance: ViewModelProvider, flags: Int) {
            // The language switch runs first so the stored context already carries the chosen
            // language.
            val context = LanguageHelper.instance.switchLanguage(instance)
            instance = context
            eventViewModelInstance = appViewModelProviderInstance.get(EventViewModel::class.java)
            appViewModelInstance = appViewModelProviderInstance.get(AppViewModel::class.java)
            // Tests only the lowest bit: flags 3 gives 3 and 1 = 1, so ApiViewModel is created;
            // flags 2 gives 0, so it is skipped.
            if (flags and 1 == 1) {
                gApiViewModelInstance = appViewModelProviderInstance.get(ApiViewModel::class.java)
            }
            // Registers default header and footer factories on SmartRefreshLayoutEx, with the
            // header's last-refresh time turned off.
            SmartRefreshLayoutEx.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context).apply { setEnableLastTime(false) } }
            SmartRefreshLayoutEx.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }

            //全局配置
            val list = CallbackConfig(6)
            list.callbacks.add(LoadingCallback())
            list.callbacks.add(ErrorCallback())
            list.callbacks.add(EmptyCallback())
            // LoadingCallback is registered as the default callback, and the finished config is
            // stored on LanguageHelper.config.
            list.defaultCallback = LoadingCallback::class.java
            LanguageHelper.config.list = list
        }

        /**
         * Answers at once when AppViewModel exists; otherwise it delegates to the SDK's
         * initialiser and runs again when that reports true.
         */
        fun ensureInitialized(listener: OnCallbackListener<in AppViewModel>) {
            if (hasAppViewModel()) {
                listener.onSuccess(appViewModelInstance)
                return
            }
            if (BCVideoSDK.instance.gOnApplicationListener != null) {
                BCVideoSDK.instance.gOnApplicationListener!!.initApplication(ApplicationInitCallback(listener))
            } else {
                // No initialiser is registered, so the caller gets error 10000 and initialisation
                // is never attempted.
                listener.onError(ErrorInfo(10000, "application未初始化，请先初始化"))
            }
        }

        /**
         * Adapts the initialiser's Boolean result to the caller's listener, and passes errors
         * through unchanged.
         */
        class ApplicationInitCallback(
            private val listener: OnCallbackListener<in AppViewModel>,
        ) : OnCallbackListener<Boolean> {
            override fun onSuccess(data: Boolean) {
                onInitResult(data)
            }

            override fun onError(data: ErrorInfo?) {
                listener.onError(data)
            }

            private fun onInitResult(result: Boolean) {
                if (result) {
                    ensureInitialized(listener)
                } else {
                    // A false result ends the attempt with error 10001 instead of checking again.
                    listener.onError(ErrorInfo(10001, "initApplication return false"))
                }
            }
        }
    }

    /**
     * Cached on the first read of appFactory, so every later provider reuses one factory.
     */
    private var mFactory: ViewModelProvider.Factory? = null
    /**
     * In onCreate this is ORed with the SDK flags; for example, 0 or 1 gives 1.
     */
    var mFlags: Int = 0

    /** 获取ViewModel工厂 */
    private val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(instance as Application)
            }
            return mFactory as ViewModelProvider.Factory
        }

    override val viewModelStore: ViewModelStore get() {
        return mAppViewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        // Has to come first, because appFactory and ApplicationListenerImpl cast instance to the
        // application.
        instance = this
        MultiDex.install(instance)
        val crashHandler = CrashHandler()
        crashHandler.defaultHandler = null
        // Stores the previous default handler in crashHandler before it is replaced on the next
        // line.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // Created before the provider is built, because viewModelStore returns this field.
        mAppViewModelStore = ViewModelStore()
        BCVideoSDK.instance.setApplicationListener(ApplicationListenerImpl())
        val appViewModelProvider = getAppViewModelProvider()
        mFlags = mFlags or BCVideoSDK.instance.mFlags
        Companion.initViewModels(appViewModelProvider, mFlags)
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        // Uses the provider from the SDK's applicationListener when one is present, and otherwise
        // builds one on this instance with the cached factory.
        return if (BCVideoSDK.instance.applicationListener != null) {
            BCVideoSDK.instance.applicationListener!!.getAppViewModelProvider()
        } else {
            ViewModelProvider(this, appFactory)
        }
    }

    class ApplicationListenerImpl : BCVideoSDK.ApplicationListener {
        override fun getAppViewModelProvider(): ViewModelProvider {
            // Builds the provider on the application stored in instance, so it shares the same
            // store and factory.
            return ViewModelProvider(instance as BCApplication, (instance as BCApplication).appFactory)
        }
    }

}
