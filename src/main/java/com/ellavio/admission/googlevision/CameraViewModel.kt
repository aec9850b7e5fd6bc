/*
 * ViewModel that obtains the CameraX ProcessCameraProvider once and hands it out as LiveData. The
 * first call starts the asynchronous lookup, and observers receive the provider on the main thread
 * when it completes.
 */
package com.ellavio.admission.googlevision

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException
import javax.inject.Inject

class CameraViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {
    companion object {
        private const val TAG = "SCAN_CAMERA_X"
    }

    /**
     * Null until the first getProcessCameraProvider call, and later calls return this same
     * instance, so the lookup runs once per ViewModel.
     */
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null
    private fun getContext() = getApplication<Application>()

    /**
     * Retrieves the camera provider instance.
     * Initializes the [ProcessCameraProvider] if not already initialized.
     * @return The [ProcessCameraProvider] instance wrapped in LiveData.
     */
    fun getProcessCameraProvider(): LiveData<ProcessCameraProvider> {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = MutableLiveData()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(getContext())
            cameraProviderFuture.addListener({
                try {
                    // setValue is allowed here because the listener runs on the main executor.
                    cameraProviderLiveData?.setValue(cameraProviderFuture.get())
                } catch (e: ExecutionException) {
                    // On failure the LiveData stays empty and observers are never notified.
                    Log.e(TAG, "Unhandled exception", e)
                } catch (e: InterruptedException) {
                    Log.e(TAG, "Unhandled exception", e)
                }
            }, ContextCompat.getMainExecutor(getContext()))
        }
        return cameraProviderLiveData!!
    }


}
