/*
 * Declares the one method that injects dependencies into an AppUpdateFragment.
 */
package com.ellavio.admission.ui.auth.app_update.view;

public interface AppUpdateFragment_GeneratedInjector {
  void injectAppUpdateFragment(AppUpdateFragment appUpdateFragment);
}
