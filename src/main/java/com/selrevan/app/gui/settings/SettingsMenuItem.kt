/*
 * Draws one tappable row for a settings list: a title that fills the free width, an optional "!"
 * badge, then a right-pointing chevron. The caller's modifier comes first in the row's chain, so
 * outer sizing and placement stay with the caller. The preview function calls the row with the
 * badge turned on.
 */
package com.selrevan.app.gui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.inter
import com.selrevan.gui.R

/**
 * The opt-in covers testTagsAsResourceId, which is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsMenuItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: Boolean = false,
) {
    // Clipping comes before background and clickable, so both the fill and the press ripple keep
    // the 8dp rounded corners. Padding comes after clickable, so the padded area also responds to
    // taps.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .background(neutral900)
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 14.dp)
                // Expose test tags as resource ids for UI tests
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/settings_menu_item"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left after the badge and chevron. This pushes them
        // to the row's end edge, and a long title wraps instead of shifting them.
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(start = 4.dp, end = 8.dp)
                    .weight(1f)
                    .testTag("cz.teldedex.sts:id/title"),
            color = neutral200,
            style =
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    letterSpacing = 0.4.sp,
                    lineHeight = 20.sp,
                ),
        )
        // The badge is drawn only when badge is true. With the default false, the row holds just
        // the title and the chevron.
        if (badge) {
            BadgeCircle(
                textColor = orange300,
                badgeColor = neutral900,
                text = "!",
                type = BadgeType.Small,
                modifier = Modifier.padding(end = 4.dp),
            )
        }
        // A null contentDescription marks the chevron as decorative, so accessibility services
        // skip it.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.testTag("cz.teldedex.sts:id/chevron_right_icon"),
            tint = neutral400,
        )
    }
}

/**
 * Passing badge = true shows the fuller layout, with the badge between title and chevron.
 */
@Composable
fun SettingsMenuItemPreview() {
    SettingsMenuItem(
        title = "Title",
        onClick = {},
        badge = true,
    )
}
