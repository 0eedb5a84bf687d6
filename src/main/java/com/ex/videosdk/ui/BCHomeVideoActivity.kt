/*
 * Hosts BCHomeFragment in the layoutHome container, passing it the tab index from the
 * DEFAULT_SELECT_TAB extra, and notifies the SDK's home lifecycle listener, if one is set, when
 * the activity is destroyed.
 */
package com.ex.videosdk.ui

import android.os.Bundle
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseVmActivity
import com.ex.videosdk.databinding.EvsActivityHomeBinding
import com.ex.videosdk.ui.viewmodel.MainViewModel

class BCHomeVideoActivity : BaseVmActivity<EvsActivityHomeBinding, MainViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Without the extra, 2 selects the recommend list page.
        val defaultSelectTab = intent.getIntExtra(PageParamCons.DEFAULT_SELECT_TAB, 2)
        val fragment = BCHomeFragment.newInstance(defaultSelectTab)
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutHome, fragment).commit() // 切换
    }

    override fun initClick() {
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        BCVideoSDK.instance.gOnHomeLifecycleListener?.onDestroy()
    }
}
