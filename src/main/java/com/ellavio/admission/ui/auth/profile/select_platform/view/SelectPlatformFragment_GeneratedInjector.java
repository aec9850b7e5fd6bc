/*
 * Declares the hook through which SelectPlatformFragment receives its injected members.
 */
package com.ellavio.admission.ui.auth.profile.select_platform.view;

public interface SelectPlatformFragment_GeneratedInjector {
  void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment);
}
