package com.ellavio.admission.ui.scan.visitors_filter.view;

/**
 * The component implements this to fill in a VisitorsFilterFragment's injected members.
 */
public interface VisitorsFilterFragment_GeneratedInjector {
  void injectVisitorsFilterFragment(VisitorsFilterFragment visitorsFilterFragment);
}
