/*
 * Lets a Dagger component inject dependencies into an EnvisoConfigurationFragment.
 */
package com.ellavio.admission.ui.auth.enviso_configure.view;

public interface EnvisoConfigurationFragment_GeneratedInjector {
  void injectEnvisoConfigurationFragment(EnvisoConfigurationFragment envisoConfigurationFragment);
}
