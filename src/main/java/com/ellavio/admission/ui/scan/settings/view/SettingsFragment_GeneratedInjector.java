/*
 * Declares the hook that supplies dependencies into a SettingsFragment instance.
 */
package com.ellavio.admission.ui.scan.settings.view;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
