package com.ellavio.admission.app

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.internet.NetworkUtils
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * On its owner's onCreate, checks whether the logged-in employee is blocked and triggers a logout
 * if so.
 */
class AppLifecycleObserver(
    private val context: Context,
    val prefs: EncryptedSharedPreferencesManager,
    private val rcxLoginApi: RcxLoginApi,
    private val internetMonitor: NetworkUtils,
) : DefaultLifecycleObserver {

    private var blockCheckJob: Job? = null

    @Inject
    lateinit var profileRepository: ProfileRepository


    override fun onCreate(owner: LifecycleOwner) {
        blockCheckJob = owner.lifecycleScope.launch {
            authenticateEmployee()
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        blockCheckJob?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    /**
     * Returns without work unless the repository is dirty, a profile exists and RCX is configured.
     * Both lookups run on the IO dispatcher. A blocked employee is logged out: the app restarts
     * at the auth screen, which shows that the employee is blocked.
     */
    suspend fun authenticateEmployee() {
        if (profileRepository.isDirty.not()) return
        val profile: ProfileEntity? = withContext(Dispatchers.IO) {
            profileRepository.getEmployeeAuthenticate()
        }
        if (profile == null || profile.isRcxConfigured.not()) return
        val isBlocked = withContext(Dispatchers.IO) {
            getEmployeeBlocked(profile)
        }
        if (isBlocked) {
            profileRepository.setLoggedInProfileId(-1L)
            context.startActivity(Intent(context, AuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("is_blocked", true))
        }
    }

    /**
     * Looks the profile's employee up on the RCX service; true when the service marks it blocked.
     * When the lookup fails (for example without a connection), the employee is not treated as blocked.
     */
    private suspend fun getEmployeeBlocked(profile: ProfileEntity): Boolean {
        val request = GetWsdlVersionRequest(
            ServiceContextRequest(profile.rcxWebShopId, prefs.readStringValue("setting_language_code"), profile.rcxWebServicePassword),
            CriteriaRequest(id = profile.rcxUserId)
        )
        val response = runCatching { rcxLoginApi.findEmployees(request) }.getOrNull() ?: return false
        return response.body()?.employees?.firstOrNull { it.id == profile.rcxUserId }?.isBlocked == true
    }
}
