/*
 * Builds files in an "App Details" folder under the app's external Documents directory, named from
 * the current date, the device's ANDROID_ID and a suffix given by the caller. getConfigFile
 * recreates the file empty on each call, while getAppTracingFile reuses an existing one. clear
 * removes the whole folder. Creation failures are printed, and the File is still returned.
 */
package com.ellavio.admission.apptracing

import android.content.Context
import android.os.Environment
import android.provider.Settings
import com.ellavio.admission.utils.DateUtils
import java.io.File
import java.io.IOException

object FileCreator {
    const val FIREBASE_FILES_PATH = "/App Details"

    fun getConfigFile(context: Context, fileType: String): File {
        val file = getFile(context, fileType)
        if (file.exists()) {
            file.delete()
        }
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }


    fun getAppTracingFile(context: Context, fileType: String): File {
        val file = getFile(context, fileType)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    private fun getFile(context: Context, fileType: String): File {
        val folder = File("${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}" + FIREBASE_FILES_PATH)
        folder.mkdirs()
        val deviceId = Settings.Secure.getString(
            context.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val currentDate = DateUtils.getCurrentDate()
        // For example, date D, id X and suffix "_app_config.txt" give "D_X_app_config.txt", so the
        // same day on the same device always maps to the same name.
        val fileName = "${currentDate}_${deviceId}$fileType"
        return File(folder, fileName)
    }
    /**
     * Deletes depth-first, removing children before their directory, because File.delete fails on
     * a directory that is not empty.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles()?.let { children ->
                for (child in children)
                    deleteRecursive(child)
            }

        fileOrDirectory.delete()
    }
    fun clear(context: Context) {
        val folder = File("${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}" + FIREBASE_FILES_PATH)
        if (folder.exists()) deleteRecursive(folder)
    }
}
