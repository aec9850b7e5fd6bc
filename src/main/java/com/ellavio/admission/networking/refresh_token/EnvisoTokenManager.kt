/*
 * Keeps the Enviso access token renewed on a timer. Starting renewal launches a coroutine that
 * waits RENEW_TIME, then exchanges the stored refresh token for a new access token and saves it.
 * On success the cycle schedules the next one, so renewal repeats until stopped. renewTokenJob is
 * the shared state, guarded by the instance lock, and each start cancels the previous cycle.
 */
package com.ellavio.admission.networking.refresh_token

import android.util.Log

import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.ellavio.admission.utils.RequestType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class EnvisoTokenManager @Inject constructor(
    private val envisoAuthApi: EnvisoAuthApi,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val apiHelper: ApiHelper
) {

    /**
     * Job of the current renewal cycle, or null when stopped; it is read and written only while
     * holding the instance lock.
     */
    private var renewTokenJob: Job? = null


    private suspend fun authenticate() {
        val refreshToken = encryptedSharedPreferencesManager.readStringValue(
            "enviso_refresh_token"
        )

        val envisoRenewTokenRequestModelNew = EnvisoRenewTokenRequestNew(
            refreshToken
        )

        // Captures this cycle's own job so that the success branch can tell whether a later start
        // or stop has replaced it.
        val cycleJob = currentCoroutineContext()[Job]
        Log.d("ENVISO_TOKEN_REFRESH","STARTED")
        apiHelper.callAPI(RequestType.ENVISO_TOKEN) {
            envisoAuthApi.envisoRefreshToken(envisoRenewTokenRequestModelNew)
        }.collectLatest { networkState ->
            when (networkState) {
                is NetworkState.Loading -> {
                }

                is NetworkState.Error -> {
                    Log.d("ENVISO_TOKEN_REFRESH", "ERROR : ${networkState.errorMessage}")
                }

                is NetworkState.Success -> {

                    val token = networkState.data?.authToken.orEmpty()
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_token",
                        token
                    )

                    Log.d("ENVISO_TOKEN_REFRESH", "NEW TOKEN RECEIVED")
                    // Schedule the next renewal
                    synchronized(this@EnvisoTokenManager) {
                        // Reschedules only if this cycle is still the current one; after
                        // stopRenewToken or a newer start, the chain ends here. An error response
                        // never reschedules.
                        if (renewTokenJob === cycleJob) startRenewToken()
                    }


                }
            }
        }
    }

    // Waits RENEW_TIME before renewing the token
    private fun startAuthenticationJob() = CoroutineScope(Dispatchers.IO).launch {
        // The delay is cancellable, so cancelling during the wait skips the request entirely.
        delay(RENEW_TIME)
        authenticate()
    }


    @Synchronized
    fun startRenewToken() {
        // Cancels any pending cycle so that only one renewal chain runs at a time.
        renewTokenJob?.cancel()
        renewTokenJob = startAuthenticationJob()
    }


    @Synchronized
    fun stopRenewToken() {
        renewTokenJob?.let { it.cancel() }
        renewTokenJob = null
    }

    companion object {
        /**
         * 55 * 60 * 1000 = 3,300,000 ms, which is 55 minutes.
         */
        private const val RENEW_TIME = 55 * 60 * 1000L
    }
}
