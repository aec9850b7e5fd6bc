package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ellavio.admission.base.viewmodel.BaseViewModel

/**
 * Holds the [SavedStateHandle] it was created with.
 */
class SavedStateViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel()
