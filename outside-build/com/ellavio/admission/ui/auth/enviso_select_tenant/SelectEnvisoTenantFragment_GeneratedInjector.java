/*
 * Declares the one method a component calls to inject SelectEnvisoTenantFragment.
 */
package com.ellavio.admission.ui.auth.enviso_select_tenant;

public interface SelectEnvisoTenantFragment_GeneratedInjector {
  void injectSelectEnvisoTenantFragment(SelectEnvisoTenantFragment selectEnvisoTenantFragment);
}
