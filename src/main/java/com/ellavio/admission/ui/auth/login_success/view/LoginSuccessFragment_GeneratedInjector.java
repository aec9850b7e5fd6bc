/*
 * Declares the one method that injects dependencies into a LoginSuccessFragment.
 */
package com.ellavio.admission.ui.auth.login_success.view;

public interface LoginSuccessFragment_GeneratedInjector {
  void injectLoginSuccessFragment(LoginSuccessFragment loginSuccessFragment);
}
