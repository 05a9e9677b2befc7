/*
 * Holds three composable lambdas, each drawing an identical tiny square badge with the fixed,
 * untranslated text "LABEL" in Color.Red and Color.White. They live in an object, so each one is
 * created once and shared.
 */
package com.selrevan.feature.betting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$SwitchWithDescriptionKt` {
    @Suppress("ktlint:standard:property-naming", "PropertyName")
    internal val lambda_1: @Composable (() -> Unit) =
        @Composable {
            BadgeSquare(
                Color.Red,
                Color.White,
                "LABEL",
                BadgeType.Tiny,
            )
        }

    /**
     * This draws exactly what lambda_1 draws, but it is a separate instance, so comparing the two
     * by reference shows them as different.
     */
    @Suppress("ktlint:standard:property-naming", "PropertyName")
    internal val lambda_2: @Composable (() -> Unit) =
        @Composable {
            BadgeSquare(
                Color.Red,
                Color.White,
                "LABEL",
                BadgeType.Tiny,
            )
        }

    /**
     * A third identical copy, also a distinct object from lambda_1 and lambda_2.
     */
    @Suppress("ktlint:standard:property-naming", "PropertyName")
    internal val lambda_3: @Composable (() -> Unit) =
        @Composable {
            BadgeSquare(
                Color.Red,
                Color.White,
                "LABEL",
                BadgeType.Tiny,
            )
        }
}
