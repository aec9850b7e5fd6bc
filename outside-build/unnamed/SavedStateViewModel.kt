package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * Holds the [SavedStateHandle] it was created with.
 */
class SavedStateViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel()
