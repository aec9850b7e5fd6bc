package com.ellavio.admission.ui.scan.result_sheet.enums

import com.ellavio.admission.R

/**
 * [iconRes] - icon of [ResultPlatform]
 * [labelRes] - text of [ResultPlatform] */
enum class ResultPlatform(val iconRes: Int, val labelRes: Int) {

    /**
     * Entries pair an icon and a label; reordering them changes their ordinals.
     */
    ENVISO(R.drawable.ic_result_platform_enviso, R.string.enviso),
    RECREATEX(R.drawable.ic_result_platform_recreatex, R.string.recreatex)
}
