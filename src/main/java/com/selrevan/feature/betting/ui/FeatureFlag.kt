package com.selrevan.feature.betting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300

/**
 * The small flag beside a switch's label that marks a feature ("new", "beta").
 */
@Composable
fun FeatureFlag(flagText: String, modifier: Modifier = Modifier) {
    BadgeSquare(badgeColor = orange300, textColor = neutral900, text = flagText, type = BadgeType.Small, modifier = modifier)
}
