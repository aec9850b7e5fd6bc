package com.ellavio.admission.ui.scan.visitors_filter.enums

/**
 * Result of checking the visitors filter before it is saved.
 */
enum class FilterValidation {
    VALID,
    START_DATE_EMPTY,
    END_DATE_EMPTY
}
