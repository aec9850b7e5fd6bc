/*
 * Declares the single method through which an AboutUsFragment receives its injected members.
 */
package com.ellavio.admission.ui.scan.about_us.view;

public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
