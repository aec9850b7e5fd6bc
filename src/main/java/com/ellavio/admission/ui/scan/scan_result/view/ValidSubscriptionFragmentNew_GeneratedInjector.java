/*
 * Declares the method a Hilt component implements to inject a ValidSubscriptionFragmentNew.
 */
package com.ellavio.admission.ui.scan.scan_result.view;

public interface ValidSubscriptionFragmentNew_GeneratedInjector {
  void injectValidSubscriptionFragmentNew(ValidSubscriptionFragmentNew validSubscriptionFragmentNew);
}
