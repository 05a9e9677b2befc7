/*
 * Renders a horizontally scrolling strip of league cards, each a colored tile with a tinted
 * picture in its lower right and a text layer drawn over it. PopularLeagues passes each
 * PopularLeague to PopularLeagueItem, which builds the tile and hands the region, league and sport
 * text to TextLayer. TextLayer places RegionLabel at the top, the league name in the middle and
 * the sport name at the bottom. A tap on a card sends that card's PopularLeague back through
 * onClick.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.components.tooling.translateOrEmpty
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light400
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.popularLeagueGradientEnd
import com.selrevan.design.theme.popularLeagueGradientStart
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Builds one fixed 141 by 92 dp card. The whole tile is the tap target, and it reports the same
 * object it was drawn from.
 */
@Composable
private fun PopularLeagueItem(
    data: PopularLeague,
    modifier: Modifier = Modifier,
    onClick: (popularLeague: PopularLeague) -> Unit = {},
) {
    // Clip comes before the background and the children, so the rounded corners also cut off the
    // picture that the offset pushes 8 dp past the bottom edge. data.background must be a string
    // that android.graphics.Color.parseColor accepts, such as "#1A2B3C"; otherwise parseColor
    // throws during composition.
    Box(
        modifier = modifier
            .width(141.dp)
            .height(92.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = Color(android.graphics.Color.parseColor(data.background)))
            .noRippleClickable { onClick.invoke(data) }
    ) {
        // main photo
        AsyncImage(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(80.dp)
                .align(Alignment.BottomEnd)
                .offset(y = 8.dp),
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.mainImage)
                .build(),
            contentDescription = null,
            colorFilter = ColorFilter.tint(light400)
        )

        // This is declared after the picture, so it is drawn above it. The gradient spans the
        // whole tile because TextLayer fills the Box. Padding comes after the background, so the
        // gradient reaches the edges while the text sits 8 dp inside.
        TextLayer(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            popularLeagueGradientStart,
                            popularLeagueGradientEnd,
                        )
                    )
                )
                .padding(8.dp),
            regionName = data.regionName,
            regionImage = data.regionIcon,
            sportName = data.sportName,
            leagueName = data.leagueName
        )
    }
}

@Composable
private fun TextLayer(
    regionName: StringDesc,
    regionImage: String?,
    sportName: StringDesc,
    leagueName: StringDesc,
    modifier: Modifier = Modifier,
) {
    // The league name below has weight 1f, so it takes all the height left after the region row
    // and the sport line. This keeps the sport name at the bottom whatever the league name's
    // length.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RegionLabel(regionName, regionImage)

        // league name
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .weight(1f)
                .fillMaxWidth(),
            text = leagueName.translate(),
            color = neutral100,
            maxLines = 2,
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.4.sp,
            ),
            overflow = TextOverflow.Ellipsis
        )

        // sport name
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            text = sportName.translateOrEmpty(),
            color = neutral100,
            maxLines = 1,
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Normal,
                fontSize = 11.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.3.sp,
            ),
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows a 16 dp round region icon, then the region name on one line.
 */
@Composable
private fun RegionLabel(
    regionName: StringDesc,
    regionImage: String?,
    modifier: Modifier = Modifier,
) {
    // region
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A failed image request falls back to the bundled region_default drawable. The circle
        // crop turns whatever image loads into a round badge.
        AsyncImage(
            modifier = Modifier.size(16.dp),
            model = ImageRequest.Builder(LocalContext.current)
                .data(regionImage)
                .error(R.drawable.region_default)
                .scale(Scale.FILL)
                .crossfade(true)
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = null
        )

        // fillMaxWidth gives the name the rest of the row after the icon and its 8 dp gap, with an
        // ellipsis past one line.
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(),
            text = regionName.translateOrEmpty(),
            color = neutral100,
            maxLines = 1,
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Medium,
                fontSize = 11.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.3.sp
            ),
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Lays out the given leagues in one lazily composed row, with 8 dp between cards and 16 dp of end
 * padding that scrolls with the content.
 */
@Composable
fun PopularLeagues(
    items: List<PopularLeague>,
    modifier: Modifier = Modifier,
    onClick: (popularLeague: PopularLeague) -> Unit = {},
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // The league id keys each item, so Compose keeps every card tied to its league when the
        // list reorders. LazyRow requires these keys to be distinct.
        items(
            items = items,
            key = { it.league.id }
        ) {
            // onClick is passed down unchanged, so callers receive the tapped PopularLeague
            // itself.
            PopularLeagueItem(data = it, onClick = onClick)
        }
    }
}

//region previews
@Composable
@Preview
private fun PopularLeagueItemPreview() {
    // Previews one card with mock data and the default no-op click handler.
    PopularLeagueItem(
        data = PopularLeague.mock(),
    )
}

@Composable
@Preview
private fun PopularLeagueItemsPreview() {
    // Previews the full strip with five mock cards to show spacing and scrolling.
    PopularLeagues(
        items = listOf(
            PopularLeague.mock(),
            PopularLeague.mock(),
            PopularLeague.mock(),
            PopularLeague.mock(),
            PopularLeague.mock(),
        )
    )
}

//endregion
