/*
 * Carries one selectable entry's id and display name, and is Parcelable for Bundle transport.
 */
package com.ellavio.admission.ui.auth.select_item.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectItemModel(val id: String, val name: String) : Parcelable
