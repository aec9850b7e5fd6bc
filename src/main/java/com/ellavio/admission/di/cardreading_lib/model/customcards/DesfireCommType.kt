/*
 * Communication modes whose labels ConfigDeserializer matches ignoring case.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

enum class DesfireCommType(val label:String) {
    PLAIN("Plain"),
    MACED("MACed"),
    ENCIPHERED("Enciphered");


    companion object
}
