/*
 * Holds composable lambdas for the PIN setup screen. One draws the toolbar close icon. The others
 * render SetPinScreenUi at full size, driven by a SetPinScreenStub built from fixed
 * SetPinViewState values. Each lambda is a top-level internal value, so every caller shares the
 * same instance.
 */
package com.selrevan.app.gui.pinsetup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.app.ui.authentication.BiometricSheetState
import com.selrevan.app.ui.pinsetup.SetPinScreenStub
import com.selrevan.app.ui.pinsetup.SetPinViewState
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.theme.whitePure

internal val `lambda-1`: @Composable() () -> Unit = @Composable {
    // Size is applied before padding, so the 40 dp box leaves 40 - 2 × 8 = 24 dp for the glyph.
    // The null contentDescription means accessibility services announce nothing for the icon.
    Icon(
        modifier = Modifier
            .size(
                40.dp,
            )
            .padding(
                8.dp,
            )
            .stsTestTag(
                "toolbar_close_button",
            ),
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = whitePure,
    )
}

internal val `lambda-2`: @Composable() () -> Unit = @Composable {
    SetPinScreenUi(SetPinScreenStub(SetPinViewState(biometricState = BiometricSheetState.Activate, isManual = true)), Modifier.fillMaxSize())
}

internal val `lambda-3`: @Composable() () -> Unit = @Composable {
    SetPinScreenUi(SetPinScreenStub(SetPinViewState(biometricState = BiometricSheetState.Activate, isManual = true)), Modifier.fillMaxSize())
}

internal val `lambda-4`: @Composable() () -> Unit = @Composable {
    // Uses the same activation setup as the two lambdas above, but the PIN is already confirmed
    // and the biometric sheet is both dimmed and expanded.
    SetPinScreenUi(SetPinScreenStub(SetPinViewState(biometricState = BiometricSheetState.Activate, isManual = true, isPinConfirmed = true, isBioDimmed = true, isBioExpanded = true)), Modifier.fillMaxSize())
}
