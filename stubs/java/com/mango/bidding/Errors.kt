// Stand-in for the SDK maker's error type R8 merged into com.mango.bidding (not served): one error with
// a code and a message, thrown or passed to callbacks under several names.
package com.mango.bidding

open class ErrorInfo(val code: Int, override val message: String?) : Exception(message)

typealias ApiError = ErrorInfo
typealias CallbackError = ErrorInfo
typealias AdvError = ErrorInfo
typealias AdvException = ErrorInfo
typealias BannerAdvError = ErrorInfo

/** The banner ad error R8 renamed g2_2. */
typealias g2_2 = ErrorInfo

/** Whether the device has a network connection. */
data class NetState(val isSuccess: Boolean = true)
