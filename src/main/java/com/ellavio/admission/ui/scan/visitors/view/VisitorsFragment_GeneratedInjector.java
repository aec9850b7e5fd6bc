/*
 * Declares the hook that supplies dependencies into a VisitorsFragment instance.
 */
package com.ellavio.admission.ui.scan.visitors.view;

public interface VisitorsFragment_GeneratedInjector {
  void injectVisitorsFragment(VisitorsFragment visitorsFragment);
}
