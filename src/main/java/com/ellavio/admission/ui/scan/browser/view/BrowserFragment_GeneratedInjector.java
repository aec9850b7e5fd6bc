/*
 * Declares the hook through which a BrowserFragment receives its injected dependencies.
 */
package com.ellavio.admission.ui.scan.browser.view;

public interface BrowserFragment_GeneratedInjector {
  void injectBrowserFragment(BrowserFragment browserFragment);
}
