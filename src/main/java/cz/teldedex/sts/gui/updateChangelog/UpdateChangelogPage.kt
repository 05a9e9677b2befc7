/*
 * Renders the update changelog screen from a StateFlow of UpdateChangelogData: a logo and title, a
 * scrolling list of changelog sections, an optional error notice, and an action area whose
 * contents depend on the current ChangelogUiState. UpdateChangelogPage collects the flow, so each
 * emitted value recomposes the screen. ChangelogPrimaryButton shows one of three primary buttons
 * only while the current state equals the state it is paired with. In the Progress state a
 * download indicator is shown, and in Download or Install a postpone button appears; all button
 * labels and callbacks come from the state.
 */
package cz.teldedex.sts.gui.updateChangelog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.gui.about.HeaderItem
import com.selrevan.app.gui.about.InfoItem
import com.selrevan.app.gui.about.VersionItem
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.theme.appRectangle
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.primaryMedium
import com.selrevan.design.theme.pureWhite

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.ColorScheme
import cz.teldedex.sts.gui.view.InlineNotification
import cz.teldedex.sts.gui.view.NotificationLevel
import cz.teldedex.sts.gui.view.PrimaryButton

import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UpdateChangelogPage(
    stateFlow: StateFlow<UpdateChangelogData>,
    modifier: Modifier = Modifier
) {
    // collectAsState starts from the flow's current value and recomposes on each emission; through
    // the delegate, every read of state below sees the latest value.
    val state by stateFlow.collectAsState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(appRectangle)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_logo_sts),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(64.dp),
                alignment = Alignment.Center,
            )

            Text(
                text = stringResource(R.string.newInfoTitle),
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                color = pureWhite,
                style = TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    letterSpacing = 0.2.sp
                )
            )

            // weight(1f) gives the list only the height left after the logo, title and bottom
            // controls are measured, so those controls stay on screen while the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // Each entry adds, in order, a header row, a sticky version row and one row per
                // info item; with two entries of 3 and 2 infos the list has 2 headers, 2 sticky
                // rows and 5 info rows, and the second sticky row takes over the top as it scrolls
                // up.
                state.data.forEach { data ->
                    item {
                        // A null header becomes an empty string, so the header row is still
                        // emitted for every entry.
                        HeaderItem(data.header ?: "")
                    }

                    stickyHeader {
                        // The opaque background keeps rows scrolling beneath the pinned version
                        // row from showing through it; data.items is passed as-is, null included.
                        VersionItem(data.items, Modifier.background(primaryMedium).fillMaxWidth())
                    }

                    // When items or its inner list is null, the section consists only of its
                    // header and version rows.
                    data.items?.items?.forEach { infoItem ->
                        item {
                            InfoItem(infoItem)
                        }
                    }
                }
            }

            // The notification sits between the list and the buttons and is shown only while
            // errorMessage is non-null.
            state.errorMessage?.let {
                InlineNotification(
                    false,
                    level = NotificationLevel.ERROR,
                    text = it,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    colorScheme = ColorScheme.DARK
                )
            }

            // Each call compares uiState with its paired state, so Download shows the download
            // button, Install the install button and Changelog the close button.
            ChangelogPrimaryButton(state.uiState, ChangelogUiState.Download, state.downloadButton)
            ChangelogPrimaryButton(state.uiState, ChangelogUiState.Install, state.installButton)
            ChangelogPrimaryButton(state.uiState, ChangelogUiState.Changelog, state.closeButton)

            // The Box stacks the progress indicator and the postpone button in the same spot, and
            // both fade in and out.
            Box(contentAlignment = Alignment.Center) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = state.uiState is ChangelogUiState.Progress,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Visible only while uiState is a Progress state; the progress value is taken
                    // from the state on each recomposition.
                    DownloadProgress(
                        state.progress,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                        stringResource(R.string.download_in_progress)
                    )
                }


                // The postpone button is offered in both the Download and Install states, with its
                // text and action taken from the state.
                androidx.compose.animation.AnimatedVisibility(
                    visible = state.uiState is ChangelogUiState.Download || state.uiState is ChangelogUiState.Install,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    TertiaryButton(
                        state.postponeButton.text,
                        modifier = Modifier.padding(top = 4.dp),
                        onClick = state.postponeButton.action
                    )
                }
            }

            // Keeps a fixed gap between the last control and the bottom edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Shows the button only while currentState equals visibleState; slide, expand and fade are
 * combined so the column grows and shrinks smoothly rather than jumping, and the caller's modifier
 * is extended with full width and side and top padding.
 */
@Composable
fun ChangelogPrimaryButton(
    currentState: ChangelogUiState,
    visibleState: ChangelogUiState,
    button: ChangelogButton,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = currentState == visibleState,
        enter = slideInVertically().plus(expandVertically()).plus(fadeIn()),
        exit = slideOutVertically().plus(shrinkVertically()).plus(fadeOut())
    ) {
        PrimaryButton(
            text = button.text,
            onClick = button.action,
            enabled = button.enabled,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            caption = button.caption
        )
    }
}
