package unnamed

import com.ellavio.admission.base.viewmodel.BaseViewModel

/** An activity whose view model its screens and dialogs share. */
interface NavigationHost {
    fun getNavigationHost(): BaseViewModel?
}
