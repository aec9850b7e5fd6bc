/*
 * Declares the one method that injects dependencies into a PlaceholderFragment.
 */
package com.ellavio.admission.ui.auth;

public interface PlaceholderFragment_GeneratedInjector {
  void injectPlaceholderFragment(PlaceholderFragment placeholderFragment);
}
