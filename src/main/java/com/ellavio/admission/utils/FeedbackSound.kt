package com.ellavio.admission.utils

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Plays [soundRes] on the manager's scope: a sound already loaded plays at once; one loaded now
 * plays when the pool reports the load complete (SoundLoadListener). Loads are serialised by the manager's mutex.
 */
fun FeedbackManager.soundFeedback(soundRes: Int) {
    scope.launch {
        mutex.withLock {
            val cached = soundIds[soundRes]
            if (cached != null) {
                soundPool.value.play(cached, 1f, 1f, 1, 0, 1f)
            } else {
                soundIds[soundRes] = loadSound(soundRes) ?: return@withLock
            }
        }
    }
}
