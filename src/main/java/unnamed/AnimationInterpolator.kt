package unnamed

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The list cards' animation curve (kind 1: Material's fast-out-slow-in). */
class AnimationInterpolator(kind: Int) : Interpolator {
    private val curve: Interpolator = FastOutSlowInInterpolator()

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
