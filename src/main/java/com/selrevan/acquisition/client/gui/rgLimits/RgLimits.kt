/*
 * Builds a Compose screen that, depending on the display state, shows either editable limit fields
 * plus freeze options or an informational text view, with a help block under both. Content reads
 * the view state and forwards every user event to the RGLimitsScreen.Actions object, so the screen
 * holds no business state of its own. The only state it keeps locally is the scroll position and
 * the last measured vertical offset of each limit and freeze row. When a limit gains focus or a
 * freeze item opens, that offset is used to scroll the row toward the middle of the screen. The
 * view state's flags also decide when the custom keyboard slides in and when the info or
 * freeze-confirmation dialog is drawn over the screen.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewState
import com.selrevan.acquisition.client.ui.rgLimits.helpers.InfoDialogTexts
import com.selrevan.acquisition.client.ui.rgLimits.helpers.MoreInfoTexts
import com.selrevan.acquisition.client.ui.rgLimits.helpers.TextBlock
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.PrimaryButtonLarge
import com.selrevan.design.components.controls.CollapsibleItem
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.layout.InformationInlineNotification
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.texts.AnnotatedClickableText
import com.selrevan.design.components.texts.StringPart
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.components.tooling.translateOrEmpty
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.roboto
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.design.theme.whiteSmooth

import cz.teldedex.sts.gui.rglimits.RGHeader
import cz.teldedex.sts.gui.rglimits.RGTypography
import cz.teldedex.sts.gui.view.SecondaryButton

import dev.icerock.moko.resources.desc.desc

import kotlinx.coroutines.launch

object RgLimits {
    /**
     * Shared body text style used by RGText, RGTextLink and the freeze dialog's dismiss text. QnA
     * builds a TextStyle with the same values inline, so changing this style does not change the
     * opening-hours text.
     */
    private val rgTextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = roboto,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp,
    )

    /**
     * Root composable of the screen. It reads displayState twice, once for the header text and
     * once for the body, so both always match the same state. QnA and the keyboard are shown in
     * both states, and the dialogs are layered on top of everything.
     */
    @Composable
    fun Content(
        uiState: RGLimitsViewState,
        actions: RGLimitsScreen.Actions,
        modifier: Modifier = Modifier,
        showBackButton: Boolean = false,
    ) {
        // System back is routed to actions.onClose, whether or not the header shows a back
        // button.
        BackHandler(onBack = { actions.onClose() })

        // The screen height is halved and subtracted from a row's reported offset to choose a
        // scroll target that puts the row near mid-screen.
        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        // Scroll state of the inner content column. It is shared by the limit-focus and
        // freeze-open callbacks, which both animate it.
        val state = rememberScrollState()
        // Scroll animations run in this composition-bound scope, so they are cancelled if Content
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // The when covers both display states. The chosen header text is also passed along with
        // URL clicks in the MORE_INFO branch.
        val headerText = when (uiState.displayState) {
            RGLimitsViewState.STATE.LIMITS -> SharedRes.strings.rglimits_header.sharedString()
            RGLimitsViewState.STATE.MORE_INFO -> SharedRes.strings.rglimits_header2.sharedString()
        }

        // The interaction source is remembered so it survives recomposition. It is used with
        // indication = null so background taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Taps that reach the background clear the focus (actions.onChangeFocus(false)).
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(bigStone)
                .clickable(interactionSource = interactionSource, indication = null, onClick = { actions.onChangeFocus(false) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A back icon is shown only when showBackButton is true. Hardware back works in every
            // case through the BackHandler above.
            Header(
                title = headerText,
                onBackPressed = if (showBackButton) { actions::onClose } else { null }
            )
            // weight(1f) lets this scrolling column take only the height left after the header and
            // the keyboard. When the keyboard appears, the scroll area shrinks instead of being
            // covered. The caller's modifier is applied here, not to the outer column.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(state)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the body switches with the display state. QnA below is shared by both
                // branches.
                when (uiState.displayState) {
                    RGLimitsViewState.STATE.LIMITS -> {
                        // Despite its name, this holds uiState.limits, which supplies every limit
                        // row, the set-button flag and the three freeze items below.
                        val description = uiState.limits

                        // The info icon opens the info dialog through onShowInfo, and the link
                        // calls onMoreInfo.
                        Description(
                            title = SharedRes.strings.rglimits_title.sharedString(),
                            description = SharedRes.strings.rglimits_description.sharedString(),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
                            onShowInfoDialog = actions::onShowInfo,
                            linkText = SharedRes.strings.rglimits_more_text.sharedString(),
                            onLinkClicked = actions::onMoreInfo
                        )

                        // The rows are only shown as editable when isLoading is false (see
                        // LimitItem). The focus callback always reports the focus change first and
                        // scrolls only when focus is gained.
                        Limits(
                            hoursDaily = description.hoursDaily,
                            hoursMonthly = description.hoursMonthly,
                            stakesDaily = description.stakesDaily,
                            stakesMonthly = description.stakesMonthly,
                            isLoading = uiState.isLoading,
                            setButtonText = SharedRes.strings.rglimits_limit_set_button.sharedString(),
                            onReset = actions::onResetLimits,
                            onSetLimits = actions::onSetLimits,
                            setLimitsButtonEnabled = description.enableSetLimitButton,
                            onFocus = { focused, type, offset ->
                                actions.onChangeFocus(focused, type)
                                if (focused) {
                                    // scroll the focused limit into the visible part of the screen
                                    coroutineScope.launch {
                                        // Worked example: offset 1200 and screenHeightDp 800 give
                                        // a target of 1200 − 400 = 800. Offset 300 gives −100, and
                                        // the scroll state stays at the top because it cannot go
                                        // below zero.
                                        state.animateScrollTo((offset - screenHeightDp / 2f).toInt())
                                    }
                                }
                            },
                            focusedLimitType = uiState.focusedLimitType,
                            selectAll = uiState.valueIsSelected,
                        )

                        // Opening a freeze item clears any limit focus, passing a null type, and
                        // always scrolls, unlike the limit callback, which scrolls only on focus
                        // gain.
                        Freezes(
                            title = SharedRes.strings.rglimits_freeze_title.sharedString(),
                            description = SharedRes.strings.rglimits_freeze_description.sharedString(),
                            freeze24h = description.freeze24h,
                            freeze3m = description.freeze3m,
                            freezePerm = description.freezePerm,
                            onButtonClick = { actions.onFreezeClicked(it) },
                            onEmailClick = { actions.onEmailClicked(it) },
                            onFocused = { offset ->
                                actions.onChangeFocus(false, null)
                                coroutineScope.launch {
                                    // Same centring formula as for limit rows, using the freeze
                                    // item's own measured offset.
                                    state.animateScrollTo((offset - screenHeightDp / 2f).toInt())
                                }
                            },
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )

                    }
                    // Informational view. onMoreInfo is called both from the link in the limits
                    // view and from the back link here.
                    RGLimitsViewState.STATE.MORE_INFO -> {
                        // URL taps pass the current header text together with the URL to
                        // onLinkClick.
                        MoreInfo(
                            texts = uiState.moreInfoTexts,
                            onGoBackToLimitsClicked = { actions.onMoreInfo() },
                            onUrlClicked = { actions.onLinkClick(it, headerText) }
                        )
                    }
                }

                // Drawn after whichever branch is active, so the help block is always the last
                // item in the scroll area.
                QnA(
                    title = SharedRes.strings.rglimits_help_title.sharedString(),
                    buttonText = SharedRes.strings.rglimits_help_button_text.sharedString(),
                    onButtonClick = { actions.onChatOnlineClick() },
                    openingHours = SharedRes.strings.rglimits_help_openning_hours.sharedString(),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            // Sits below the weighted scroll column. initialOffsetY and targetOffsetY use the
            // keyboard's full height, so it slides completely in from and out to the bottom edge
            // in 200 ms at a constant speed.
            AnimatedVisibility(
                visible = uiState.showKeyboard,
                enter = slideInVertically(
                    initialOffsetY = { it },
                    animationSpec = tween(durationMillis = 200, easing = LinearEasing)
                ),
                exit = slideOutVertically(
                    targetOffsetY = { it },
                    animationSpec = tween(durationMillis = 200, easing = LinearEasing)
                )
            ) {
                // Every key press is forwarded unchanged to onKeyPressed. Turning keys into limit
                // values happens outside this file.
                CustomKeyboard { actions.onKeyPressed(it) }
            }
        }

        // The dialogs are drawn after the main column, outside it, so they are not part of the
        // scrolling content.
        if (uiState.showInfoDialog) {
            MoreInfoDialog(texts = uiState.infoDialogTexts, onDismiss = { actions.onDismissDialog() })
        }

        // If no freeze item is selected, the title comes out empty through translateOrEmpty, while
        // the text and buttons still show.
        if (uiState.showConfirmFreezeDialog) {
            FreezeDialog(
                title = uiState.selectedFreezeItem?.dialogTitle.translateOrEmpty(),
                text = SharedRes.strings.rglimits_freeze_dialog_text.sharedString(),
                confirmButtonText = SharedRes.strings.rglimits_freeze_dialog_confirm.sharedString(),
                onConfirmClicked = { actions.onConfirmFreeze() },
                dismissText = SharedRes.strings.rglimits_freeze_dialog_dismiss.sharedString(),
                onDismiss = { actions.onDismissDialog() }
            )
        }
    }

    /**
     * Upper-cases the title before handing it to RGHeader. A null onBackPressed is passed straight
     * through as onIconClick.
     */
    @Composable
    private fun Header(
        title: String,
        modifier: Modifier = Modifier,
        onBackPressed: (() -> Unit)? = null,
    ) {
        RGHeader(
            title.uppercase(),
            modifier,
            onIconClick = onBackPressed
        )
    }

    /**
     * The info icon is drawn only when onShowInfoDialog is non-null, and the link only when
     * linkText is non-null. With both null, only the title and the description remain.
     */
    @Composable
    private fun Description(
        title: String,
        description: String,
        modifier: Modifier = Modifier,
        onShowInfoDialog: (() -> Unit)? = null,
        linkText: String? = null,
        onLinkClicked: () -> Unit = {},
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                // weight(1f) lets the title take all spare width, so the info icon sits at the
                // row's end.
                RGTitle(title, Modifier
                    .padding(vertical = 28.dp)
                    .weight(1f))
                if (onShowInfoDialog != null) {
                    IconButton(onClick = onShowInfoDialog) {
                        Icon(
                            painter = painterResource(com.selrevan.gui.R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier.height(24.dp),
                            tint = mainTitle
                        )
                    }
                }
            }

            // The description text always gets 24 dp of bottom space, whether or not the link
            // follows.
            RGText(description, Modifier.padding(bottom = 24.dp))
            if (linkText != null) {
                Link(
                    text = linkText.uppercase(),
                    trailingIconResource = com.selrevan.gui.R.drawable.ic_arrow_right,
                    color = orange300,
                    textColor = orange300,
                    onClick = onLinkClicked
                )
            }
        }
    }

    /**
     * Lays out four limit rows in a fixed order: hours per day, hours per month, stakes per day,
     * stakes per month. Then it adds the set-limits button. Each row's reset lambda sends a fixed
     * type tied to its position, while focus events send the item's own type.
     */
    @Composable
    private fun ColumnScope.Limits(
        hoursDaily: RGLimit.LimitItem,
        hoursMonthly: RGLimit.LimitItem,
        stakesDaily: RGLimit.LimitItem,
        stakesMonthly: RGLimit.LimitItem,
        isLoading: Boolean,
        setButtonText: String,
        onReset: (type: RGLimit.LimitItem.LimitType) -> Unit,
        onSetLimits: () -> Unit,
        setLimitsButtonEnabled: Boolean,
        onFocus: (focused: Boolean, type: RGLimit.LimitItem.LimitType, offset: Float) -> Unit,
        focusedLimitType: RGLimit.LimitItem.LimitType?,
        selectAll: Boolean,
    ) {
        // The two hour rows show the shared limit description under the field, and the stake rows
        // below pass showDescription = false.
        LimitItem(
            item = hoursDaily,
            isLoading = isLoading,
            onReset = { onReset(RGLimit.LimitItem.LimitType.HOUR_P_DAY) },
            onFocus = onFocus,
            focusedLimitType = focusedLimitType,
            selectAll = selectAll,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        LimitItem(
            item = hoursMonthly,
            isLoading = isLoading,
            onReset = { onReset(RGLimit.LimitItem.LimitType.HOUR_P_MONTH) },
            onFocus = onFocus,
            focusedLimitType = focusedLimitType,
            selectAll = selectAll,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        LimitItem(
            item = stakesDaily,
            isLoading = isLoading,
            onReset = { onReset(RGLimit.LimitItem.LimitType.STAKES_P_DAY) },
            onFocus = onFocus,
            focusedLimitType = focusedLimitType,
            selectAll = selectAll,
            modifier = Modifier.padding(horizontal = 16.dp),
            showDescription = false,
        )
        LimitItem(
            item = stakesMonthly,
            isLoading = isLoading,
            onReset = { onReset(RGLimit.LimitItem.LimitType.STAKES_P_MONTH) },
            onFocus = onFocus,
            focusedLimitType = focusedLimitType,
            selectAll = selectAll,
            modifier = Modifier.padding(horizontal = 16.dp),
            showDescription = false,
        )
        // The button's enabled state comes only from the view state's enableSetLimitButton, not
        // from isLoading.
        PrimaryButtonLarge(
            text = setButtonText.uppercase(),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
            enabled = setLimitsButtonEnabled,
            onClick = onSetLimits
        )
    }

    /**
     * Shows one editable limit field, or a 64 dp empty box while loading. The field's focus
     * callback adds the row's most recently measured vertical offset, so the caller can scroll to
     * it.
     */
    @Composable
    private fun LimitItem(
        item: RGLimit.LimitItem,
        isLoading: Boolean,
        onReset: () -> Unit,
        onFocus: (focused: Boolean, type: RGLimit.LimitItem.LimitType, offset: Float) -> Unit,
        focusedLimitType: RGLimit.LimitItem.LimitType?,
        selectAll: Boolean,
        modifier: Modifier = Modifier,
        showDescription: Boolean = true,
    ) {
        // Remembered per row, so each row keeps its own last offset. Before the first layout pass,
        // the value is 0.
        val clickedTopOffset = remember { mutableFloatStateOf(0f) }
        if (isLoading.not()) {
            // The field's onFocus always reports focused = true. Focus loss reaches Actions only
            // through background taps or freeze callbacks in Content.
            RGLimitEditText(
                item = item,
                onFocus = { onFocus(true, item.type, clickedTopOffset.floatValue) },
                description = if (showDescription) SharedRes.strings.rglimits_limit_description.sharedString() else null,
                onReset = onReset,
                focusedLimitType = focusedLimitType,
                modifier = modifier.onGloballyPositioned {
                    // The y position relative to this row's parent layout, updated on every
                    // layout. The focus callback reads the latest value when it fires.
                    clickedTopOffset.floatValue = it.positionInParent().y
                },
                selectAll = selectAll,
            )
        } else {
            // Placeholder kept in the layout while loading, so each row still takes some height
            // instead of collapsing.
            Box(modifier = modifier.size(64.dp))
        }
    }

    /**
     * Shows the freeze title and description, then three collapsible freeze items. Only the
     * 24-hour and 3-month items forward their button click, each passing its own item to
     * onButtonClick.
     */
    @Composable
    private fun ColumnScope.Freezes(
        title: String,
        description: String,
        freeze24h: RGLimit.FreezeItem,
        freeze3m: RGLimit.FreezeItem,
        freezePerm: RGLimit.FreezeItem,
        onButtonClick: (RGLimit.FreezeItem) -> Unit,
        onEmailClick: (String) -> Unit,
        onFocused: (offset: Float) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The title always gets its own 16 dp horizontal padding. The description instead gets the
        // caller's modifier plus bottom padding.
        RGTitle(title, Modifier.padding(horizontal = 16.dp, vertical = 28.dp))
        RGText(description, modifier.padding(bottom = 24.dp))
        FreezeItem(
            item = freeze24h,
            onButtonClick = { onButtonClick(freeze24h) },
            onEmailClick = onEmailClick,
            onFocused = onFocused,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        FreezeItem(
            item = freeze3m,
            onButtonClick = { onButtonClick(freeze3m) },
            onEmailClick = onEmailClick,
            onFocused = onFocused,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // The permanent item is given an empty button action. Its description can still forward
        // e-mail taps through onEmailClick.
        FreezeItem(
            item = freezePerm,
            onButtonClick = {},
            onEmailClick = onEmailClick,
            onFocused = onFocused,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }

    /**
     * Wraps one freeze item in a CollapsibleItem and records its offset, so opening the item can
     * scroll it toward the middle of the screen.
     */
    @Composable
    private fun FreezeItem(
        item: RGLimit.FreezeItem,
        onButtonClick: () -> Unit,
        onEmailClick: (String) -> Unit,
        onFocused: (offset: Float) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Same role as in LimitItem, but a boxed mutableStateOf is used here instead of a float
        // state.
        val clickedTopOffset = remember { mutableStateOf(0f) }
        CollapsibleItem(
            title = item.freezeTitle.translate(),
            content = {
                CollapsibleItemContent(
                    item = item,
                    onButtonClick = onButtonClick,
                    onEmailClick = onEmailClick,
                )
            },
            modifier = modifier
                .padding(vertical = 4.dp)
                .onGloballyPositioned {
                    // Measured after the padding in the chain, so the offset is that of the padded
                    // item inside its parent.
                    clickedTopOffset.value = it.positionInParent().y
                },
            onOpened = {
                // Only opening triggers a scroll. Closing is ignored.
                onFocused(clickedTopOffset.value)
            }
        )
    }

    /**
     * Always shows the item's translated description. An AVAILABLE item adds an action button, a
     * FROZEN item adds an inline notice, and any other status shows only the text.
     */
    @Composable
    internal fun CollapsibleItemContent(
        item: RGLimit.FreezeItem,
        onButtonClick: () -> Unit,
        onEmailClick: (String) -> Unit,
    ) {
        CollapsibleContentText(item.freezeDescription.translate(), onEmailClick)
        if (item.status == RGLimit.FreezeItem.Status.AVAILABLE) {
            // Whether the button can be pressed is decided by isButtonEnabled() on the item.
            SecondaryButton(
                text = item.freezeButtonTitle.translate().uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                enabled = item.isButtonEnabled(),
                textStyle = RGTypography.button.copy(fontSize = 16.sp, letterSpacing = 0.5.sp),
                onClick = onButtonClick,
            )
        }
        if (item.status == RGLimit.FreezeItem.Status.FROZEN) {
            // The frozen info text is translated and then turned into an annotated string for the
            // notice.
            InformationInlineNotification(
                message = item.frozenInfoText.translate().toAnnotatedString(),
                modifier = Modifier.padding(vertical = 2.dp),
                showIcon = true,
            )
        }
    }

    /**
     * The clickable address is read from a shared string resource and translated, so it must
     * appear in the translated description exactly as written for the link to be created.
     */
    @Composable
    private fun CollapsibleContentText(text: String, onEmailClick: (String) -> Unit, modifier: Modifier = Modifier) {
        AnnotatedClickableText(parts = text.toRGTextParts(SharedRes.strings.rglimits_freeze_desc_perm_email.desc().translate(), onEmailClick), modifier)
    }

    // Splits the text around the e-mail address so that the address itself is clickable.
    private fun String.toRGTextParts(email: String, onEmailClick: (String) -> Unit): List<StringPart> {
        // Plain span style for the description. The address part copies it with only the colour
        // changed.
        val textStyle = TextStyle(
            color = mainTitle,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = roboto,
            letterSpacing = 0.23.sp,
            lineHeight = 18.sp,
        ).toSpanStyle()
        // Worked example: for text "A E B", where E is the address, the split gives "A " and " B",
        // and the result is three parts, with only the middle one clickable and passing E to
        // onEmailClick.
        return if (contains(email)) {
            val parts = this.split(email)
            listOf(
                StringPart(parts[0], style = textStyle),
                StringPart(email, annotation = email, onClick = { onEmailClick(email) }, style = textStyle.copy(color = orange300)),
                StringPart(parts[1], style = textStyle)
            )
        } else {
            // Without the address, the whole text becomes one part with no click handling.
            listOf(StringPart(this, style = textStyle))
        }
    }

    /**
     * Confirmation dialog for a freeze. The confirm button calls onConfirmClicked, and both the
     * dismiss text and a dismiss request outside the content call onDismiss.
     */
    @Composable
    private fun FreezeDialog(
        title: String,
        text: String,
        confirmButtonText: String,
        onConfirmClicked: () -> Unit,
        dismissText: String,
        onDismiss: () -> Unit,
    ) {
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RGTitle(title)
                RGText(text, Modifier.padding(vertical = 16.dp))
                PrimaryButton(
                    text = confirmButtonText.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirmClicked,
                )
                // The dismiss text acts as a button without a ripple and uses the shared body
                // style in the highlight colour.
                Text(
                    text = dismissText.uppercase(),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .noRippleClickable(onClick = onDismiss),
                    color = orange300,
                    style = rgTextStyle,
                )
            }
        }
    }

    /**
     * Every field of texts is read through null-safe calls, so a null texts shows an empty title,
     * an empty body and an empty button label instead of failing. The button only dismisses.
     */
    @Composable
    private fun MoreInfoDialog(texts: InfoDialogTexts?, onDismiss: () -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RGTitle(texts?.header)
                // Each block becomes its header and text on two lines, with a blank line between
                // blocks. For example, (H1, T1) and (H2, T2) give "H1\nT1\n\nH2\nT2".
                RGText(texts?.blocks?.joinToString("\n\n") { "${it.header}\n${it.text}" }, Modifier.padding(vertical = 16.dp))
                PrimaryButton(
                    text = texts?.buttonText.orEmpty().uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismiss,
                )
            }
        }
    }

    /**
     * Help block: a title, then a rounded panel holding a full-width button and the opening-hours
     * text.
     */
    @Composable
    private fun QnA(
        title: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        openingHours: String,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RGTitle(title, Modifier.padding(top = 24.dp))
            // clip comes before background so the fill takes the rounded shape, and the padding
            // after background adds 8 dp of inner spacing inside the filled panel.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(couponBlack)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryButton(
                    text = buttonText.uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    onClick = onButtonClick,
                )
                // Same values as rgTextStyle, written inline.
                Text(
                    text = openingHours,
                    modifier = Modifier
                        .padding(6.dp),
                    color = whiteSmooth,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = roboto,
                        letterSpacing = 0.2.sp,
                        lineHeight = 20.sp,
                    ),
                )
            }
        }
    }

    /**
     * Informational view: a control block with header and text, a link back, then every text block
     * in order. The link calls onGoBackToLimitsClicked, and each block's URL goes to onUrlClicked.
     */
    @Composable
    private fun MoreInfo(
        texts: MoreInfoTexts,
        onGoBackToLimitsClicked: () -> Unit,
        onUrlClicked: (String) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RGTitle(texts.controlBlock.header, Modifier.padding(top = 28.dp, bottom = 28.dp))
            RGText(texts.controlBlock.text, Modifier.padding(bottom = 24.dp))
            Link(
                text = texts.goBackToLimitsText,
                trailingIconResource = com.selrevan.gui.R.drawable.ic_arrow_right,
                color = orange300,
                textColor = orange300,
                onClick = onGoBackToLimitsClicked
            )
            VerticalSpacer(height = 16.dp)
            // Every block shares the same URL callback, which receives the URL of the block that
            // was tapped.
            texts.blocks.forEach { MoreInfoItem(item = it, onItemClick = onUrlClicked) }
        }
    }

    /**
     * Shows an optional header, then either a link line when a URL is present (with empty text if
     * text is null) or plain text when only text is present. The modifier parameter is applied
     * only to the header.
     */
    @Composable
    fun MoreInfoItem(
        item: TextBlock,
        modifier: Modifier = Modifier,
        onItemClick: (String) -> Unit = {},
    ) {
        Column(
            modifier = Modifier.padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (item.header != null) {
                RGTitle(item.header, modifier.padding(vertical = 2.dp))
            }
            // Copying the URL to a local lets the null check smart-cast it, and lets the click
            // lambda capture the non-null value.
            val url = item.url
            if (url != null) {
                RGTextLink(item.text ?: "", url, { onItemClick(url) })
            } else {
                if (item.text != null) {
                    RGText(item.text)
                }
            }
        }
    }

    /**
     * Title text in the heading font. A null title is drawn as an empty string instead of being
     * skipped.
     */
    @Composable
    internal fun RGTitle(
        title: String?,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = title ?: "",
            modifier = modifier,
            color = mainTitle,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.54.sp,
                lineHeight = 16.sp,
            ),
        )
    }

    /**
     * Body text in the shared style. A null text is drawn as an empty string.
     */
    @Composable
    internal fun RGText(
        text: String?,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = text ?: "",
            modifier = modifier,
            color = whiteSmooth,
            style = rgTextStyle
        )
    }

    /**
     * Draws the text and then the URL straight after it with no separator, in two colours. The
     * whole line, not only the URL, calls onLinkClicked, and the test tag lets UI tests find it.
     */
    @Composable
    fun RGTextLink(
        text: String,
        url: String,
        onLinkClicked: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = buildAnnotatedString {
                // The plain part and the URL part differ only in colour. Size, font and spacing
                // come from rgTextStyle for both.
                withStyle(rgTextStyle.copy(color = whiteSmooth).toSpanStyle()) {
                    append(text)
                }
                withStyle(rgTextStyle.copy(color = orange300).toSpanStyle()) {
                    append(url)
                }
            },
            modifier = modifier
                .noRippleClickable(onClick = onLinkClicked)
                .padding(top = 7.dp, bottom = 7.dp)
                .testTag("cz.teldedex.sts:id/link_item"),
            style = rgTextStyle,
        )
    }
}
