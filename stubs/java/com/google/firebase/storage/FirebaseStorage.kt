/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served here).
 * Only the members the app calls (apptracing/UploadFirebaseFilesManager): getInstance(), reference,
 * child(path), putFile(uri). An "upload" copies the file into a folder on this machine:
 * <dir>/<bucket>/<path>, where <dir> is the system property "firebase.storage.dir"
 * (default: <java.io.tmpdir>/firebase-storage) and <bucket> is "firebase.storage.bucket" (default "admission").
 */
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor(val bucket: String) {

    val root: File
        get() = File(System.getProperty("firebase.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "firebase-storage").path, bucket)

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage(System.getProperty("firebase.storage.bucket") ?: "admission")
    }
}

class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path + "/" + pathString).split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies the local file to its place in the storage folder; the task completes with that place. */
    fun putFile(uri: Uri): Task<Uri> = try {
        val target = File(storage.root, path)
        target.parentFile?.mkdirs()
        File(requireNotNull(uri.path)).copyTo(target, overwrite = true)
        Tasks.forResult(Uri.fromFile(target))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
