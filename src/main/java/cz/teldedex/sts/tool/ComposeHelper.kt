/*
 * Animates a ScrollState toward a target, offset by the screen height, or by half of it when the
 * keyboard is open.
 */
package cz.teldedex.sts.tool

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ComposeHelper {
    fun smoothScrollTo(
        scroll: ScrollState,
        scope: CoroutineScope,
        positionDp: Float,
        screenHeightDp: Int,
        isKeyboardOpened: Boolean,
        allowScrollUpwards: Boolean = false,
        animDuration: Int = 450
    ) {
        // Example: position 1200 and screen 800 give 800 with the keyboard open and 400 with it
        // closed.
        val scrollDist = (positionDp - if (isKeyboardOpened) screenHeightDp / 2 else screenHeightDp).roundToInt()

        // Without allowScrollUpwards, it scrolls only when the target is past the current value.
        if (allowScrollUpwards || scrollDist > scroll.value)
            scope.launch {
                scroll.animateScrollTo(
                    scrollDist,
                    tween(animDuration)
                )
            }
    }
}
