/*
 * Gives bottom-sheet dialogs view binding, screen logging and setup hooks. onCreateView inflates
 * the binding with the supplied function. onViewCreated logs the screen and then calls three
 * optional hooks in a fixed order, and onDestroyView drops the binding. The injected managers must
 * be set before the view is created, because onViewCreated uses them.
 */
package com.ellavio.admission.base.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T
) : BottomSheetDialogFragment() {

    private var _binding: T? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    protected val mBinding get() = _binding!!

    @Inject
    protected lateinit var encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager

    @Inject
    protected lateinit var crashlyticsManager: CrashlyticsManager

    @Inject
    protected lateinit var appTracingManager: AppTracingManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityName = this.javaClass.simpleName
        appTracingManager.addLog(8, activityName)

        crashlyticsManager.logScreenName(this::class.java.simpleName)

        // The hooks run after logging and in this order, so listeners can rely on views and
        // adapters already being set up.
        initializeViews()
        setAdapter()
        setListeners()
    }

    protected fun navigate(destinationId: Int) {
        findNavController().navigate(destinationId)
    }

    protected open fun initializeViews() {}
    protected open fun setAdapter() {}
    protected open fun setListeners() {}

    /**
     * Starts AuthActivity in a new task and finishes the calling activity if there is one. It then
     * ends the whole process with status 0.
     */
    fun triggerRebirth(context: Context) {
        val intent = Intent(context, AuthActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
        Runtime.getRuntime().exit(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself may
        // live on.
        _binding = null
        val activityName = this.javaClass.simpleName
        appTracingManager.addLog(9, activityName)
    }
}
