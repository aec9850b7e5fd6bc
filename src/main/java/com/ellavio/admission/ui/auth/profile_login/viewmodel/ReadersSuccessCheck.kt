/*
 * Accepts a readers result only when it exists and holds a non-null, non-empty readers list.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew

object ReadersSuccessCheck : (GetReaderResultNew?) -> Boolean
{
    override fun invoke(grrn: GetReaderResultNew?): Boolean {
        return !grrn?.readers.isNullOrEmpty()
    }
}
