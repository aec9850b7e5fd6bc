/*
 * Declares the one method that injects dependencies into an AuthActivity.
 */
package com.ellavio.admission.ui.auth.activity.view;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
