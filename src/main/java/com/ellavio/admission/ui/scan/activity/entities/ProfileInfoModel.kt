/*
 * Groups a profile picture size with an optional image url, bitmap and initial.
 */
package com.ellavio.admission.ui.scan.activity.entities

import android.graphics.Bitmap

data class ProfileInfoModel(
    var profilePictureSize: Int,
    var imageUrl: String? = null,
    var imageBitmap: Bitmap? = null,
    var initial: String? = null
)
