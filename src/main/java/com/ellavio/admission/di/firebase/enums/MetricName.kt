/*
 * Three metric names whose string form is the lowercase constant name, e.g. "total_scan".
 */
package com.ellavio.admission.di.firebase.enums

enum class MetricName {
    SCAN_SUCCESS,
    SCAN_FAILED,
    TOTAL_SCAN;

    override fun toString(): String = name.lowercase()
}
