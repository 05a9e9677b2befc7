/*
 * Holds two composable lambdas, each drawing the same tiny square badge with the fast-bet toggle
 * text in green100 and neutral900. Because they are properties of an object, each lambda is built
 * once and reused by reference.
 */
package com.selrevan.feature.betting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.neutral900
import cz.teldedex.sts.R

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$BetslipFooterKt` {
    // Fast bet toggle badge
    @Suppress("ktlint:standard:property-naming", "PropertyName")
    internal val lambda_1: @Composable (() -> Unit) =
        @Composable {
            BadgeSquare(
                green100,
                neutral900,
                stringResource(R.string.fast_bet_toggle_badge),
                BadgeType.Tiny,
            )
        }

    /**
     * This has the same content as lambda_1. The text comes from stringResource when the lambda
     * composes, so it follows the current locale.
     */
    @Suppress("ktlint:standard:property-naming", "PropertyName")
    internal val lambda_2: @Composable (() -> Unit) =
        @Composable {
            BadgeSquare(
                green100,
                neutral900,
                stringResource(R.string.fast_bet_toggle_badge),
                BadgeType.Tiny,
            )
        }
}
