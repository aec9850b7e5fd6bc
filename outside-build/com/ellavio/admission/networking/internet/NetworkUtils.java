/*
 * Reports whether the device is online and what kind of link it uses, through Android's
 * ConnectivityManager. isOnline and getConnectivityMode each branch on API level 23: newer devices
 * read the capabilities of the active Network, older ones read the active NetworkInfo. The
 * constructor wraps a producer built around this instance into a shared flow, stored in
 * networkStatus and running in the caller's scope, and passes the current isOnline result when
 * building it.
 */
package com.ellavio.admission.networking.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.b;
import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.k;

import unnamed.CoroutineScope;
import unnamed.FlowConverter;
import unnamed.SharedFlow;

public final class NetworkUtils{

  /**
   * Assigned first in the constructor, because isOnline, which is called while the flow is built,
   * reads it.
   */
  public final ConnectivityManager connectivityManager;
  public final SharedFlow networkStatus;

  public NetworkUtils(Context context, CoroutineScope scope) {
    this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)
         ;

        /**
         * keep this as a hot flow to track the network status
         */
         NetworkUtils$networkStatusFlow$1 networkStatusProducer = new NetworkUtils$networkStatusFlow$1(this, null);
         SharedFlow networkStatusFlow = d.m(
                 FlowConverter.convert(new b(networkStatusProducer, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND)),
                 scope,
                 new k(5000L, Long.MAX_VALUE),
                 isOnline());

            this.networkStatus = networkStatusFlow;
    }

  /**
   * True only when an active network exists, its capabilities can be read and both capability
   * flags 12 and 16 are set; before API 23 the connected state of the active NetworkInfo decides,
   * and no active network gives false.
   */
  public final boolean isOnline() {
    if (Build.VERSION.SDK_INT >= 23) {
      ConnectivityManager manager = this.connectivityManager;
      Network activeNetwork = manager.getActiveNetwork();
      if (activeNetwork ==null) {
         return false;
      } else {
         NetworkCapabilities capabilities =  manager.getNetworkCapabilities(activeNetwork);
         if (capabilities ==null) {
            return false;
         } else {
            return capabilities.hasCapability(12) && capabilities.hasCapability(16);
         }
      }
   } else {
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo ==null) {
         return false;
      } else {
         return activeNetworkInfo.isConnected();
      }
   }
  }
  /**
   * Transports are tested in a fixed order (Wi-Fi, cellular, Ethernet, Bluetooth, then VPN) and
   * the first match wins, so a network carrying both transport 1 and transport 4 reports WIFI, not
   * VPN.
   */
  public final NetworkUtils$Companion$ConnectivityMode getConnectivityMode() {
    if (Build.VERSION.SDK_INT >= 23) {
      ConnectivityManager manager = this.connectivityManager;
      NetworkCapabilities capabilities =  manager.getNetworkCapabilities(manager.getActiveNetwork());
      // Missing capabilities give NONE, so this method never dereferences a null result.
      if (capabilities ==null) {
         return NetworkUtils$Companion$ConnectivityMode.NONE;
      } else if (capabilities.hasTransport(1)) {
         return NetworkUtils$Companion$ConnectivityMode.WIFI;
      } else if (capabilities.hasTransport(0)) {
         return NetworkUtils$Companion$ConnectivityMode.CELLULAR;
      } else if (capabilities.hasTransport(3)) {
         return NetworkUtils$Companion$ConnectivityMode.ETHERNET;
      } else if (capabilities.hasTransport(2)) {
         return NetworkUtils$Companion$ConnectivityMode.BLUETOOTH;
      } else {
         return capabilities.hasTransport(4) ? NetworkUtils$Companion$ConnectivityMode.VPN : NetworkUtils$Companion$ConnectivityMode.NONE;
      }
   } else {
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo ==null) {
         return NetworkUtils$Companion$ConnectivityMode.NONE;
      } else {
         // The legacy type codes map to the same modes as the transport checks above, and any type
         // not listed falls back to NONE.
         switch(activeNetworkInfo.getType()) {
         case 0:
            return NetworkUtils$Companion$ConnectivityMode.CELLULAR;
         case 1:
            return NetworkUtils$Companion$ConnectivityMode.WIFI;
         case 7:
            return NetworkUtils$Companion$ConnectivityMode.BLUETOOTH;
         case 9:
            return NetworkUtils$Companion$ConnectivityMode.ETHERNET;
         case 17:
            return NetworkUtils$Companion$ConnectivityMode.VPN;
         default:
            return NetworkUtils$Companion$ConnectivityMode.NONE;
         }
      }
   }
   }


}
