/*
 * Lets a Dagger component inject dependencies into an EnvisoLoginFragment.
 */
package com.ellavio.admission.ui.auth.enviso_login.view;

public interface EnvisoLoginFragment_GeneratedInjector {
  void injectEnvisoLoginFragment(EnvisoLoginFragment envisoLoginFragment);
}
