/*
 * Lets the dependency graph fill an RcxConfigurationFragment's injected members through one
 * method.
 */
package com.ellavio.admission.ui.auth.rcx_configure.view;

public interface RcxConfigurationFragment_GeneratedInjector {
  void injectRcxConfigurationFragment(RcxConfigurationFragment rcxConfigurationFragment);
}
