// Stand-in for the zjch common library (not served): the error a failed SDK request reports, with the
// server's code and message (errCode/errMessage) or the transport error that caused it.
package com.zjch.common.network.base

class AppException(
    val errCode: Int,
    val errMessage: String,
    cause: Throwable? = null,
) : Exception(errMessage, cause) {
    constructor(cause: Throwable) : this(-1, cause.message ?: cause.javaClass.simpleName, cause)
}
