// Stand-in for the Net library (not served): the Deferred that Get/Post give back.
package com.drake.net.internal

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class)
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    /** same as await() */
    suspend fun f(): M = deferred.await()
}

typealias b_2<M> = NetDeferred<M>
