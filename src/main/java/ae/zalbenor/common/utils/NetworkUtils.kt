package ae.zalbenor.common.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device can reach the network right now.
 */
class NetworkUtils {

    /**
     * True when there is an active network and it is connected.
     */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
