/*
 * Holds the nullable card, picture and person fields of one subscription match.
 */
package com.ellavio.admission.ui.scan.manual.model

data class FindSubscriptionModel(
    val cardNumber: String?,
    val cardName: String?,
    val pictureUrl: String?,
    val personId: String?,
    val personCardId: String?
)
