/*
 * Encryption types whose labels ConfigDeserializer matches exactly, case included, falling back to
 * AES128.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

enum class DesfireEncType(val label:String) {
    THREEDES("3Des"),
    TWO_KEY_THREEDES("2K3Des"),
    THREE_KEY_THREEDES("3K3Des"),
    AES128("AES");

    companion object
}
