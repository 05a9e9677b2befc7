/*
 * Draws the betslip recommendation screen in Compose. The public entry point subscribes to the
 * component's view state and sends that state, along with the component's actions, to
 * `BetslipRecommendation.Content` inside the app theme. The internal composables are building
 * blocks: a looping animation banner, a header with a close button, a keyed list of recommendation
 * cards, an error panel and a footer. Refresh requests reach one `onRefresh` callback. The warning
 * notification passes `false` to it, and the error panel passes `true`.
 */
package com.selrevan.sportsbook.betting.ui.recommendation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.ButtonColorMode
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackOrientation
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.layout.VideoPlayer
import com.selrevan.design.components.layout.VideoType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral1000
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemWrapper
import com.selrevan.sportsbook.betting.ui.betslip.content.item.BetslipRecommendationItem
import com.selrevan.sportsbook.betting.ui.components.BetslipNotification
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationComponent
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.desc

const val MAX_RECOMMENDATIONS_DISPLAYED = 5

@Composable
fun BetslipRecommendationPage(
    component: AnticorruptionBetslipRecommendationComponent,
    modifier: Modifier = Modifier
) {
    // `subscribeAsState` turns the component's Decompose value into Compose state. Because
    // `uiState` is read through `by`, each new state value recomposes this page and the content
    // below it.
    val uiState by component.viewState.subscribeAsState()
    // Keyed on `component`, so `actions` is read once per component instance and reused across
    // recompositions. A different component instance causes it to be read again.
    val actions = remember(component) { component.actions }

    // The theme wraps the content so that the theme values are set for everything drawn inside it.
    StsTheme {
        BetslipRecommendation.Content(
            uiState = uiState,
            actions = actions,
            modifier = modifier
        )
    }
}

@Composable
internal fun AnimationVideo() {
    // Only the top two corners are rounded, so the banner's dark background has square bottom
    // corners.
    val animationModifier = Modifier.background(
        color = neutral1000,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    )
    // The context is needed only to get the package name for the resource URI built below.
    val context = LocalContext.current
    // Raw resource URI of the bundled animation
    val videoId = "android.resource://" + context.packageName + "/" + R.raw.ai_reko_wave_v3
    VideoPlayer(
        type = VideoType.Source(videoId),
        modifier = animationModifier,
        repeatMode = 2
    )
}

@Composable
internal fun Header(modifier: Modifier = Modifier, onClose: () -> Unit) {
    // The row has a fixed height of 171dp and aligns its children to the top. This keeps the close
    // button at the top edge while the title sits lower because of its own 52dp top padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(171.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = sharedString(SharedRes.strings.betslip_recommendations_title),
            modifier = Modifier.padding(
                start = 32.dp,
                top = 52.dp,
                bottom = 16.dp
            ),
            color = neutral100,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.W600,
                fontFamily = inter,
                letterSpacing = 0.25.sp,
                lineHeight = 32.sp
            )
        )
        // The icon has no content description. The test tag lets UI tests find the close button.
        IconButton(
            onClick = onClose,
            content = { Icon(ImageVector.vectorResource(R.drawable.icon_close_v2), null) },
            modifier = Modifier.testTag("cz.teldedex.sts:id/close_icon")
        )
    }
}

@Composable
internal fun Content(
    items: List<BetslipRecommendationItemWrapper>,
    recommendationsFull: Boolean,
    showRefreshNotification: Boolean,
    onItemClick: (Long) -> Unit,
    onItemAdd: (Long) -> Unit,
    onRefresh: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16dp horizontal padding is added to whatever modifier the caller passes, not used in
    // place of it.
    LazyColumn(modifier = modifier.padding(horizontal = 16.dp)) {
        // Keys let the list keep each item's state when the list changes. Every `key` must be
        // unique, because a lazy list rejects duplicate keys at runtime.
        items(
            items = items,
            key = { it.key }) { item ->

            BetslipRecommendationItem(
                data = item.data,
                skeletonInProgress = item.inProgress,
                addEnabled = !recommendationsFull,
                onClick = onItemClick,
                onAdd = onItemAdd,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        // The footer is added after the cards only when recommendations are full. For example,
        // with three items, full set to true and refresh set to true, the order is three cards,
        // then the footer, then the warning.
        if (recommendationsFull) item { Footer() }
        // The notification is rebuilt on each composition of this item. It always uses the warning
        // type and the refresh click key.
        if (showRefreshNotification) item {
            val notification = Notification(
                type = Notification.Type.WARNING,
                messageStringDesc = SharedRes.strings.betslip_recommendations_notification_refresh.desc(),
                clickKey = Notification.ClickKey.RECOMMENDATIONS_REFRESH,
                buttonStringResource = SharedRes.strings.betslip_recommendations_refresh
            )
            BetslipNotification(
                notification = notification,
                onClick = { _, _ -> onRefresh(false) },
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }
}

@Composable
internal fun ContentError(modifier: Modifier = Modifier, onRefresh: (Boolean) -> Unit) {
    StatusFeedback(
        modifier = modifier,
        title = sharedString(SharedRes.strings.betslip_recommendations_general_error_title),
        orientation = StatusFeedbackOrientation.Vertical,
        description = sharedString(SharedRes.strings.betslip_recommendations_general_error_text),
        type = StatusFeedbackType.Error,
    ) {
        // The error panel's only action sends `onRefresh(true)`.
        TertiaryButton(
            text = sharedString(SharedRes.strings.betslip_recommendations_refresh),
            icon = R.drawable.icon_refresh_blue,
            mode = ButtonColorMode.Dark,
            onClick = { onRefresh(true) }
        )
    }
}

@Composable
internal fun Footer() {
    // The text has a fixed height of 40dp and is centred. A translated footer that needs more than
    // two 16sp lines would not fit in that height.
    Text(
        text = sharedString(SharedRes.strings.betslip_recommendations_footer),
        color = azure100,
        modifier = Modifier.height(40.dp),
        style = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.W400,
            fontFamily = inter,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
        )
    )
}
