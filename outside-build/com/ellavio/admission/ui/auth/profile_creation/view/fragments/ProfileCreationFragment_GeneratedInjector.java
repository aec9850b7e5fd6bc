/*
 * Lets the dependency graph fill a ProfileCreationFragment's injected members through one method.
 */
package com.ellavio.admission.ui.auth.profile_creation.view.fragments;

public interface ProfileCreationFragment_GeneratedInjector {
  void injectProfileCreationFragment(ProfileCreationFragment profileCreationFragment);
}
