/*
 * Renders the cashout panel in Jetpack Compose from a CashoutViewState read from a CashoutScreen.
 * CashoutScreenUi subscribes to the screen's state and passes it, with the screen's actions, to
 * CashoutContent. CashoutContent always draws the header, then shows either the success view or
 * the perform view, depending on cashoutPerformState. The perform view keeps a local
 * accept-changes flag and hands it to onCashoutPerform when confirm is pressed. While the state is
 * IN_PROGRESS, the close icon, cancel button and toggle are disabled. The success view tags one
 * section of its text, so only taps on that section trigger the redirect.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.design.components.controls.StyleableSwitch
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.roboto
import com.selrevan.design.theme.superMolotNeueExp
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButtonWithProgress
import cz.teldedex.sts.gui.view.SecondaryButton
import dev.icerock.moko.resources.desc.desc

/**
 * Entry point that turns the screen's observable viewState into Compose state through
 * subscribeAsState, so each new state value recomposes the content below.
 */
@Composable
fun CashoutScreenUi(
    screen: CashoutScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state by screen.viewState.subscribeAsState()
    // Keyed on screen, so the actions object is read once per screen instance and reused across
    // recompositions; a different screen instance yields its actions afresh.
    val actions = remember(screen) { screen.actions }
    CashoutContent(state, actions, onCollapseRequest, modifier)
}

/**
 * Stateless layout shared by the live screen and the previews. The redirect callback first calls
 * onCollapseRequest and then actions.onRedirectToMyBets, in that order.
 */
@Composable
private fun CashoutContent(
    state: CashoutViewState,
    actions: CashoutScreen.Actions,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(neutral900),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CashoutHeader(
            title = sharedString(SharedRes.strings.cashout_title),
            inProgress = state.cashoutPerformState == CashoutViewState.CashoutPerformState.IN_PROGRESS,
            onCloseClick = onCollapseRequest,
        )
        // Only SUCCESS switches to the success view. IN_PROGRESS, INVALID_VALUE and every other
        // state keep the perform view, so the progress button and notices stay on screen.
        if (state.cashoutPerformState == CashoutViewState.CashoutPerformState.SUCCESS) {
            CashoutSuccessContent(
                state = state,
                onRedirectClick = {
                    onCollapseRequest()
                    actions.onRedirectToMyBets()
                },
                onCloseClick = onCollapseRequest,
            )
        } else {
            CashoutPerformContent(state, actions, onCollapseRequest)
        }
    }
}

@Composable
private fun CashoutHeader(
    title: String,
    inProgress: Boolean,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp)
                .semantics(mergeDescendants = false) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The interaction source is remembered so pressed and hovered state survives
            // recomposition. The ripple it feeds is drawn in opaque white.
            val source = remember { MutableInteractionSource() }
            val indication = ripple(color = Color(0xFFFFFFFF))
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
                    .align(Alignment.CenterVertically)
                    .semantics(mergeDescendants = false) {},
                color = neutral100,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.4.sp,
                    lineHeight = 24.sp,
                ),
            )
            // clip comes before clickable, so the ripple is confined to the 6dp rounded corners.
            // The padding after clickable enlarges the tappable area inside that clip. Passing
            // inProgress disables the close action while a cashout request runs.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "close",
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = source,
                        indication = indication,
                        enabled = !inProgress,
                        onClick = onCloseClick,
                    )
                    .padding(8.dp),
                tint = Color.Unspecified,
            )
        }
        Divider(
            modifier = Modifier.background(neutral500),
            thickness = 1.dp,
            startIndent = 0.dp,
        )
    }
}

/**
 * The accept-changes flag lives only in this composable's remembered state, not in
 * CashoutViewState. It starts false and is lost once this view leaves composition, for example
 * after the switch to the success view.
 */
@Composable
private fun CashoutPerformContent(
    state: CashoutViewState,
    actions: CashoutScreen.Actions,
    onCollapseRequest: () -> Unit,
) {
    var changeAcceptanceToggled by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = sharedString(SharedRes.strings.cashout_main_description),
            modifier = Modifier.padding(16.dp),
            color = neutral100,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.3.sp,
                lineHeight = 24.sp,
            ),
        )
        Divider(
            modifier = Modifier.background(neutral700),
            thickness = 1.dp,
            startIndent = 0.dp,
        )
        Notifications(state)
        ChangeAcceptanceToggle(
            state,
            changeAcceptanceToggled,
        ) { changeAcceptanceToggled = !changeAcceptanceToggled }
        // isCashoutAllowed drives both the confirm button's label and enabled state here and the
        // not-allowed notice in Notifications, so the two stay consistent.
        val cashoutAnyValue = state.cashout.isCashoutAllowed()
        // onCashoutClick reads the delegated changeAcceptanceToggled when the button is tapped, so
        // the flag's current value is sent, not the value from the composition that built the
        // lambda.
        CashoutButtons(
            state = state,
            cashoutAvailable = cashoutAnyValue,
            onCashoutClick = { actions.onCashoutPerform(changeAcceptanceToggled) },
            onCloseClick = onCollapseRequest,
        )
    }
}

/**
 * Success view: the amount line is cashoutedValue, a space and the translated money unit. For
 * example, a value of 12.50 gives "12.50 " followed by the unit text, inserted into the
 * cashout_success_value string.
 */
@Composable
private fun CashoutSuccessContent(
    state: CashoutViewState,
    onRedirectClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_success),
            contentDescription = "success",
            modifier = Modifier.padding(20.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = sharedString(
                SharedRes.strings.cashout_success_value,
                "${state.cashoutedValue} " + SharedRes.strings.unit_money.desc().translate(),
            ),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .semantics(mergeDescendants = false) {},
            color = neutral100,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.4.sp,
                lineHeight = 24.sp,
            ),
        )
        // The annotated text is rebuilt on each composition. The click handler is remembered
        // against linkText and onRedirectClick, so it is replaced whenever either changes.
        val linkText = getLinkText(state)
        ClickableText(
            text = linkText,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .semantics(mergeDescendants = false) {},
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            ),
            onClick = remember(linkText, onRedirectClick) {
                { offset: Int ->
                    if (linkText.getStringAnnotations(TAG, offset, offset).firstOrNull() != null) {
                        // getStringAnnotations(TAG, offset, offset) returns the annotations
                        // covering the tapped character. The redirect therefore fires only inside
                        // the highlighted section, and taps on the rest of the sentence do
                        // nothing.
                        onRedirectClick()
                    }
                }
            }
        )
        Divider(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(neutral700),
            thickness = 1.dp,
            startIndent = 0.dp,
        )
        // Never shows progress here; the continue button only calls onCloseClick.
        PrimaryButtonWithProgress(
            text = sharedString(SharedRes.strings.cashout_success_continue),
            inProgress = false,
            modifier = Modifier
                .padding(16.dp)
                .semantics(mergeDescendants = false) {},
            onClick = onCloseClick
        )
    }
}

/**
 * Chooses the deposit or bonus sentence from isDeposit, then underlines and tags the redirect
 * phrase inside it. If the translated sentence does not contain that phrase, nothing is tagged and
 * no part of the text is clickable.
 */
@Composable
private fun getLinkText(state: CashoutViewState): AnnotatedString {
    val mainText = if (state.isDeposit) {
        sharedString(SharedRes.strings.cashout_success_text_deposit)
    } else {
        sharedString(SharedRes.strings.cashout_success_text_bonus)
    }

    return annotate(
        text = mainText,
        section = sharedString(SharedRes.strings.cashout_success_text_redirect),
        standardStyle = SpanStyle(neutral100),
        highlightStyle = SpanStyle(blue100, textDecoration = TextDecoration.Underline),
    )
}

/**
 * Confirm and cancel buttons. When cashout is allowed, the confirm label includes cashout.value
 * plus the money unit. Otherwise the button is disabled and drawn at half opacity.
 */
@Composable
private fun CashoutButtons(
    state: CashoutViewState,
    cashoutAvailable: Boolean,
    onCashoutClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One flag drives both the spinner on confirm and the disabling of cancel, so cancel
        // cannot be pressed while a request is in progress.
        val cashoutInProgress =
            state.cashoutPerformState == CashoutViewState.CashoutPerformState.IN_PROGRESS

        PrimaryButtonWithProgress(
            text = if (cashoutAvailable) sharedString(
                SharedRes.strings.cashout_main_confirm,
                "${state.cashout.value} " + SharedRes.strings.unit_money.desc().translate(),
            ) else sharedString(
                SharedRes.strings.cashout_main_confirm_unavailable,
                Modifier.semantics(mergeDescendants = false) {},
            ),
            inProgress = cashoutInProgress,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .alpha(
                    if (cashoutAvailable) 1f else 0.5f,
                )
                .semantics(mergeDescendants = false) {},
            enabled = cashoutAvailable,
            onClick = onCashoutClick
        )
        // The test tag lets UI tests find the cancel button. onCloseClick is nullable, so a null
        // callback makes the tap a no-op.
        SecondaryButton(
            text = sharedString(SharedRes.strings.cashout_main_cancel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .testTag("decline_button"),
            enabled = !cashoutInProgress,
            onClick = { onCloseClick?.invoke() }
        )
    }
}

/**
 * The checked value is owned by the caller; this row only reports taps through checkedChange,
 * which flips the caller's flag. The switch is disabled during IN_PROGRESS, which keeps the value
 * fixed while a cashout request runs.
 */
@Composable
private fun ChangeAcceptanceToggle(
    state: CashoutViewState,
    checked: Boolean,
    checkedChange: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .semantics(mergeDescendants = false) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val enabled = state.cashoutPerformState != CashoutViewState.CashoutPerformState.IN_PROGRESS
        StyleableSwitch(
            checked = checked,
            checkedChange = checkedChange,
            enabled = enabled
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = sharedString(SharedRes.strings.cashout_main_accept_changes_description),
                modifier = Modifier.semantics(mergeDescendants = false) {},
                color = neutral100,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = roboto,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp,
                ),
            )
            Text(
                text = sharedString(SharedRes.strings.cashout_main_reccomendation),
                modifier = Modifier.semantics(mergeDescendants = false) {},
                color = neutral100,
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = roboto,
                    letterSpacing = 0.28.sp,
                    lineHeight = 14.sp,
                ),
            )
        }
    }
}

/**
 * The two notices are independent AnimatedVisibility blocks that animate in and out as the state
 * changes. Both can show at once, for example when cashout is not allowed and the state is
 * INVALID_VALUE.
 */
@Composable
private fun Notifications(state: CashoutViewState) {
    AnimatedVisibility(
        visible = !state.cashout.isCashoutAllowed()
    ) {
        CashoutNotAllowedNotice()
    }
    AnimatedVisibility(
        visible = state.cashoutPerformState == CashoutViewState.CashoutPerformState.INVALID_VALUE
    ) {
        InvalidValueNotice()
    }
}

/**
 * Styles every match of [section] in [text] with [highlightStyle] and tags it with
 * a string annotation so clicks on it can be detected.
 */
private fun annotate(
    text: String,
    section: String,
    standardStyle: SpanStyle? = null,
    highlightStyle: SpanStyle
): AnnotatedString {
    // section is compiled as a regular expression, so its special characters take regex meaning.
    // findAll returns a lazy sequence that is only evaluated in the forEach below. Example: for
    // "Go to My bets now" with section "My bets", the match range is 6..12.
    val subStrings = Regex(section).findAll(text).map { it.range }
    val str = AnnotatedString.Builder(text).apply {
        // The base style covers the whole text and is added first; the highlight spans added
        // afterwards merge over it, so matched ranges take the highlight colour and underline.
        standardStyle?.let { spanStyle ->
            addStyle(spanStyle, 0, length)
        }
        // IntRange.last is inclusive but span ends are exclusive, hence last + 1. In the example
        // above, range 6..12 becomes the span 6 to 13.
        subStrings.forEach { range ->
            addStyle(
                style = highlightStyle,
                start = range.first,
                end = range.last + 1
            )
            // The annotation spans exactly the highlighted characters and carries the section
            // text. The click handler finds it by TAG.
            addStringAnnotation(
                tag = TAG,
                annotation = section,
                start = range.first,
                end = range.last + 1
            )
        }
    }
    return str.toAnnotatedString()
}

/**
 * annotate and the success view's click handler must use this same tag, or taps on the highlighted
 * section are not recognised.
 */
private const val TAG = "annotationTag"

/**
 * Because the object overrides nothing, every member of CashoutScreen.Actions must have a default
 * body. The previews pass this object so no live screen is needed.
 */
val actions = object : CashoutScreen.Actions {}

/**
 * Each preview renders CashoutContent directly with a fixed state constant and a no-op collapse
 * callback.
 */
@Preview(showBackground = false)
@Composable
fun CashoutPreview() {
    CashoutContent(CashoutViewState.INITIAL, actions, {})
}

@Preview(showBackground = false)
@Composable
fun CashoutSuccessPreview() {
    CashoutContent(CashoutViewState.SUCCESS, actions, {})
}

@Preview(showBackground = false)
@Composable
fun CashoutNotAvailablePreview() {
    CashoutContent(CashoutViewState.NOT_ALLOWED, actions, {})
}


@Preview(showBackground = false)
@Composable
fun CashoutInvalidValuePreview() {
    // Renders the INVALID_VALUE constant, which keeps the perform view and makes the invalid-value
    // notice visible.
    CashoutContent(CashoutViewState.INVALID_VALUE, actions, {})
}
