/*
 * Renders the about and changelog screen from a Decompose-backed view state.
 * AboutApplicationScreenUi subscribes to the screen's viewState and hands each snapshot, together
 * with the screen's Actions, to Content. Content lays out a logo, a title, a scrolling changelog
 * list, an optional error notification and a bottom area whose controls depend on the current
 * AboutApplicationState. The list is built from HeaderItem, VersionItem and InfoItem for each
 * entry, and the bottom area fades between Buttons and DownloadProgress. Every click, including
 * the system back gesture, goes back through the Actions callbacks, and a preview cycles through
 * each bottom-area state on a timer.
 */
package com.selrevan.app.gui.about

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.ui.about.AboutApplicationScreen
import com.selrevan.app.ui.about.AboutApplicationState
import com.selrevan.app.ui.about.AboutApplicationViewState
import com.selrevan.core.domain.model.configuration.ApplicationChangelog
import com.selrevan.core.domain.model.configuration.Change
import com.selrevan.core.domain.model.configuration.ChangeOnVersion
import com.selrevan.design.components.badges.BadgeSquare
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationType
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.ext.withAlpha
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.appRectangle
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.pureWhite
import com.selrevan.design.theme.ultralight
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.Raw
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Alpha applied to white for the progress bar track, so the unfilled part shows only as a faint
 * tint over the background.
 */
private const val BACKGROUND_ALPHA = 0.08f

/**
 * The screen object owns both the observable state and the action callbacks; this function only
 * wires them to Content and to the back gesture.
 */
@Composable
fun AboutApplicationScreenUi(screen: AboutApplicationScreen, modifier: Modifier = Modifier) {
    // subscribeAsState turns the Decompose Value into Compose State, and reading state.value below
    // makes this composable recompose whenever the component publishes a new view state.
    val state = screen.viewState.subscribeAsState()
    val actions = screen.actions

    Content(state.value, actions, modifier)
    // While this composable is in composition, BackHandler takes the system back event and calls
    // onCloseClick, so back behaves like the Close buttons instead of the default back dispatch.
    BackHandler {
        actions.onCloseClick()
    }
}

/**
 * Stateless layout: everything shown comes from the given view state and every click goes to
 * actions, which lets the preview drive it with local state. In the bottom area, Changelog shows
 * only Close, Download and Install show their primary action plus Close, and DownloadProgress
 * shows the bar fed from downloadProgressPercent. Download and Install render the same whatever
 * their allowPostpone value.
 */
@Composable
private fun Content(state: AboutApplicationViewState, actions: AboutApplicationScreen.Actions, modifier: Modifier = Modifier) {
    Surface(color = StsTheme.colors.background, modifier = modifier) {
        // systemBarsPadding keeps the content clear of the status and navigation bars, and
        // fillMaxSize gives the list's weight a bounded height to share out.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.icon_logo_sts),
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
                style = TextStyle(fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.2.sp))

            // weight(1f) gives the list whatever height is left after the logo, title, optional
            // error and bottom area, so the buttons stay pinned at the bottom and only the
            // changelog scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                content = {
                    state.changelog.forEach { changelog ->
                        item { HeaderItem(changelog.header.orEmpty()) }
                        // Each changelog entry emits its header, then exactly one version line,
                        // then one row per change; the version line is emitted even when items is
                        // null.
                        item { VersionItem(changelog.items) }
                        // When items is null, orEmpty turns the missing list into an empty one, so
                        // the entry gets a header and version line but no change rows.
                        items(changelog.items?.items.orEmpty()) { change ->
                            InfoItem(change)
                        }
                    }
                }
            )

            // The notification appears only when errorMessage is non-null; translate resolves the
            // StringDesc to text, and toAnnotatedString adapts it for InlineNotification.
            state.errorMessage?.let {
                InlineNotification(message = it.translate().toAnnotatedString(), type = InlineNotificationType.Error, modifier = Modifier.padding(16.dp))
            }

            // Upgrade button
            AnimatedContent(
                state.uiState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.BottomCenter,
                content = { uiState ->
                    when (uiState) {
                        is AboutApplicationState.Changelog -> Buttons(
                            primary = stringResource(R.string.close),
                            onPrimaryClick = actions::onCloseClick,
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                        is AboutApplicationState.Download -> Buttons(
                            primary = stringResource(R.string.download_update),
                            onPrimaryClick = actions::onDownloadClick,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            tertiary = stringResource(R.string.close),
                            onTertiaryClick = actions::onCloseClick,
                        )
                        is AboutApplicationState.DownloadProgress -> DownloadProgress(
                            progress = state.downloadProgressPercent,
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                        is AboutApplicationState.Install -> Buttons(
                            primary = stringResource(R.string.install_update),
                            onPrimaryClick = actions::onInstallClick,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            tertiary = stringResource(R.string.close),
                            onTertiaryClick = actions::onCloseClick,
                        )
                    }
                }
            )
        }
    }
}

/**
 * Callers pass an empty string for a null header, so the row is still emitted and still takes its
 * 8 dp top and 24 dp bottom padding.
 */
@Composable
@Suppress("TopLevelComposableFunctions")
fun HeaderItem(text: String, modifier: Modifier = Modifier) =
    Text(
        text = text,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 24.dp),
        color = ultralight,
        style = TextStyle(fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.2.sp),
        textAlign = TextAlign.Center,
    )

/**
 * The safe calls let a null ChangeOnVersion render without throwing; otherwise the line reads
 * version, bullet, date, for example "1.1.0 • " followed by the date.
 */
@Composable
@Suppress("TopLevelComposableFunctions")
fun VersionItem(version: ChangeOnVersion?, modifier: Modifier = Modifier) =
    Text(
        text = "${version?.version} • ${version?.date}",
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = pureWhite,
        style = TextStyle(fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = inter,
            letterSpacing = 0.2.sp))

/**
 * Shows one change as its text, with a small orange badge above it when the change carries a mark.
 */
@Composable
@Suppress("TopLevelComposableFunctions")
fun InfoItem(data: Change, modifier: Modifier = Modifier) =
    Column(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 10.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isBlank is true for both empty and whitespace-only marks, so those changes get neither
        // the badge nor the 4 dp gap, only the text.
        if (!data.textMark.isBlank()) {
            BadgeSquare(orange300, appRectangle, data.textMark, BadgeType.Tiny)
            VerticalSpacer(height = 4.dp)
        }
        Text(
            text = data.text,
            color = pureWhite,
            style = TextStyle(fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.2.sp),
        )
    }

/**
 * The primary button is always shown at full width, and the tertiary button appears only when its
 * text is non-null; the no-op default for onTertiaryClick is used only in that text-less case.
 */
@Composable
@Suppress("TopLevelComposableFunctions")
internal fun Buttons(primary: String, onPrimaryClick: () -> Unit, modifier: Modifier = Modifier, tertiary: String? = null, onTertiaryClick: () -> Unit = {}) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryButton(text = primary, modifier = Modifier.fillMaxWidth(), onClick = onPrimaryClick)
        // The 8 dp spacer is emitted even without a tertiary button, so the lone Close button in
        // the Changelog state still keeps 8 dp of space below it.
        VerticalSpacer(height = 8.dp)
        tertiary?.let {
            TertiaryButton(text = it, modifier = Modifier.fillMaxWidth(), onClick = onTertiaryClick)
        }
    }
}

/**
 * progress is an integer percentage. The label shows it at once, while the bar moves to the
 * matching fraction through a short animation.
 */
@Composable
@Suppress("TopLevelComposableFunctions")
internal fun DownloadProgress(progress: Int, modifier: Modifier = Modifier) {
    // Converts the percentage to the fraction LinearProgressIndicator takes, for example 45
    // becomes 0.45f; values outside 0..100 pass through this step unchanged.
    val progressValue = progress / 100f
    var progressState by remember { mutableStateOf(0f) }
    // Each new target restarts the 100 ms tween from the current animated value. With the
    // preview's steps 150 ms apart, each animation finishes before the next step arrives.
    val progressPercent by animateFloatAsState(
        targetValue = progressValue,
        animationSpec = tween(
            durationMillis = 100,
            easing = FastOutSlowInEasing,
        ),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 24 dp height includes the 4 dp bottom padding, and the label's weight(1f)
        // pushes the percentage text to the right edge.
        Row(
            modifier = Modifier
                .height(24.dp)
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                stringResource(R.string.download_in_progress),
                modifier = Modifier.weight(1f),
                color = pureWhite,
                style = TextStyle(fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp))

            // Shows the raw input, for example "45%", rather than the animated value, so the
            // number can lead the bar by up to one tween.
            Text(
                "$progress%",
                color = pureWhite,
                style = TextStyle(fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp)
            )
        }

        // The bar is 16 dp high and is clipped with a 20 dp corner radius, which fully rounds both
        // ends.
        LinearProgressIndicator(
            progress = progressPercent,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp)),
            color = green200,
            backgroundColor = pureWhite.withAlpha(BACKGROUND_ALPHA),
        )

        LaunchedEffect(progressValue) {
            progressState = progressValue
        }
    }
}

/**
 * Fills local state with a two-entry changelog, starts in a Download state and shows an error. The
 * loop below then keeps rewriting uiState so every bottom-area variant and its fade can be seen
 * inside Showcase.
 */
@Composable
@Suppress("TopLevelComposableFunctions")
fun UpdateChangelogPagePreview() {
    // remember keeps the same MutableState across recompositions, so the loop below and Content
    // read and write one instance.
    val state = remember {
        mutableStateOf(
            AboutApplicationViewState(
                changelog = listOf(
                    ApplicationChangelog(
                        header = "Header",
                        items = ChangeOnVersion(
                            version = "1.0.0",
                            date = "19.08.2923",
                            items = listOf(
                                Change(text = "App can now wipe your ass.", textMark = "supercool", 0, 0, "0"),
                                Change(text = "It can do your homework, too.", textMark = "less cool", 0, 0, "0")
                            )
                        )
                    ),
                    ApplicationChangelog(
                        header = "Header",
                        items = ChangeOnVersion(
                            version = "1.1.0",
                            date = "28.08.2923",
                            items = listOf(
                                Change(text = "App can no longer wipe your ass as business found this feature not profitable enough.", textMark = "sad news", 0, 0, "0"),
                            )
                        )
                    )
                ),
                uiState = AboutApplicationState.Download(allowPostpone = true, apkSize = null),
                errorMessage = StringDesc.Raw("Some error")
            )
        )
    }
    // An object with no overrides compiles only because every member of Actions has a default
    // body, so clicks in the preview do whatever those defaults do.
    val actions = object : AboutApplicationScreen.Actions {}

    // LaunchedEffect(Unit) starts once and is cancelled when the preview leaves composition.
    // Cancellation surfaces at the delay calls, and the isActive check also ends the loop at the
    // top of each round.
    LaunchedEffect(Unit) {

        var progress = 0
        while (true) {
            if (!isActive) break
            // copy replaces only uiState, so the changelog and the error message stay fixed while
            // the bottom area cycles.
            state.value = state.value.copy(uiState = AboutApplicationState.Changelog)
            delay(2000)
            // Each uiState is held for 2 s so its fade transition and buttons can be seen. The two
            // Download steps differ only in allowPostpone.
            state.value = state.value.copy(uiState = AboutApplicationState.Download(allowPostpone = true, apkSize = null))
            delay(2000)

            state.value = state.value.copy(uiState = AboutApplicationState.Download(allowPostpone = false, apkSize = null))
            delay(2000)
            state.value = state.value.copy(uiState = AboutApplicationState.DownloadProgress)
            // Progress is reset for every round, so each pass starts the bar from zero.
            progress = 0
            // The loop sends 0, 10, … 100, which is eleven updates 150 ms apart, about 1.65 s in
            // all; because the test is <=, the last value sent is exactly 100.
            while (progress <= 100) {
                state.value = state.value.copy(downloadProgressPercent = progress)
                progress += 10
                delay(150)
            }
            // Install is shown with both allowPostpone values in turn, though Content renders them
            // identically.
            state.value = state.value.copy(uiState = AboutApplicationState.Install(allowPostpone = true))
            delay(2000)
            state.value = state.value.copy(uiState = AboutApplicationState.Install(allowPostpone = false))
            delay(2000)
        }
    }

    Showcase {
        Content(state = state.value, actions = actions, modifier = Modifier.fillMaxSize())
    }
}
