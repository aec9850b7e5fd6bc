package com.ellavio.admission.ui.auth.profile.rcx_configure.view;

/**
 * Declares one method that fills in a RcxConfigurationFragment's dependencies.
 */
public interface RcxConfigurationFragment_GeneratedInjector {
  void injectRcxConfigurationFragment(RcxConfigurationFragment rcxConfigurationFragment);
}
