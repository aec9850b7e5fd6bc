package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ellavio.admission.base.activity.BaseActivity
import com.ellavio.admission.base.fragment.BaseFragment
import com.ellavio.admission.base.viewmodel.BaseViewModel

/**
 * The base of the scan screen: a [BaseFragment] whose set-up hooks are named
 * bindView / initView / initViewModel / onViewBound.
 */
abstract class ScanTicketBaseFragment<T : ViewBinding>(bindingInflater: (LayoutInflater) -> T) :
    BaseFragment<T>(bindingInflater) {

    /** The screen's own scan view model; its loading state is shown while the screen is visible. */
    abstract val scanViewModel: ViewModel

    override fun getCollectFlow(): BaseViewModel? = scanViewModel as? BaseViewModel

    /** Hides the loading dialog. */
    open fun dismissLoading(forceDismiss: Boolean, dismissBmojah: Boolean, dismiss_: Boolean) {
        dismissProgressDialog()
    }

    /** The app's encrypted settings. */
    fun getAppSettings() = encryptedSharedPreferencesManager

    /** The view model of the activity hosting this screen. */
    fun getHostViewModel(): BaseViewModel? = (activity as? BaseActivity<*>)?.getNavigationHost()

    open fun bindView() {}

    open fun initView() {}

    open fun initViewModel() {}

    /** Runs once the view and every other hook are set up. */
    open fun onViewBound() {}

    override fun initializeViews() {
        bindView()
        initView()
    }

    override fun onInitObservers() {
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound()
    }
}
