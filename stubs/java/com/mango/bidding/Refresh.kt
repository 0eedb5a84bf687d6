// Stand-in for refresh names R8 merged into com.mango.bidding (not served): the served
// SmartRefreshLayout's interface under the SDK's names.
package com.mango.bidding

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias PullRefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
