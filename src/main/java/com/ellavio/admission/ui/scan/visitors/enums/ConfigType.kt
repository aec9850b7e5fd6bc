/*
 * Lists the two configuration kinds, RECREATEX and ENVISO, as plain constants.
 */
package com.ellavio.admission.ui.scan.visitors.enums

enum class ConfigType {
    RECREATEX, ENVISO
}
