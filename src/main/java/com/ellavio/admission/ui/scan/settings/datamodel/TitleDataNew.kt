package com.ellavio.admission.ui.scan.settings.datamodel

/**
 * One row of a radio list: id (its value as text), the shown title, and whether it is selected.
 */
data class TitleDataNew(
    val id: String?,
    val title: String?,
    var isChecked: Boolean = false
)
