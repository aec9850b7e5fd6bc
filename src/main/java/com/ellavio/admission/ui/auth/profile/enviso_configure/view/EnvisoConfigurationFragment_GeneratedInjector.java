/*
 * Declares one method that fills in an EnvisoConfigurationFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_configure.view;

public interface EnvisoConfigurationFragment_GeneratedInjector {
  void injectEnvisoConfigurationFragment(
      EnvisoConfigurationFragment envisoConfigurationFragment);
}
