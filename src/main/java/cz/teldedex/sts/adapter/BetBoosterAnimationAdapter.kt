package cz.teldedex.sts.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import cz.teldedex.sts.util.dpToPx
import kotlin.math.abs

class BetBoosterAnimationAdapter : ViewPager.PageTransformer {

    companion object {
        private const val SIDE_CARDS_OFFSET = 26  // side cards offset in dp
        private const val MIN_SCALE = 0.85f  // scale of side cards
        private const val MAX_SCALE = 0.92f  // scale above which a card is fully opaque
        private const val MIN_ALPHA = 0.5f   // alpha of side cards
    }

    override fun transformPage(view: View, position: Float) {
        // A centered page (position 0) gets scale 1. From |position| 0.15 onward the scale stays
        // at 0.85; for example, position 0.5 gives 0.85.
        val scaleFactor = Math.max(MIN_SCALE, 1 - abs(position))

        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        view.pivotY = view.height / 2.0f

        val newPosition = -1 * position
        // Side pages pivot on the edge nearest the center: position -1 pivots at width, position 1
        // at 0. width / 2 is integer division.
        view.pivotX = (view.width / 2 + view.width / 2 * newPosition)
        // Shifts each side page 26dp toward the center; position -1 moves +26dp.
        view.translationX = newPosition * view.context.dpToPx(SIDE_CARDS_OFFSET)

        if (newPosition in -1f..1f) {
            // Maps scale 0.85..1 to alpha 0.5..1; for example, scale 0.9 gives 0.5 + 0.05 / 0.15 *
            // 0.5 ≈ 0.67. Pages beyond ±1 keep their previous alpha.
            view.alpha =
                MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * MIN_ALPHA
            if (scaleFactor > MAX_SCALE) // the centered card is fully opaque
                view.alpha = 1f
        }
    }
}
