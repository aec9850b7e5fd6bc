/*
 * Two configuration kinds; toString gives the lowercase constant name, e.g. "recreatex".
 */
package com.ellavio.admission.common.enums

enum class ConfigType {
    RECREATEX,
    ENVISO;

    override fun toString(): String = name.lowercase()
}
