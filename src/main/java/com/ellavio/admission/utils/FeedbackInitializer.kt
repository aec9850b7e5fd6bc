package com.ellavio.admission.utils

import android.media.AudioAttributes
import android.media.SoundPool

/**
 * The lazy initialisers of [FeedbackManager], chosen by kind: 0 builds the SoundPool (it plays a
 * sound as soon as its load completes when that sound was asked for), 1 the audio attributes.
 */
@Suppress("UNCHECKED_CAST")
class FeedbackInitializer<T>(private val owner: FeedbackManager, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(owner.audioAttributes.value)
            .build()
            .apply {
                setOnLoadCompleteListener { pool, sampleId, status ->
                    if (status == 0 && owner.pendingSounds.remove(sampleId)) pool.play(sampleId, 1f, 1f, 1, 0, 1f)
                }
            }
        else -> AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    } as T
}
