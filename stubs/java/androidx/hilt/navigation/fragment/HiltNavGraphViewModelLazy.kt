/*
 * Stand-in for androidx.hilt:hilt-navigation-fragment (not served by the registry here): the one
 * function the app calls, hiltNavGraphViewModels, built on Hilt's own view-model factory.
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** A view model scoped to the back-stack entry of the nav graph [navGraphId], made by Hilt. */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        {
            HiltViewModelFactory.createInternal(
                requireActivity(), backStackEntry, backStackEntry.arguments,
                backStackEntry.defaultViewModelProviderFactory
            )
        }
    )
}
