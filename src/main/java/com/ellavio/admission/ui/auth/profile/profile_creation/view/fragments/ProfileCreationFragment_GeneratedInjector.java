/*
 * Declares one method that fills in a ProfileCreationFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments;

public interface ProfileCreationFragment_GeneratedInjector {
  void injectProfileCreationFragment(ProfileCreationFragment profileCreationFragment);
}
