/*
 * Provides a base fragment that builds its view binding by reflection and waits for the
 * application-level AppViewModel before doing any work. It then creates a ViewModel scoped either
 * to itself or to the host activity. The flow runs from onAttach, which caches the activity, to
 * onCreateView, which inflates the binding. Next, onViewCreated requests the AppViewModel and, on
 * success, creates mViewModel and calls the subclass hooks in a fixed order. Finally, onResume
 * triggers lazyLoadData once per view. The isFirst flag is shared by onViewCreated, onVisible and
 * the network-state observer, so lazy loading runs once and only later network changes are
 * forwarded.
 */
package com.ex.videosdk.base.fragment

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.mango.bidding.ApiError
import com.mango.bidding.NetState
import com.mango.bidding.ViewModelClassResolver
import log.Logger
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import network.NetStateHolder

abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() ,Serializable {

    // 该类绑定的ViewModel
    lateinit var mViewModel: VM

    /**
     * Left unassigned when onCreateView returns null, so use checkViewBindingIsInit before
     * touching it outside the normal lifecycle.
     */
    lateinit var viewBinding : VB

    private val handler = Handler()
    // 是否第一次加载
    var isFirst: Boolean = true
    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException;
        // createNavViewModel later uses it as the ViewModel store owner.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewBinding初始化
        if (!(BCApplication.hasAppViewModel()))
        {
            // Reference cell that ResultCapture fills when the AppViewModel becomes available.
            val a = Ref.ObjectRef<AppViewModel?>()

            BCApplication.ensureInitialized(ResultCapture(a))

            // Checks the cell up to 100 times with no pause between checks; if the callback has
            // not filled it by then, no view is created.
            var i=0
            while (i<100){
                i+=1;
                if(a.element!=null){
                    break;
                }
            }

            if(a.element==null){
                return null;
            }
        }

        // Reads the first type argument of the direct generic superclass, so the concrete fragment
        // must extend BaseVmFragment directly with its binding class given; that class's static
        // inflate(LayoutInflater, ViewGroup, boolean) is then invoked with attachToParent false.
        val ty = javaClass.genericSuperclass
        val c: Class<*> = (ty as ParameterizedType).actualTypeArguments[0] as Class<*>
        val m = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)

        try {
            viewBinding = m.invoke(null, inflater, container, false) as VB
        } catch (e: Exception) {
            Logger.logError("BaseVmFragment onCreateView inflate error: ${e.message}")
            return null
        }

        return viewBinding.root
    }


    override fun onResume() {
        super.onResume()
        // 只有Resume 了才接收网络变化
        BCApplication.ensureInitialized(object : OnCallbackListener<Any> {
            override fun onSuccess(data: Any) {
                onVisible()
            }
            override fun onError(error: ApiError?) {
                Logger.logError("BaseVimFragment onResume error: ${error?.message}")
            }
        })
    }

    open fun onNetworkStateChanged(netState: NetState) {
    }

    /**
     * 懒加载延迟时间，默认为0毫秒
     */
    open fun lazyLoadTime(): Long {
        return 0
    }

    /**
     * 当前Fragment 需要处理的ViewModel
     */

    private fun createViewModel(): VM = ViewModelProvider(this).get(
        ViewModelClassResolver.resolve(this)
    ) as VM

    /**
     * Scopes the ViewModel to the host activity, so fragments of that activity resolving the same
     * class share one instance; createViewModel instead scopes it to this fragment.
     */
    private fun createNavViewModel(): VM {
        val viewModelStoreOwner =mActivity
        return ViewModelProvider(viewModelStoreOwner).get(ViewModelClassResolver.resolve(this)) as VM
    }

    fun addLoadingObserve(vararg bases: BaseViewModel) {
        // Observes with the fragment itself as lifecycle owner, unlike registorDefUIChange, which
        // uses the view lifecycle.
        bases.forEach { base ->
            base.loadingChange.messageEvent.observe(this, Observer { msg -> showLoading(msg) })
            base.loadingChange.dismissEvent.observe(this, Observer { dismissLoading() })
        }
    }




    /**
     * 直接传入一个class<T>
     */
    fun <T : BaseViewModel> createViewModel(vm: Class<T>): T =
        ViewModelProvider(this).get(vm)

    /**
     * 初始化 View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载，只有第一次调用才会加载数据，子类直接实现这个
     */
    abstract fun lazyLoadData()

    /**
     * 点击事件处理
     */
    open fun initClick() {}

    /**
     * 网络请求处理
     */
    open fun initData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * 创建LiveData数据观察者
     */
    abstract fun createObserver()

    /**
     * 注册UI 事件
     */
    private fun registorDefUIChange() {
        // Tied to viewLifecycleOwner so these observers are removed when the view is destroyed.
        mViewModel.loadingChange.messageEvent.observe(viewLifecycleOwner, Observer {
            showLoading(it)
        })
        mViewModel.loadingChange.dismissEvent.observe(viewLifecycleOwner, Observer {
            dismissLoading()
        })

    }

    /**
     * 是否是Navigation 的 NavHost
     */
    abstract fun isNavigation(): Boolean

    private fun onVisible() {
        // Proceeds only while the lifecycle is exactly STARTED and lazy loading has not yet run
        // for the current view.
        if (lifecycle.currentState != Lifecycle.State.STARTED || !isFirst) {
            return
        }
        lazyLoadData()
        // The value LiveData already holds is delivered during observe while isFirst is still true
        // and is ignored, so only later changes reach onNetworkStateChanged.
        NetStateHolder.instance.netState.observe(if (view != null) viewLifecycleOwner else this) { if (!isFirst) onNetworkStateChanged(it)}
        isFirst = false
    }

    fun checkViewBindingIsInit() :Boolean{
       return  this::viewBinding.isInitialized
    }


    fun isLocServiceEnable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER)
        // True when either the GPS or the network provider is enabled.
        return gps || network
    }


    /**
     * 在 onCreateView调用之后立即执行，处理一些状态恢复、view 的初始化、监听事件、请求网络数据等等
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Resetting here lets lazyLoadData run again for each new view of a reused fragment.
        isFirst=true

        BCApplication.ensureInitialized(object : OnCallbackListener<Any> {
            override fun onSuccess(data: Any) {
                onViewCreatedModelReady(data as AppViewModel, savedInstanceState)
            }
            override fun onError(error: ApiError?) {
                Logger.logError("BaseVimFragment onViewCreated error: ${error?.message}")
            }
        })
    }

    // AppViewModel 就绪后创建ViewModel并初始化视图
    private fun onViewCreatedModelReady(appViewModel: AppViewModel, savedInstanceState: Bundle?) {
        // mViewModel must be set first because initView, the other hooks and registorDefUIChange
        // below all read it.
        mViewModel = if (isNavigation()) {
            createNavViewModel()
        } else {
            createViewModel()
        }

        initView(savedInstanceState)
        initClick()
        createObserver()
        registorDefUIChange()
        initData()
    }
}
