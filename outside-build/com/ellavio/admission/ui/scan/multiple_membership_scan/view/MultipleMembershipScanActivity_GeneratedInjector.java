/*
 * Declares the hook through which a MultipleMembershipScanActivity receives its injected
 * dependencies.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view;

public interface MultipleMembershipScanActivity_GeneratedInjector {
  void injectMultipleMembershipScanActivity(MultipleMembershipScanActivity multipleMembershipScanActivity);
}
