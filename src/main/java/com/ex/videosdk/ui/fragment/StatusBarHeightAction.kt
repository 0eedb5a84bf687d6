/*
 * Publishes the fragment activity's status bar height as homeHeadHeight, used when mHomeHeight is
 * negative.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.ext.getStatusBarHeight

internal class StatusBarHeightAction(val fragment: RecommendNewFragment) : () -> Unit {
    override fun invoke() {
        AppViewModelHolder.get().homeHeadHeight.value =
            getStatusBarHeight(fragment.mActivity)
    }
}
