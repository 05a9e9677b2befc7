/*
 * Draws the PIN login screen for an AuthenticationScreen component. It reads a Decompose view
 * state, passes every user input to the screen's actions, and listens to a separate events flow
 * that only shows or hides the biometric bottom sheet. The sheet's text and icon come from mapping
 * the view state's BiometricSheetState onto BottomSheetData, which BiometricBottomSheetContent
 * turns into strings. Flags in the view state switch the warnings, the wrong-PIN error and the
 * keyboard's biometry key on and off. The close icon in LoginToolbar and the system back gesture
 * both call the same onClose action.
 */
package com.selrevan.app.gui.authentication

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ModalBottomSheetValue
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.app.ui.authentication.AuthenticationEvent
import com.selrevan.app.ui.authentication.AuthenticationScreen
import com.selrevan.app.ui.authentication.BiometricSheetState
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.AuthToolbar
import com.selrevan.design.components.layout.BottomSheetContent
import com.selrevan.design.components.layout.ModalBottomSheet
import com.selrevan.design.components.layout.PinKeyboard
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.layout.indicatorItems
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.tooling.Showcase

import cz.teldedex.sts.R

import timber.log.Timber

@Composable
fun AuthenticationScreenUi(screen: AuthenticationScreen, modifier: Modifier = Modifier) {
  // subscribeAsState turns the Decompose value into Compose state, so each new view state
  // recomposes the screen.
  val viewState by screen.viewState.subscribeAsState()
  val viewActions = screen.actions
  // The sheet starts hidden, and only the events collected below change whether it is visible; the
  // view state only picks what the sheet shows.
  val modalSheetState = rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden
  )

  val listState = rememberLazyListState()
  // Index of the last entered digit, with -1 meaning nothing has been typed yet; for an input of
  // "123" it becomes 2.
  var lastIndex: Int by remember { mutableIntStateOf(-1) }

  // The effect is keyed on the events flow, so collection restarts only if the screen hands over a
  // different flow. show() and hide() suspend until their animation ends, so the next event waits
  // for that. Other event types are ignored here.
  LaunchedEffect(screen.events) {
    screen.events.collect {
      if (it is AuthenticationEvent.OpenBiometricSheet) {
        modalSheetState.show()
      }

      if (it is AuthenticationEvent.CloseBiometricSheet) {
        modalSheetState.hide()
      }
    }
  }

  // This when is used as an expression, so it must cover every BiometricSheetState; a new state
  // will not compile until it gets a BottomSheetData mapping.
  val bottomSheetData = when (viewState.state) {
    BiometricSheetState.Activate -> BottomSheetData.Activate
    BiometricSheetState.TurnOn -> BottomSheetData.TurnOn
    BiometricSheetState.Info -> BottomSheetData.Info
  }

  // This runs after composition each time the input text changes; writing lastIndex then triggers
  // another recomposition that redraws the indicators.
  LaunchedEffect(viewState.inputText) {
    lastIndex = viewState.inputText.length - 1
  }

  StsTheme {
    // Enabled is fixed at true, so the system back gesture always goes to onClose and never pops
    // the screen directly.
    BackHandler(true) {
      Timber.d("Back pressed")
      viewActions.onClose()
    }
    Surface(
        modifier = modifier.systemBarsPadding(),
        color = StsTheme.colors.background
    ) {
      ModalBottomSheet(
          sheetContent = {
            BiometricBottomSheetContent(
                data = bottomSheetData,
                onConfirmClick = viewActions::onBottomSheetConfirm,
                onDismissClick = viewActions::onBottomSheetDismiss
            )
          },
          bottomSheetState = modalSheetState
      ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
          LoginToolbar(onClose = { viewActions.onClose() })
          Text(
              text = sharedString(SharedRes.strings.login_txt_pin_title),
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = 16.dp),
              color = neutral100,
              textAlign = TextAlign.Start,
              style = TextStyle(
                  fontFamily = inter,
                  fontWeight = FontWeight.W400,
                  fontSize = 14.sp,
                  lineHeight = 20.sp,
                  letterSpacing = 0.4.sp,
              )
          )

          // This warning and the 64dp spacer below use opposite conditions. Exactly one of them is
          // visible at a time, so the warning takes the place of the spacer above the indicators.
          AnimatedVisibility(viewState.displayTooManyAttemptsWarning) {
            Column {
              Text(
                  text = stringResource(R.string.too_many_attempts_desc),
                  modifier = Modifier
                      .padding(top = 16.dp)
                      .fillMaxWidth()
                      .wrapContentWidth(Alignment.CenterHorizontally),
                  textAlign = TextAlign.Center,
                  style = StsTheme.typography.body1,
                  color = StsTheme.colors.primary
              )
              Text(
                  text = stringResource(R.string.you_still_have_desc),
                  modifier = Modifier
                      .padding(top = 8.dp)
                      .fillMaxWidth()
                      .wrapContentWidth(Alignment.CenterHorizontally),
                  textAlign = TextAlign.Center,
                  style = StsTheme.typography.body1,
                  color = StsTheme.colors.primary
              )
            }
          }

          AnimatedVisibility(!viewState.displayTooManyAttemptsWarning) {
            VerticalSpacer(height = 64.dp)
          }

          // The row cannot be scrolled by the user; it only lays out the PIN indicators.
          LazyRow(
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
              state = listState,
              horizontalArrangement = Arrangement.spacedBy(24.dp),
              contentPadding = PaddingValues(vertical = 8.dp),
              userScrollEnabled = false
          ) {
            // indicatorItems gets a fixed count of 4 together with lastIndex from the current
            // input length.
            indicatorItems(4, lastIndex)
          }
          AnimatedVisibility(viewState.displayWrongPinError) {
            Text(
                text = stringResource(R.string.error_wrong_pin),
                modifier = Modifier.padding(top = 24.dp),
                style = StsTheme.typography.body1,
                color = StsTheme.colors.primary
            )
          }

          AnimatedVisibility(viewState.displayOneMoreAttemptsWarning) {
            Text(
                text = stringResource(R.string.one_more_attempt_desc),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 32.dp),
                style = StsTheme.typography.body1,
                color = StsTheme.colors.primary,
                textAlign = TextAlign.Center
            )
          }
          Spacer(modifier = Modifier.weight(1f))
          // The keyboard's biometry key is enabled only when the device is secure and biometry is
          // also allowed; if either is false, it is disabled.
          val deviceSecure: Boolean = viewState.deviceSecure && viewState.biometryAllowed
          PinKeyboard(
              modifier = Modifier.padding(16.dp),
              onKeyClick = viewActions::onNumKeyPressed,
              onBackspaceClick = viewActions::onBackspaceClick,
              onBiometryClick = viewActions::onBiometryClick,
              biometryEnabled = deviceSecure,
              horizontalKeyPadding = 12.dp,
              verticalKeyPadding = 24.dp
          )
          // Forgot PIN is the last item in the scrolling column, with 48dp of bottom padding.
          TertiaryButtonSmall(
              modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 48.dp),
              text = stringResource(R.string.forgot_pin),
              onClick = viewActions::onForgotPin
          )
        }
      }
    }

  }
}

/**
 * Shows the login title with a close icon in the end slot; onClose is passed straight to the
 * IconButton, so the caller decides what closing does.
 */
@Composable
fun LoginToolbar(modifier: Modifier = Modifier, onClose: () -> Unit) {
  AuthToolbar(
      title = stringResource(R.string.loging),
      modifier = modifier,
      endDecorationContent = {
        IconButton(onClick = onClose) {
          Icon(
              modifier = Modifier.padding(16.dp),
              imageVector = Icons.Default.Close,
              contentDescription = stringResource(R.string.a11y_close),
              tint = neutral100
          )
        }
      }
  )
}

/**
 * Turns the resource ids in data into strings for BottomSheetContent. If dismissText is null, the
 * cancel title is null. Both click handlers default to no-ops.
 */
@Composable
fun BiometricBottomSheetContent(
    data: BottomSheetData,
    onConfirmClick: () -> Unit = {},
    onDismissClick: () -> Unit = {}
) {
  BottomSheetContent(
      title = stringResource(data.title),
      subtitle = stringResource(data.subtitle),
      confirmButtonTitle = stringResource(data.confirmText),
      cancelButtonTitle = data.dismissText?.let { stringResource(it) },
      iconRes = data.icon,
      iconTint = data.iconTint,
      onConfirmClick = onConfirmClick,
      onDismissClick = onDismissClick
  )
}

/**
 * Each preview wraps an empty Showcase, so none of them draws any part of the authentication
 * screen.
 */
@Preview
@Composable
fun AuthenticationScreenUiPreview() {
  Showcase {}
}

@Preview
@Composable
fun AuthenticationNoBioScreenUiPreview() {
  Showcase {}
}

@Preview
@Composable
fun AuthenticationErrorsPreview() {
  Showcase {}
}
