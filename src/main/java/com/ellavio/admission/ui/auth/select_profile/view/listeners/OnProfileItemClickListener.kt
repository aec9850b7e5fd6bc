/*
 * Callbacks ProfileAdapter raises with the affected profile: a row tap, or Edit or Delete from its
 * menu.
 */
package com.ellavio.admission.ui.auth.select_profile.view.listeners

import com.ellavio.admission.di.room.entity.ProfileEntity

interface OnProfileItemClickListener {
    fun onProfileItemClicked(profileEntity: ProfileEntity)
    fun onProfileMenuEditClicked(profileEntity: ProfileEntity)
    fun onProfileMenuDeleteClicked(profileEntity: ProfileEntity)
}
