/*
 * Transition for status bar changes: the new status fades in while the old fades out, both over
 * the same 200 ms with no delay, so they cross-fade.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween

import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState

internal object StatusBarContentTransform : (AnimatedContentTransitionScope<BetGamesViewState.BetGamesStatus>) -> ContentTransform {
    /**
     * The scope is not read, so every status change gets the same transform; EaseIn drives the
     * entering fade and EaseOut the exiting one.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<BetGamesViewState.BetGamesStatus>): ContentTransform =
        fadeIn(
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = 0,
                easing = EaseIn,
            ),
        ) togetherWith fadeOut(
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = 0,
                easing = EaseOut,
            ),
        )
}
