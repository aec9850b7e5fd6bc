/*
 * File types whose labels ConfigDeserializer matches ignoring case, falling back to BACKUP.
 */
package com.ellavio.admission.di.cardreading_lib.model.customcards

enum class DesfireFileType(val label:String) {
    BACKUP("Backup"),
    STANDARD("Standard");

    companion object
}
