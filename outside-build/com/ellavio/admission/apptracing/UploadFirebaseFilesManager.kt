package com.ellavio.admission.apptracing

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.ellavio.admission.di.room.entity.ProfileEntity
import java.io.File
import java.io.UnsupportedEncodingException
import unnamed.FileUploadTask
import unnamed.FirebaseCore
import unnamed.PathEncoder
import unnamed.Preconditions2
import unnamed.ProfileRepository
import unnamed.SchedulerFactory
import unnamed.StorageFactory
import unnamed.StorageLocation
import unnamed.TaskAwait
import unnamed.TaskExecutors
import unnamed.TaskRunnable
import unnamed.TransferTask
import unnamed.UriParser

class UploadFirebaseFilesManager(
    private val context: Context,
    private val profileRepository: ProfileRepository
    ) {

    /**
     * Returns true even when single uploads fail, since uploadFile's result is ignored. A missing
     * folder makes listFiles() null, so nothing is uploaded and the result is still true. Only an
     * exception from runWith gives false.
     */
    suspend fun uploadFiles(): Boolean {
        try {
            return SchedulerFactory.runWith {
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
            val app = FirebaseCore.getDefault()
            app.checkNotDeleted()
            val options = app.options
            val firebaseStorage: StorageFactory = if (options.storageBucket == null) {
                StorageFactory.getInstance(app, null)
            } else {
                try {
                    app.checkNotDeleted()
                    StorageFactory.getInstance(app, UriParser.parse("gs://" + options.storageBucket))
                } catch (e: UnsupportedEncodingException) {
                    throw IllegalArgumentException("The storage Uri could not be parsed.")
                }
            }
            val storageRef: StorageLocation = firebaseStorage.rootReference()

            // Specify the local folder path and file name

            val folderPath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()}/App Details"
            val localFile = File("$folderPath/$fileName")

            // A missing local file is not an error. Nothing is uploaded and the result is still
            // true.
            if (localFile.exists()) {
                val fileUri: Uri = Uri.fromFile(localFile)
                val profile: ProfileEntity? =
                    profileRepository.findProfileById(profileRepository.getLoggedInProfileId())
                // The profile's rcxWebShopId is inserted only if a profile is found. For example,
                // "42" and "log.txt" give "Admission/42/log.txt", and no profile gives
                // "Admission/log.txt".
                val folderNewData: String =
                    "Admission/" + (profile?.let { it.rcxWebShopId + "/" } ?: "") + fileUri.lastPathSegment

                // Resolve the child reference of the upload path
                Preconditions2.checkArgument(
                    "childName cannot be null or empty",
                    !TextUtils.isEmpty(folderNewData)
                )
                val normalizedPath = PathEncoder.normalizeSlashes(folderNewData)
                val uriBuilder = storageRef.storageUri.buildUpon()
                var encodedPath = ""
                if (!TextUtils.isEmpty(normalizedPath)) {
                    // Uri.encode also escapes "/" as %2F. Restoring it keeps the path split into
                    // segments, so "Admission/42/a b.txt" becomes "Admission/42/a%20b.txt".
                    val encoded = Uri.encode(normalizedPath)
                    Preconditions2.checkNotNull(encoded)
                    encodedPath = encoded.replace("%2F", "/")
                }
                val childUri = uriBuilder.appendEncodedPath(encodedPath).build()
                val targetRef = StorageLocation(childUri, storageRef.storage)

                // Queue the upload and wait for it to finish
                val task: TransferTask = FileUploadTask(targetRef, fileUri)
                // The runnable is queued only if the state change succeeds, but the task is
                // awaited either way.
                if (task.tryChangeState(2)) {
                    TaskExecutors.uploadExecutor.execute(TaskRunnable(12, task))
                }
                TaskAwait.await(task)

                val dir = File(folderPath)

                // Get the current time in milliseconds
                val currentTime = System.currentTimeMillis()

                // Delete entries modified more than one day ago
                dir.listFiles().forEach { fileNew ->
                    if (!fileNew.isDirectory && (currentTime - fileNew.lastModified()) > 24 * 60 * 60 * 1000) {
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
