/*
 * Handles the submit click on the profile creation screen. It collapses the app bar, hides the
 * keyboard and clears any error on the company name field. It then reads and trims the entered
 * company name and launches a coroutine in the view's lifecycle with that name.
 */
package com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments;

import unnamed.Callback;
import unnamed.CoroutineBuilders;
import unnamed.FragmentProfileCreationBinding;
import unnamed.StringExtensions;
import unnamed.UnitValue;
import unnamed.ViewExtensions;
import unnamed.ViewLifecycleOwner;

public final class ProfileCreationClickListener implements Callback {

    public final ProfileCreationFragment fragment;

    public ProfileCreationClickListener(ProfileCreationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object view) {
        ProfileCreationFragment fragment = this.fragment;
        ViewExtensions.setExpanded(((FragmentProfileCreationBinding) fragment.binding).appBar, false);
        ViewExtensions.hideKeyboard(fragment);
        // The error is cleared before the name is read, so any error set later by the launched
        // block is not wiped by this click.
        ViewExtensions.clearError(((FragmentProfileCreationBinding) fragment.binding).companyNameLayout, null, 1);
        // The name is read once here as a String, so the coroutine works with the text as it was
        // at click time, not later edits.
        String companyName = StringExtensions.trim(String.valueOf(((FragmentProfileCreationBinding) fragment
                .binding).companyNameInput.getText())
        ).toString();
        ViewLifecycleOwner owner = fragment.B();
        owner.initialize();
        CoroutineBuilders.launch(androidx.lifecycle.a.a(owner.lifecycle), null, null,
                new ProfileCreationFragment$setListeners$1$1(fragment, companyName, null), 3
        );
        return UnitValue.INSTANCE;
    }
}
