/*
 * Checks a profile name in order (empty, shorter than three characters, already taken) and stops
 * at the first failure. Only a passing name is stored via setProfileName, and the result is
 * delivered to the callback on the main thread.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.ui.auth.profile.profile_creation.enums.ProfileCreationValidation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileNameValidator(private val name: String,
                           private val viewModel: ProfileViewModel,
                           private val callback: (ProfileCreationValidation) -> Unit) {
    suspend operator fun invoke() {
        val ret = if (name.isEmpty()) ProfileCreationValidation.NAME_EMPTY
        else {
            // For example, "ab" yields NAME_LENGTH without the uniqueness lookup.
            if (name.length < 3) ProfileCreationValidation.NAME_LENGTH
            else {
                if (viewModel.isProfileNameTaken(name)) ProfileCreationValidation.UNIQUE_NAME
                else {
                    // setProfileName runs only when all checks pass.
                    viewModel.setProfileName(name)
                    ProfileCreationValidation.VALID
                }
            }
        }
        withContext(Dispatchers.Main) {callback(ret)}
    }
}
