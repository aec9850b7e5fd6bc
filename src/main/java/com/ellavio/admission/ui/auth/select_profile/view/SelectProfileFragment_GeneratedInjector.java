/*
 * Declares the hook through which SelectProfileFragment receives its injected members.
 */
package com.ellavio.admission.ui.auth.select_profile.view;

public interface SelectProfileFragment_GeneratedInjector {
  void injectSelectProfileFragment(SelectProfileFragment selectProfileFragment);
}
