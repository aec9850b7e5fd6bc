/*
 * A function object that inflates the employee-selection layout binding from a LayoutInflater and
 * serves as the tenant fragment's binding factory.
 */
package com.ellavio.admission.ui.auth.profile.enviso_select_tenant

import android.view.LayoutInflater

import databinding.ActivitySelectEmployeeBinding

internal object SelectEnvisoTenantBindingInflater : (LayoutInflater) -> ActivitySelectEmployeeBinding {
    override fun invoke(p0: LayoutInflater): ActivitySelectEmployeeBinding {
        return ActivitySelectEmployeeBinding.inflate(p0)
    }
}
