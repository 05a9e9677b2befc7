/*
 * Shows the home page's inspiration zone body as an info-type status feedback. Its title and
 * description come from shared strings, and its icon is a bundled drawable.
 */
package com.selrevan.sportsbook.choice.gui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.sharedString
import cz.teldedex.sts.R

/**
 * Body of the home page's "Strefa Inspiracji" product: the inspiration zone's icon, title and
 * description.
 */
@Composable
internal fun InspirationZoneContent(modifier: Modifier = Modifier) {
    // Padding goes after the caller's modifier, so a caller's size or background includes the 16dp
    // side and 24dp vertical spacing.
    StatusFeedback(
        title = sharedString(SharedRes.strings.onboarding_inspiration_title),
        type = StatusFeedbackType.Info,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        description = sharedString(SharedRes.strings.onboarding_inspiration_description),
        iconRes = R.drawable.ic_inspiration_zone,
    )
}
