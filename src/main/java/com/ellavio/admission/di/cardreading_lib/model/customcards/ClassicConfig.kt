/*
 * Settings for one Classic card read: sector, block, key type with keys A and B, byte offset and
 * length, and return type.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

data class ClassicConfig (

        var sectorNumber: Int,
        var blockNo: Int,
        var keyType: MFKeyType,
        var keyA: String,
        var keyB: String,
        var dataOffset: Int,
        var dataLength: Int,
        var returnType: String
)
