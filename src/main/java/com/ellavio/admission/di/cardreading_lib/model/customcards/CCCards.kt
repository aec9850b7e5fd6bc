/*
 * Holds two lists of read settings for custom cards, one of DesfireConfig entries and one of
 * ClassicConfig entries.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

data class CCCards (
       var desfireConfig : List<DesfireConfig>,
       var classicConfig : List<ClassicConfig>
)
