/*
 * Draws a one-row header for a group of matches: an optional icon, the region name, a thin
 * vertical divider, the clickable league name and an optional favourite toggle. The function keeps
 * no state of its own. The caller supplies isFavourite and receives changes through
 * onFavouriteChange, and handles taps on the league label through onLeagueLabelClick.
 */
package cz.teldedex.sts.gui.oddDisplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.layout.FavouriteButton
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.neutral400

/**
 * isFavourite and onFavouriteChange are still required when includeFavouriteToggle is false, even
 * though neither is used in that case.
 */
@Composable
fun MatchListSectionHeader(
    isFavourite: Boolean,
    onFavouriteChange: (Boolean) -> Unit,
    onLeagueLabelClick: () -> Unit,
    bitmap: ImageBitmap?,
    regionName: String,
    leagueName: String,
    modifier: Modifier = Modifier,
    includeFavouriteToggle: Boolean = true
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null bitmap drops the icon along with its 9dp + 7dp of padding, so the region text
        // starts at the row's own start edge. Color.Unspecified keeps the bitmap's own colours
        // untinted.
        bitmap?.let { bitmapNotNull ->
            Icon(
                bitmap = bitmapNotNull,
                contentDescription = "sport icon",
                modifier = Modifier
                    .padding(start = 9.dp, end = 7.dp)
                    .size(18.dp),
                tint = Color.Unspecified
            )
        }

        Text(
            text = regionName,
            modifier = Modifier
                .padding(end = 8.dp),
            color = neutral400,
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.4.sp
            )
        )

        // The divider is 1dp wide and 16dp tall, matching the 16sp line height of the texts beside
        // it. Its 8dp gap on each side comes from the two texts' padding.
        Divider(
            modifier = Modifier
                .height(16.dp)
                .width(1.dp),
            color = light200
        )

        // Only the league label responds to taps. The region text and the icon have no click
        // handling.
        Text(
            text = leagueName,
            modifier = Modifier
                .padding(start = 8.dp)
                .noRippleClickable { onLeagueLabelClick() },
            color = neutral400,
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.W400,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.4.sp
            )
        )

        // When this is false, the row ends at the league label.
        if (includeFavouriteToggle) {
            FavouriteButton(
                isFavourite = isFavourite,
                onFavouriteChange = onFavouriteChange
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // bitmap is null here, so the preview shows no icon. includeFavouriteToggle keeps its default
    // of true, so the toggle is shown with isFavourite set to true.
    MatchListSectionHeader(
        isFavourite = true,
        onFavouriteChange = {},
        onLeagueLabelClick = {},
        bitmap = null,
        regionName = "region",
        leagueName = "league"
    )
}
