package com.ellavio.admission.utils

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import unnamed.SoundLoadListener

/**
 * The lazy initialisers of [FeedbackManager], chosen by kind: 0 builds the SoundPool (a sound plays
 * as soon as its load completes: SoundLoadListener), 1 gets the AudioManager its volume is read from.
 */
@Suppress("UNCHECKED_CAST")
class FeedbackInitializer<T>(private val owner: FeedbackManager, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build())
            .build()
            .apply { setOnLoadCompleteListener(SoundLoadListener(owner)) }
        else -> owner.context.getSystemService(AudioManager::class.java)
    } as T
}
