/*
 * Appends an XML configuration string to a config file after a newline, printing any IOException
 * instead of throwing it.
 */
package com.ellavio.admission.apptracing

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

class AppTracingUtils {
    fun writeAppConfigToFile(context: Context, xmlConfiguration: String) {
        val file: File = FileCreator.getConfigFile(
            context, "_app_config.txt"
        )
        try {
            // Passing true opens in append mode, so earlier entries are kept, not overwritten.
            val outputStream = FileOutputStream(file, true)
            // use closes the writer, and its stream, even when an append throws.
            OutputStreamWriter(outputStream).use { outputStreamWriter ->
                outputStreamWriter.append("\n")
                outputStreamWriter.append(xmlConfiguration)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
