/*
 * Renders a scrolling games screen with a heading and three fixed promotional cards, each linked
 * to one action of a GamesComponent. GamesPage takes the component's actions and event flow and
 * passes them to Content. Content lays out the cards in a vertical column. It also collects the
 * event flow and jumps the column back to the top when a ScrollToTop event arrives; it ignores
 * every other event. GameCard layers a full-width image, a title and description block, and a
 * bottom-aligned button inside a rounded, clipped box, and both the card and its button call the
 * same click handler.
 */
package com.selrevan.sportsbook.choice.gui.games

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.LocalSportsTypography
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.sportsbook.choice.ui.games.GamesComponent
import com.selrevan.sportsbook.choice.ui.games.GamesEvent
import com.selrevan.sportsbook.choice.ui.games.GamesScreen

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.SecondaryButtonNeutral

import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc

import kotlinx.coroutines.flow.Flow

@Composable
fun GamesPage(component: GamesComponent, modifier: Modifier = Modifier) {
    // Keyed on component, so the actions are fetched once per component instance and fetched again
    // only when a different component is passed in.
    val actions = remember(component) { component.actions }
    Content(
        actions = actions,
        events = component.events,
        modifier = modifier,
    )
}

@Composable
fun Content(
    actions: GamesScreen.Actions,
    events: Flow<GamesEvent>,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // Keyed on events, so collection restarts only when a different flow instance is passed in,
    // and it is cancelled when Content leaves the composition.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is GamesEvent.ScrollToTop -> {
                    // Moves to offset 0 at once, with no animation, because the same scrollState
                    // drives the Column below.
                    scrollState.scrollTo(0)
                }
                else -> {}
            }
        }
    }
    Surface(
        modifier = modifier,
        color = StsTheme.colors.background,
    ) {
        // verticalScroll comes before padding, so the 16dp side and 24dp top and bottom padding
        // sit inside the scrolled content and scroll with it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 24.dp),
        ) {
            Text(
                text = sharedString(SharedRes.strings.games),
                modifier = Modifier.padding(bottom = 16.dp),
                color = neutral100,
                style = LocalSportsTypography.current.h1,
            )

            // Each card except the last adds 8dp bottom padding to separate it from the next card.
            GameCard(
                title = StringDesc.Resource(SharedRes.strings.games_betgames_title),
                description = StringDesc.Resource(SharedRes.strings.games_betgames_description),
                buttonText = StringDesc.Resource(SharedRes.strings.games_start_game),
                imageId = R.drawable.games_betgames,
                onClick = actions::onBetGames,
                modifier = Modifier.padding(bottom = 8.dp),
            )

            GameCard(
                title = StringDesc.Resource(SharedRes.strings.games_virtual_sports_title),
                description = StringDesc.Resource(SharedRes.strings.games_virtual_sports_description),
                buttonText = StringDesc.Resource(SharedRes.strings.games_start_game),
                imageId = R.drawable.games_virtual_sports,
                onClick = actions::onVirtualSports,
                modifier = Modifier.padding(bottom = 8.dp),
            )

            // The last card has no bottom padding, so the gap after it comes only from the
            // Column's 24dp vertical padding.
            GameCard(
                title = StringDesc.Resource(SharedRes.strings.games_twain_title),
                description = StringDesc.Resource(SharedRes.strings.games_twain_description),
                buttonText = StringDesc.Resource(SharedRes.strings.games_start_game),
                imageId = R.drawable.games_twain,
                onClick = actions::onTwain,
            )
        }
    }
}

@Composable
private fun GameCard(
    title: StringDesc,
    description: StringDesc,
    buttonText: StringDesc,
    @DrawableRes imageId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is clickable, and the graphics layer clips the image, text and button to 8dp
    // rounded corners.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .graphicsLayer(shape = RoundedCornerShape(8.dp), clip = true),
    ) {
        // ContentScale.FillWidth scales the image to the card's width and lets its height follow
        // the image's aspect ratio; the Box takes the size of its largest child, so the text and
        // button overlay this image.
        Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The 16dp padding places the title and description in the card's top-left corner, over
        // the image.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = title.translate(),
                color = orange100,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.5.sp,
                    lineHeight = 32.sp,
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description.translate(),
                color = neutral400,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = inter,
                    lineHeight = 16.sp,
                )
            )
        }
        // The button draws over the image at the bottom-left corner with 16dp inset and a minimum
        // height of 40dp, and it receives the same onClick as the card, so both lead to the same
        // action.
        SecondaryButtonNeutral(
            text = buttonText.translate(),
            modifier = Modifier
                .padding(16.dp)
                .defaultMinSize(minHeight = 40.dp)
                .align(Alignment.BottomStart),
            onClick = onClick,
        )
    }
}

@Composable
fun GamesContentPreview() {
    Showcase {
    }
}
