/*
 * Renders Content from the current LoginViewState and adds a modifier so that a tap anywhere on
 * the screen clears keyboard focus.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.integration.ui.login.LoginViewState

@Composable
internal fun NewLoginScreenUiContent(
    actions: LoginScreen.Actions,
    optionalSystemBarsPaddingModifier: Modifier,
    uiState: State<LoginViewState>,
    localFocusManager: FocusManager
) {
    // Reading uiState.value here subscribes this composable to the state, so a new LoginViewState
    // causes recomposition and is passed on to Content. Keying pointerInput on Unit starts the tap
    // detector once and keeps it across recompositions.
    Content(
        state = uiState.value,
        actions = actions,
        modifier = Modifier.then(optionalSystemBarsPaddingModifier)
            .pointerInput(Unit) {
                // A tap anywhere on the screen drops the focus from the input fields
                detectTapGestures(onTap = { localFocusManager.clearFocus() })
            }
    )
}
