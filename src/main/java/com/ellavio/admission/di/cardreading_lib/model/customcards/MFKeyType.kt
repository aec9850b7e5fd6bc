/*
 * Defines two key types, KeyA and KeyB, each labelled with its own name.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

enum class MFKeyType(val label:String) {
    KeyA("KeyA"),
    KeyB("KeyB");

    companion object
}
