/*
 * Renders a tiny square badge with a green background, dark text and the shared "new" betslip
 * string as its label.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.runtime.Composable
import com.selrevan.app.SharedRes
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.neutral900

// Tiny "new" badge shown in the betslip footer.
@Composable
internal fun BetslipFooterBadge() {
    // Colours, text and size are fixed here rather than passed in, so every call site renders an
    // identical badge.
    BadgeSquare(
        badgeColor = green100,
        textColor = neutral900,
        text = sharedString(SharedRes.strings.betslip_badge_new),
        type = BadgeType.Tiny
    )
}
