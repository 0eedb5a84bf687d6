package com.ex.videosdk.ui.viewmodel


import com.ex.videosdk.base.viewmodel.BaseViewModel

/**
 * 首页容器ViewModel: the home activity only hosts BCHomeFragment, whose own view model does the work.
 */
class MainViewModel : BaseViewModel()
