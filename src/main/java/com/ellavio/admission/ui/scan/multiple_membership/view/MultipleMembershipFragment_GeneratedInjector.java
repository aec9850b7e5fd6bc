package com.ellavio.admission.ui.scan.multiple_membership.view;

/**
 * The component implements this to set the fragment's injected members.
 */
public interface MultipleMembershipFragment_GeneratedInjector {
  void injectMultipleMembershipFragment(MultipleMembershipFragment multipleMembershipFragment);
}
