/*
 * Parses a scanned configuration barcode into a web-service url and a shop id, saves the url with
 * a trailing slash into the profile, and then publishes both values to observers, with the loading
 * flag set for the duration of the work.
 */
package com.ellavio.admission.ui.auth.rcx_scan.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.profile.manager.ProfileManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RcxConfigScanViewModel @Inject constructor(
    private val profileManager: ProfileManager
) :
    BaseViewModel() {

    /**
     * Holds the pair as (shopId, url), with the url lacking the trailing slash that is added to
     * the stored profile value.
     */
    private val _barcodeData = MutableLiveData<Pair<String, String>>()

    val barcodeData: LiveData<Pair<String, String>> get() = _barcodeData


    /**
     * Runs in viewModelScope, so the returned Job ends when the ViewModel is cleared.
     */
    fun setRcxConfiguration(barcode: String): Job = viewModelScope.launch {
        _loading.value = true
        var url = ""
        var shopId = ""
        // Barcode format: "url|shopId" or "url|shopId|extra"; a plain barcode is the url only
        if (barcode.contains("|")) {
            val result = barcode.split("|").toTypedArray()
            val size = result.size

            if (size >= 1) {
                url = result[0].trim { it <= ' ' }
            }

            if (size == 2) {
                shopId = result[1].trim { it <= ' ' }
            } else if (size == 3) {
                shopId = result[1].trim { it <= ' ' }
                result[2].trim { it <= ' ' }
            }
        } else url = barcode

        Log.d("WSDL_SHOP_ID_RCX", shopId)
        Log.d("WSDL_URL_RCX", url)

        // The url is stored before loading turns off and barcodeData is emitted.
        profileManager.updateProfileEntity {
            rcxWebServiceUrl = "$url/"
        }

        _loading.value = false
        _barcodeData.value = Pair(shopId, url)
    }

}
