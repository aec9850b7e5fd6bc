/*
 * Pairs each supported currency with a display symbol that ends in a space and its ISO 4217 code,
 * and finds a currency by its symbol.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

enum class CurrencyCodeType(val currencySymbol: String, val currencyCode: String) {

    EURO("€ ", "EUR"),
    USD("$ ", "USD"),
    JPY("¥ ", "JPY"),
    GBP("£ ", "GBP"),
    CHF("CHf ", "CHF"),
    INR("₹ ", "INR");

   companion object {

       // Falls back to EURO when no symbol matches (case-insensitive)
       fun getCurrencyCodeTypeBySymbol(type: String): CurrencyCodeType {
           CurrencyCodeType.values().forEach {
               // The match uses the whole symbol, trailing space included, so "€" alone matches
               // nothing and falls back to EURO, while "chf " matches CHF.
               if (type.equals(it.currencySymbol, true)) {
                   return it
               }
           }

           return EURO
       }

   }

}
