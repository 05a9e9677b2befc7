/*
 * Renders the PIN setup screen in Compose on top of a SetPinScreen component. The component's
 * viewState is read as Compose state, and the screen draws two PIN inputs, an error line, a keypad
 * and a submit button from it. All user input goes back through screen.actions instead of changing
 * local UI state. A separate stream of one-shot events shows or hides a biometric bottom sheet,
 * whose content is chosen from viewState.state. The only local state is two remembered focus
 * requesters, which a keyed effect moves between the inputs as the PIN lengths change. Previews at
 * the end wrap fixed view states in a stub screen.
 */
package com.selrevan.app.gui.pinsetup

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.app.gui.authentication.BiometricBottomSheetContent
import com.selrevan.app.gui.authentication.BottomSheetData
import com.selrevan.app.ui.authentication.BiometricSheetState
import com.selrevan.app.ui.pinsetup.SetPinEvent
import com.selrevan.app.ui.pinsetup.SetPinScreen
import com.selrevan.app.ui.pinsetup.SetPinScreenStub
import com.selrevan.app.ui.pinsetup.SetPinViewState
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.AuthToolbar
import com.selrevan.design.components.layout.ModalBottomSheet
import com.selrevan.design.components.layout.PinInput
import com.selrevan.design.components.layout.PinKeyboard
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.red300
import com.selrevan.gui.components.tooling.Showcase

@Composable
fun SetPinScreenUi(
    screen: SetPinScreen,
    modifier: Modifier = Modifier,
    useSystemBarsPadding: Boolean = true,
) {
    // subscribeAsState turns the component's observable value into Compose State, so every new
    // view state recomposes this function and reruns the when and effects below with fresh values.
    val viewState by screen.viewState.subscribeAsState()
    // The method references below, such as actions::onClose, are bound to this instance, so each
    // callback reaches the same component that produced viewState.
    val actions = screen.actions

    // Written by the focus effect and compared against 4 right after the write; the layout itself
    // recomputes the same sum for pinFocused instead of reading this variable.
    var pinFocusPosition by remember { mutableIntStateOf(0) }

    // remember keeps one requester per input across recompositions, so the effect calls the same
    // object that the focusRequester modifier attached to the first PinInput.
    val focusRequester = remember { FocusRequester() }
    val confirmFocusRequester = remember { FocusRequester() }

    // Starts hidden, so the biometric sheet only appears after the component emits
    // OpenBiometricSheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )

    // With false, an empty Modifier is chained, and the Surface gets only the caller's modifier
    // with no inset padding.
    val systemUiModifier = if (useSystemBarsPadding) {
        Modifier.systemBarsPadding()
    } else {
        Modifier
    }

    // show() and hide() suspend until their animation finishes, so events are handled one at a
    // time in arrival order. Any other event type is ignored here. Keying on screen.events
    // restarts collection if a different flow instance is supplied.
    LaunchedEffect(screen.events) {
        screen.events.collect {
            if (it is SetPinEvent.OpenBiometricSheet) sheetState.show()
            if (it is SetPinEvent.CloseBiometricSheet) sheetState.hide()
        }
    }

    // The when has no else branch, so it has to cover every BiometricSheetState value; a new value
    // will not compile until it is mapped here. The result is recomputed on each recomposition, so
    // the sheet content always follows the current state.
    val sheetData = when (viewState.state) {
        BiometricSheetState.Activate -> BottomSheetData.Activate
        BiometricSheetState.TurnOn -> BottomSheetData.TurnOn
        BiometricSheetState.Info -> BottomSheetData.Info
    }

    // Keyed on both PIN strings, so it reruns only when a digit is added or removed in either PIN,
    // not on every recomposition. Effects run after the layout below is composed, which is when
    // the requesters have been attached.
    LaunchedEffect(
        viewState.originalPin, viewState.validationPin,
    ) {
        // The focus target comes from the combined length of both PINs. For example, "12" and ""
        // give 2, so the first input stays focused. "1234" and "" give 4, which moves focus to the
        // confirmation input. The threshold of 4 must match the pinFocused checks on both PinInput
        // calls.
        pinFocusPosition = viewState.originalPin.length + viewState.validationPin.length

        // Once the first PIN is complete, focus moves to the confirmation input
        try {
            if (pinFocusPosition >= 4) {
                // Releasing the other input first keeps focus from staying on the first PIN once
                // the confirmation input is asked to take it.
                focusRequester.freeFocus()
                confirmFocusRequester.requestFocus()
            } else {
                confirmFocusRequester.freeFocus()
                focusRequester.requestFocus()
            }
        } catch (ex: IllegalStateException) {
            // requestFocus throws IllegalStateException when its requester is not attached to a
            // node. The error is logged and swallowed, so the screen keeps working and focus
            // simply stays where it was.
            Logger.e(ex) { "SetPinScreenUi: Focus error" }
        }
    }

    // System back does the same as the toolbar close button, since both call actions.onClose.
    BackHandler {
        actions.onClose()
    }

    StsTheme {
        Surface(
            modifier = modifier.then(systemUiModifier),
            color = StsTheme.colors.background,
        ) {
            // Confirm and dismiss only notify the component. The sheet hides only when the
            // component answers with a CloseBiometricSheet event through the collector above.
            ModalBottomSheet(sheetContent = {
                BiometricBottomSheetContent(
                    data = sheetData,
                    onConfirmClick = actions::onBottomSheetConfirm,
                    onDismissClick = actions::onBottomSheetDismiss,
                )
            }, bottomSheetState = sheetState) {
                // The column scrolls, so the pinned keypad and button stay reachable when the
                // screen is short or the keyboard inset is large.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SetPinToolbar(
                        onClose = actions::onClose,
                    )

                    VerticalSpacer(height = 16.dp)

                    Text(
                        text = sharedString(SharedRes.strings.set_pin_header_1),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 8.dp,
                                start = 16.dp,
                                end = 16.dp,
                            ),
                        style = TextStyle(
                            color = neutral100,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = inter,
                            letterSpacing = 0.4.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        ),
                    )

                    // pinFocused uses the same "sum < 4" rule as the focus effect, so this input
                    // and the confirmation input are never both marked focused. Both inputs report
                    // edits through the same onPinChanged callback.
                    PinInput(
                        viewState.originalPin,
                        actions::onPinChanged,
                        isError = viewState.displayOriginalPinError,
                        onPinEntered = {},
                        pinFocused = viewState.originalPin.length + viewState.validationPin.length < 4,
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                            .focusRequester(focusRequester),
                    )

                    Text(
                        text = sharedString(SharedRes.strings.set_pin_header_2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 8.dp,
                                start = 16.dp,
                                end = 16.dp,
                            ),
                        style = TextStyle(
                            color = neutral100,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = inter,
                            letterSpacing = 0.4.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        ),
                    )

                    // pinFocused is the exact complement of the first input's condition. For "1234"
                    // and "12" the sum is 6, so only this input is focused.
                    PinInput(
                        viewState.validationPin,
                        actions::onPinChanged,
                        isError = viewState.displayValidationPinError,
                        onPinEntered = {},
                        pinFocused = viewState.originalPin.length + viewState.validationPin.length >= 4,
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                            .focusRequester(confirmFocusRequester),
                    )

                    // The message is shown while any of the three error flags is set. The text is
                    // chosen by priority: mismatch first, then the first-PIN error, then the
                    // confirmation error. With mismatch and the first-PIN error both true, only
                    // the mismatch text appears. When all flags clear, the content stays composed
                    // for the exit animation, and the else branch gives it its text.
                    AnimatedVisibility(
                        visible = (viewState.displayPinMismatchError || viewState.displayOriginalPinError || viewState.displayValidationPinError),
                    ) {
                        Text(
                            text = when {
                                viewState.displayPinMismatchError ->
                                    sharedString(SharedRes.strings.set_pin_error_pins_not_match_more_attempts)
                                viewState.displayOriginalPinError ->
                                    sharedString(SharedRes.strings.set_pin_error_empty_pin)
                                viewState.displayValidationPinError ->
                                    sharedString(SharedRes.strings.set_pin_error_missing_confirm_pin)
                                else -> ""
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                ),
                            style = TextStyle(
                                color = red300,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = inter,
                                letterSpacing = 0.3.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                            ),
                        )
                    }


                    // Pushes the keypad and submit button toward the bottom of the column whenever
                    // the column has height left over to share.
                    Spacer(modifier = Modifier.weight(1f))

                    // Keys go to onNumKeyPressed and backspace to onBackspaceClick without saying
                    // which PIN is active, so the component decides which string changes.
                    // biometryEnabled is always false here, whatever
                    // viewState.fingerAuthPrintEnabled holds.
                    PinKeyboard(
                        modifier =
                        Modifier
                            .padding(16.dp)
                            .imePadding(),
                        biometryEnabled = false,
                        horizontalKeyPadding = 12.dp,
                        verticalKeyPadding = 24.dp,
                        onKeyClick = {
                            actions.onNumKeyPressed(it)
                        },
                        onBackspaceClick = actions::onBackspaceClick,
                    )

                    // Submit only reports the click. Any validation result comes back as the
                    // display flags in viewState, which drive isError on the inputs and the
                    // message above.
                    PrimaryButton(
                        text = sharedString(SharedRes.strings.set_pin_btn_set),
                        onClick = actions::onSubmitClicked,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Shows the screen's title from shared resources with a single close button. Its modifier defaults
 * to Modifier, and the only caller shown passes just onClose.
 */
@Composable
fun SetPinToolbar(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    AuthToolbar(
        title = sharedString(SharedRes.strings.set_pin_title),
        modifier = modifier,
    ) {
        IconButton(onClose) {
            // The icon's contentDescription is null, so accessibility services get no label from
            // the icon itself.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * SetPinScreenMock replaces the Activate state with Info, so the sheet content is
 * BottomSheetData.Info. The lengths 4 + 2 = 6 put focus on the confirmation input. The sheet stays
 * hidden because the stub emits no open event in this preview.
 */
@Preview()
@Composable
fun SetPinScreenUiPreview() {
    Showcase {
        SetPinScreenUi(
            SetPinScreenMock(
                bioInitial = BiometricSheetState.Info,
                preConfirm = SetPinViewState(
                    originalPin = "1234",
                    validationPin = "12",
                    displayOriginalPinError = false,
                    displayValidationPinError = false,
                    displayPinMismatchError = false,
                    state = BiometricSheetState.Activate,
                    fingerAuthPrintEnabled = false,
                ),
            ),
        )
    }
}

/**
 * Both PINs are empty, so the sum is 0 and the first input is focused. With every error flag
 * false, the message is hidden and the sheet content stays Activate by default.
 */
@Preview()
@Composable
fun SetPinNoBioScreenUiPreview() {
    Showcase {
        SetPinScreenUi(
            SetPinScreenMock(
                preConfirm = SetPinViewState(
                    originalPin = "",
                    validationPin = "",
                    displayOriginalPinError = false,
                    displayValidationPinError = false,
                    displayPinMismatchError = false,
                    state = BiometricSheetState.Activate,
                    fingerAuthPrintEnabled = false,
                ),
            ),
        )
    }
}

/**
 * Only the mismatch flag is set, so the message shows the mismatch text and neither input is
 * marked as an error. The lengths 6 + 2 = 8 put focus on the confirmation input.
 */
@Preview()
@Composable
fun SetPinErrorsPreview() {
    Showcase {
        SetPinScreenUi(
            SetPinScreenMock(
                preConfirm = SetPinViewState(
                    originalPin = "123456",
                    validationPin = "12",
                    displayOriginalPinError = false,
                    displayValidationPinError = false,
                    displayPinMismatchError = true,
                    state = BiometricSheetState.Activate,
                    fingerAuthPrintEnabled = false,
                ),
            ),
        )
    }
}

/**
 * Preview screen whose state is preConfirm with the biometric sheet set to bioInitial.
 */
private fun SetPinScreenMock(
    bioInitial: BiometricSheetState = BiometricSheetState.Activate,
    preConfirm: SetPinViewState,
): SetPinScreen = SetPinScreenStub(preConfirm.copy(state = bioInitial))
