/*
 * Uploads the files in the app's external Documents "App Details" folder to Firebase Storage, then
 * removes local copies older than a day. uploadFiles lists the folder on the IO dispatcher and
 * calls uploadFile for each regular file. uploadFile builds the remote path from the logged-in
 * profile, blocks until the upload finishes, and then checks the file's age. uploadFiles returns
 * true once the loop ends, without reading each uploadFile result.
 */
package com.ellavio.admission.apptracing

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.ellavio.admission.di.room.entity.ProfileEntity
import java.io.File
import java.io.UnsupportedEncodingException
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference as StorageLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFirebaseFilesManager(
    private val context: Context,
    private val profileRepository: ProfileRepository
    ) {

    suspend fun uploadFiles(): Boolean {
        try {
            return withContext(Dispatchers.IO) {
                val folder =
                    File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/App Details")
                // Upload each file
                folder.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        uploadFile(file.name)
                    }
                }
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    suspend fun uploadFile(fileName: String): Boolean {
        return try {
            val firebaseStorage = FirebaseStorage.getInstance()
            val storageRef: StorageLocation = firebaseStorage.reference

            // Specify the local folder path and file name

            val folderPath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()}/App Details"
            val localFile = File("$folderPath/$fileName")

            // A missing file is skipped, and the method still returns true.
            if (localFile.exists()) {
                val fileUri: Uri = Uri.fromFile(localFile)
                val profile: ProfileEntity? =
                    profileRepository.getLoggedInProfile()
                // With rcxWebShopId "42" and file "a.txt" the path is "Admission/42/a.txt"; with
                // no logged-in profile it is "Admission/a.txt".
                val folderNewData: String =
                    "Admission/" + (profile?.let { it.rcxWebShopId + "/" } ?: "") + fileUri.lastPathSegment

                // Resolve the child reference of the upload path
                val targetRef = storageRef.child(folderNewData)

                // Queue the upload and wait for it to finish
                Tasks.await(targetRef.putFile(fileUri))

                val dir = File(folderPath)

                // Get the current time in milliseconds
                val currentTime = System.currentTimeMillis()

                // Delete the uploaded entry if it was modified more than one day ago
                dir.listFiles().forEach { fileNew ->
                    if (!fileNew.isDirectory && fileNew.name == fileName && (currentTime - fileNew.lastModified()) > 24 * 60 * 60 * 1000) {
                        fileNew.delete()
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.toString()

            false
        }
    }

}
