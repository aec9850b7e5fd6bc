/*
 * Plays each sound sample as soon as the SoundPool finishes loading it, at the device's current
 * music-stream volume, using the FeedbackManager's lazily created audio manager and sound pool.
 */
package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

import com.ellavio.admission.utils.FeedbackManager;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final FeedbackManager soundHelper;

    public SoundLoadListener(FeedbackManager soundHelper) {
        this.soundHelper = soundHelper;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded; failed loads play nothing.
        if (status == 0) {
            FeedbackManager _soundHelper = this.soundHelper;
            kotlin.Lazy<AudioManager> audioManager = _soundHelper.audioAttributes;
            // Stream 3 is the music stream; casting before dividing keeps the fraction, e.g.
            // volume 7 of 15 gives about 0.47 per channel.
            float effectVolume = (float) ((AudioManager) audioManager.getValue()).getStreamVolume(3)
                    / ((AudioManager) audioManager.getValue()).getStreamMaxVolume(3);
            Object pool = _soundHelper.soundPool.getValue();
            pool.getClass();
            ((SoundPool) pool).play(sampleId, effectVolume, effectVolume, 1, 0, 1.0f);
        }
    }
}
