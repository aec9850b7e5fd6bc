/*
 * Reports connectivity in two ways: as observable LiveData of true or false, and through direct
 * queries for whether the active network is usable and which transport it runs on. The LiveData
 * registers a ConnectivityManager callback when it gains its first active observer and unregisters
 * it when it loses its last one. Between those points the callback posts true or false whenever a
 * matching network appears or is lost. The direct queries read the active network at the time of
 * the call and keep no state.
 */
package com.ellavio.admission.networking.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkUtils @Inject constructor(
    @ApplicationContext context: Context
) {

    /**
     * Resolved once from the application context, so the singleton does not hold a shorter-lived
     * context.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Registers the network callback while observed and unregisters it when no longer observed
    private val _connection: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {

        override fun onActive() {

            super.onActive()

            checkInternet()

        }

        // Runs when the last active observer leaves. If observed again, onActive registers the
        // same callback object anew.
        override fun onInactive() {

            super.onInactive()

            unregisterNetworkCallback()

        }

    }

    /**
     * A single instance is used for both register and unregister, which lets the unregister call
     * find the registration.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {

            super.onAvailable(network)

            // postValue is used because these callbacks arrive off the main thread. If several
            // posts occur before dispatch, only the last one is delivered.
            _connection.postValue(true)

        }

        override fun onLost(network: Network) {

            super.onLost(network)

            _connection.postValue(false)

        }

        override fun onUnavailable() {

            super.onUnavailable()

            _connection.postValue(false)

        }

    }

    private fun checkInternet() {

        // Below API 23 this is a legacy network info object rather than a Network; either way it
        // is only tested for null.
        val activeNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            connectivityManager.activeNetwork

        } else {

            connectivityManager.activeNetworkInfo

        }

        // Only records the current absence of a network. The callback is still registered, so a
        // later onAvailable can switch the value to true.
        if (activeNetwork == null) {

            _connection.postValue(false)

        }

        // Capabilities must all be present, while the listed transports are alternatives. A Wi-Fi,
        // cellular or ethernet network with internet (validated on API 23 and above) matches.
        val requestBuilder = NetworkRequest.Builder().apply {

            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

            }

            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)

        }.build()

        // Registration also reports networks that already match, so the first true value comes
        // through onAvailable.
        registerNetworkCallback(requestBuilder)

    }

    private fun registerNetworkCallback(networkRequest: NetworkRequest) {

        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback
        )

    }

    private fun unregisterNetworkCallback() {

        connectivityManager.unregisterNetworkCallback(networkCallback)

    }

    companion object {

        /**
         * Return type of getNetworkType. Values map one to one onto the transports checked there,
         * with NONE as the fallback.
         */
        enum class ConnectivityMode {

            NONE,

            WIFI,

            CELLULAR,

            ETHERNET,

            BLUETOOTH,

            VPN

        }

    }

    /** An active network that has internet and is validated (capabilities 12 and 16). */
    fun isOnline(): Boolean {
        // Returns false when there is no active network or its capabilities cannot be read.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun getNetworkType(): ConnectivityMode {

        val connectivityManager = connectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // The first matching branch wins, so a network reporting both Wi-Fi and VPN transports
            // is reported as WIFI.
            networkCapabilities?.let { capabilities ->

                return when {

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        ConnectivityMode.WIFI

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        ConnectivityMode.CELLULAR

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                        ConnectivityMode.ETHERNET

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ->
                        ConnectivityMode.BLUETOOTH

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ->
                        ConnectivityMode.VPN

                    else -> ConnectivityMode.NONE

                }

            }

        } else {

            // Before API 23, the legacy type constants of the active network info are used instead
            // of transports.
            val networkInfo = connectivityManager.activeNetworkInfo

            networkInfo?.let { network ->

                return when (network.type) {

                    ConnectivityManager.TYPE_WIFI -> ConnectivityMode.WIFI

                    ConnectivityManager.TYPE_MOBILE -> ConnectivityMode.CELLULAR

                    ConnectivityManager.TYPE_ETHERNET -> ConnectivityMode.ETHERNET

                    ConnectivityManager.TYPE_BLUETOOTH -> ConnectivityMode.BLUETOOTH

                    ConnectivityManager.TYPE_VPN -> ConnectivityMode.VPN

                    else -> ConnectivityMode.NONE

                }

            }

        }

        // Reached when there is no active network on either path.
        return ConnectivityMode.NONE

    }

    /**
     * Read-only view of the self-registering LiveData above; observing it is what starts the
     * callback.
     */
    val connection: LiveData<Boolean>
        get() = _connection

}
