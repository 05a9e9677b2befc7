/*
 * Renders a league header line for the offer list: a circular region image, the region name, a
 * separator bar and the league name, placed inside the favourite row so the star follows at the
 * right. The image loads asynchronously from the region's asset path. All three texts share one
 * 12sp style.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation

import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.textSeparator
import com.selrevan.design.theme.whiteCreme
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import androidx.compose.material.Text
import cz.teldedex.sts.R

@Composable
fun OfferListLeague(
    region: Region,
    leagueName: String,
    isFavourite: Boolean,
    modifier: Modifier = Modifier,
    onFavouriteClick: () -> Unit
) {
    // The copy keeps body1's other font settings and overrides only colour and size.
    val textStyle = StsTheme.typography.body1.copy(
        color = whiteCreme,
        fontSize = 12.sp
    )

    OfferListFavouriteItem(
        isFavourite = isFavourite,
        onFavouriteClick = onFavouriteClick,
        modifier = modifier
    ) {
        val context = LocalContext.current
        // If loading fails, the region_ostatni drawable is shown. The picture is scaled to fill,
        // then circle-cropped, and drawn 12dp tall with its width capped at 30dp.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(region.assetPath())
                .error(R.drawable.region_ostatni)
                .scale(Scale.FILL)
                .crossfade(true)
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = null,
            modifier = Modifier.height(12.dp).widthIn(min = 0.dp, max = 30.dp),
        )
        HorizontalSpacer(Modifier, 8.dp)

        Text(text = region.name, style = textStyle)

        HorizontalSpacer(Modifier, 4.dp)

        // The separator reuses textStyle with only the colour changed, so its size matches the
        // names around it.
        Text("|", style = textStyle.copy(color = textSeparator))
        HorizontalSpacer(Modifier, 4.dp)

        Text(text = leagueName, style = textStyle)
    }
}

@Preview
@Composable
fun OfferListLeaguePreview() {
    Showcase {
        // The preview uses Region.PREVIEW with isFavourite true, so it shows the filled star.
        OfferListLeague(
            region = Region.PREVIEW,
            leagueName = "NHL",
            isFavourite = true,
            onFavouriteClick = { },
        )
    }
}
