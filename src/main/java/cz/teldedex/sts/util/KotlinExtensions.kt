/*
 * Extension helpers for inflating layouts into a ViewGroup, logging clicks, switching visibility,
 * setting top margins, converting dp to pixels and running a ValueAnimator; each acts on its
 * receiver at once and keeps no state.
 */
package cz.teldedex.sts.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cz.teldedex.lib.tool.CrashlyticsHelper

/** Adds a Layout to a ViewGroup **/
fun ViewGroup.inflateCustomViewContent(contentView: Int) {
    LayoutInflater.from(context).inflate(contentView, this, true)
}

fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun View.onClick(buttonName: String, onClick: () -> Unit) {
    // Logged on each click.
    setOnClickListener {
        // The name is logged before the callback runs, so a crash inside onClick comes after its
        // log entry.
        CrashlyticsHelper.buttonClicked(buttonName)
        onClick()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.toggle(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setTopMargin(dimenMarginTop: Int) {
    val layoutParams = this.layoutParams
    // Only these three LayoutParams types are handled; for any other, the margin stays unchanged.
    // The argument is a dimension resource id, read as whole pixels.
    when (layoutParams) {
        is LinearLayout.LayoutParams -> layoutParams.topMargin =
            resources.getDimensionPixelSize(dimenMarginTop)

        is ConstraintLayout.LayoutParams -> layoutParams.topMargin =
            resources.getDimensionPixelSize(dimenMarginTop)

        is RelativeLayout.LayoutParams -> layoutParams.topMargin =
            resources.getDimensionPixelSize(dimenMarginTop)
    }
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun Context.dpToPx(dp: Int): Int {
    // For example, 15 dp at density 1.5 gives 22.5, which rounds to 23 px.
    return Math.round(dp * resources.displayMetrics.density)
}


fun ValueAnimator.animate(
        duration: Long,
        onAnimationUpdate: ((Float) -> Unit)? = null,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
) {
    addUpdateListener { valueAnimator ->
        onAnimationUpdate?.invoke((valueAnimator.animatedValue as Int).toFloat())
    }
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            onAnimationStart?.invoke()
        }
    })
    // Listeners are added before start so that the start callback fires.
    this.duration = duration
    start()
}
