package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel

/** The view model of ScanActivity, the activity hosting the scan screens. */
typealias HostViewModel = ScanViewModel

/** The host's messages (a failed call): a hosted screen stops its loading animation on each. */
val HostViewModel.event: LiveData<String> get() = messageEvents.asLiveData()

/** [LiveData.observe] with the observer first. */
fun <T> LiveData<T>.observe(observer: Observer<in T>, owner: LifecycleOwner) = observe(owner, observer)
