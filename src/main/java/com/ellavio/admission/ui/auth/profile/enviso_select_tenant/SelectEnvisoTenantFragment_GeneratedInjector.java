/*
 * Declares one method that fills in a SelectEnvisoTenantFragment's dependencies.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_tenant;

public interface SelectEnvisoTenantFragment_GeneratedInjector {
  void injectSelectEnvisoTenantFragment(SelectEnvisoTenantFragment selectEnvisoTenantFragment);
}
