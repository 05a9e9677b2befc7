/*
 * Runs a 200 ms ValueAnimator from 0 to 1 and passes its start, each frame's value, and its end to
 * the subclass hooks onStart, onTime and onFinish. One animator per instance is configured in
 * init, and start() runs it. timeValue turns a progress value into a point between two endpoints.
 */
package cz.teldedex.sts.base

import android.animation.Animator
import android.animation.ValueAnimator

abstract class AnimationBase {
    private val animated: ValueAnimator = ValueAnimator.ofFloat(TIME_MIN, TIME_MAX)
    private val listener: AnimationListener = AnimationListener()

    init {
        animated.setDuration(ANIM_DURATION)

        animated.addUpdateListener(listener)
        animated.addListener(listener)
    }

    protected abstract fun onStart()

    protected abstract fun onTime(time: Float)

    protected abstract fun onFinish()

    fun start() {
        animated.start()
    }

    private inner class AnimationListener : Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationStart(animator: Animator) {
            onStart()
        }

        override fun onAnimationEnd(animator: Animator) {
            onFinish()
        }

        /**
         * Cancelling a ValueAnimator also triggers onAnimationEnd, so onFinish still runs after a
         * cancel.
         */
        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationUpdate(animator: ValueAnimator) {
            onTime(animator.animatedValue as Float)
        }
    }

    companion object {
        const val ANIM_DURATION = 200L
        const val TIME_MIN: Float = 0f
        const val TIME_MAX: Float = 1f
        /**
         * Evaluates to 0.5.
         */
        const val TIME_HALF: Float = (TIME_MAX - TIME_MIN) / 2

        /**
         * Linear interpolation: with start 10, end 30 and time 0.25 the result is 10 + 0.25 × 20 =
         * 15.
         */
        fun timeValue(start: Float, end: Float, time: Float): Float {
            return start + (time * (end - start))
        }
    }
}
