/*
 * Response check passed to executeAPI for the Enviso login: any non-null response counts as
 * present.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoLoginResponse

internal val isEnvisoResponsePresent: (EnvisoLoginResponse?) -> Boolean = { it != null }
