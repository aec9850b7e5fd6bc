/*
 * Declares the method through which Dagger injects a SelectPlatformFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.select_platform.view;

public interface SelectPlatformFragment_GeneratedInjector {
  void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment);
}
