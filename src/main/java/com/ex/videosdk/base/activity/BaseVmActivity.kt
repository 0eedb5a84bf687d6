/*
 * Builds an activity's binding and view model in a fixed order. onCreate inflates the VB type
 * argument by reflection and sets it as content unless DataBinding was chosen, then waits on
 * BCApplication.ensureInitialized. Only on success does init create the VM, connect its loading
 * events, and call initView, initClick and createObserver in that order. If initialisation fails,
 * the error is only logged and mViewModel stays unset.
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.ext.setImmersiveModeWithStatusBar
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.mango.bidding.ErrorInfo
import com.mango.bidding.LanguageHelper
import com.mango.bidding.NetState
import com.mango.bidding.ViewModelClassResolver
import logging.Logger
import network.NetworkStateManager
import java.lang.reflect.ParameterizedType

/**
 * 描述　:ViewModelActivity基类，把ViewModel注入进来了
 */
abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var viewBinding: VB
    private var isUserDb = false

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    abstract fun initClick()
    open fun initDataBind() {}
    open fun onNetworkStateChanged(netState: NetState) {}
    abstract fun showLoading(message: String = "请求网络中...")
    abstract fun dismissLoading()

    private fun createViewModel(): VM {
        // The class comes from ViewModelClassResolver, and the instance is stored in this
        // activity's own ViewModelStore.
        return ViewModelProvider(this).get(ViewModelClassResolver.resolve(this))
    }

    private fun init(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        //注册UI事件
        registerUiChange()
        initView(savedInstanceState)
        initClick()
        //创建LiveData观察者
        createObserver()
        //全局的网络全局变化监听
        NetworkStateManager.getInstance().state.observe(this@BaseVmActivity) { netState -> onNetworkStateChanged(netState) }
        // Checks the bit with value 8: flags 9 gives 8, so immersive mode is skipped; flags 1
        // gives 0, so it is applied.
        if (BCVideoSDK.instance.mFlags and 8 != 8) {
            setImmersiveModeWithStatusBar(this@BaseVmActivity)
        }

        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /** 注册UI 事件 */
    private fun registerUiChange() {
        //显示加载框
        mViewModel.loadingChange.messageEvent.observe(this) { message -> showLoading(message) }
        //隐藏加载框
        mViewModel.loadingChange.dismissEvent.observe(this) { showLoading -> dismissLoading() }
    }

    /**
     * @param viewModels 需要添加LoadingObserve的ViewModel
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Each view model's loading events are observed with this activity as lifecycle owner, so
        // they drive the same popup.
        for (baseViewModel in viewModels) {
            //显示弹窗
            baseViewModel.loadingChange.messageEvent.observe(this) { message -> showLoading(message) }
            //关闭弹窗
            baseViewModel.loadingChange.dismissEvent.observe(this) { showLoading -> dismissLoading() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //强制边缘到边缘
        enableEdgeToEdge()
        LanguageHelper.instance.switchLanguage(this)
        //初始化ViewBinding
        val type = javaClass.genericSuperclass
        // This works only when the direct superclass is parameterised with VB as its first
        // argument; otherwise the cast fails.
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the static inflate(LayoutInflater) method that generated ViewBinding classes
        // provide.
        val inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        viewBinding = inflate.invoke(null, layoutInflater)!! as VB
        val viewBindingRoot = viewBinding.root
        // userDataBinding(true) has to run before this point; then setContentView is skipped and
        // initDataBind must attach the view.
        if (!isUserDb) {
            setContentView(viewBindingRoot)
        } else {
            initDataBind()
        }
        //app是否执行过初始化操作
        BCApplication.ensureInitialized(object : OnCallbackListener<AppViewModel> {
            override fun onError(data: ErrorInfo?) {
                Logger.e("BaseVmActivity onCreate error: ${data?.message}")
            }

            override fun onSuccess(data: AppViewModel) {
                // Setup runs only after the application's view models exist, so init can rely on
                // them.
                this@BaseVmActivity.init(savedInstanceState)
            }
        })
    }

    /**
     * @param isUserDb 是否使用DataBinding
     */
    fun userDataBinding(isUserDb: Boolean) {
        // Read only in onCreate, so calling this later changes nothing.
        this.isUserDb = isUserDb
    }

}
