/*
 * Declares the hook that injects members into a SelectEmployeeFragment.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_employee.view;

public interface SelectEmployeeFragment_GeneratedInjector {
  void injectSelectEmployeeFragment(SelectEmployeeFragment selectEmployeeFragment);
}
