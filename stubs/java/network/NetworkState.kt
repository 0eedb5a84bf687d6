// Stand-in for the network-state helpers R8 merged into the package "network" (not served): one
// LiveData of the connection state, fed by a ConnectivityManager callback once a context is known.
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import com.mango.bidding.NetState

class NetworkStateManager private constructor() {
    val state = MutableLiveData<NetState>()
    private var registered = false

    /** Starts listening (once); the state is posted on every change. */
    fun register(context: Context) {
        if (registered) return
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        registered = true
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { state.postValue(NetState(true)) }
            override fun onLost(network: Network) { state.postValue(NetState(false)) }
        })
    }

    companion object {
        private val INSTANCE = NetworkStateManager()
        @JvmStatic fun getInstance(): NetworkStateManager = INSTANCE
    }
}

class NetStateHolder private constructor() {
    val netState get() = NetworkStateManager.getInstance().state

    companion object {
        @JvmStatic val instance = NetStateHolder()
    }
}
