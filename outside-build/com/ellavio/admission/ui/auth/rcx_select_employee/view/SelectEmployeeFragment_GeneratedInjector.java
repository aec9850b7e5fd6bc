/*
 * Declares the method through which Dagger injects a SelectEmployeeFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.rcx_select_employee.view;

public interface SelectEmployeeFragment_GeneratedInjector {
  void injectSelectEmployeeFragment(SelectEmployeeFragment selectEmployeeFragment);
}
