/*
 * Renders one sport row of an offer list. A small icon is loaded from a URL with a crossfade, then
 * an 8 dp gap, then the sport name. All three are passed as content to OfferListFavouriteItem,
 * which also gets the favourite flag, the click callback and the caller's modifier. The preview
 * shows the row inside Showcase.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.tooling.Showcase

@Composable
internal fun OfferListSport(
    sportName: String,
    sportIconUrl: String,
    isFavourite: Boolean,
    modifier: Modifier = Modifier,
    onFavouriteClick: () -> Unit
) {
    OfferListFavouriteItem(
        isFavourite = isFavourite,
        onFavouriteClick = onFavouriteClick,
        modifier = modifier
    ) {
        // With contentDescription null, accessibility services skip the icon, so the sport name
        // text beside it describes the row.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(sportIconUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        HorizontalSpacer(width = 8.dp)
        Text(
            text = sportName,
            style = StsTheme.typography.body1
        )
    }
}

@Preview
@Composable
fun OfferListSportPreview() {
    Showcase {
        OfferListSport(
            sportName = "Basketball",
            sportIconUrl = "",
            isFavourite = false,
            onFavouriteClick = {},
        )
    }
}
