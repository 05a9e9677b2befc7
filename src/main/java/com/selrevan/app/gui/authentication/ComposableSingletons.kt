/*
 * Holds prepared composable lambdas for the authentication screen as vals of a nested object, so
 * each is created once and then reused. The first three take an AnimatedVisibilityScope receiver,
 * so they can only be invoked as content of an animated visibility block; they show the PIN
 * attempt messages. lambda_4 draws the toolbar close icon. The last three render
 * AuthenticationScreenUi over AuthenticationScreenStub with fixed AuthenticationViewState values,
 * each using Activate as the biometric sheet state.
 */
package com.selrevan.app.gui.authentication

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.app.ui.authentication.AuthenticationScreenStub
import com.selrevan.app.ui.authentication.AuthenticationViewState
import com.selrevan.app.ui.authentication.BiometricSheetState
import com.selrevan.design.components.layout.WarningInlineNotification
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.red300
import com.selrevan.design.theme.whitePure
import cz.teldedex.sts.R

internal object ComposableSingletons {
    object AuthenticationScreenUiKt {
        /**
         * Pairs the no-more-attempts heading with its message; the message string is converted to
         * an annotated string before it is passed as text, and the trailing true is passed by
         * position.
         */
        internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
            WarningInlineNotification(
                text = stringResource(R.string.pin_message_heading_no_more_attempts).toAnnotatedString(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                warningTitle = stringResource(R.string.pin_warning_heading_no_more_attempts),
                true,
            )
        }

        /**
         * Renders the repeat-PIN error as a centered 12sp line in red300 with a 16sp line height,
         * spanning the full width less 16dp on each side.
         */
        internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
            Text(
                text = stringResource(R.string.login_pin_error_repeat),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    color = red300,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            )

        }

        /**
         * Same layout as lambda_1 but with the one-more-attempt heading and message, so the two
         * differ only in their string resources.
         */
        internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
            WarningInlineNotification(
                text = stringResource(R.string.pin_warning_message_one_more_attempt).toAnnotatedString(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                warningTitle = stringResource(R.string.pin_warning_heading_one_more_attempt),
                true,
            )
        }

        /**
         * Padding applied after size sits inside the 40dp box, so the glyph gets 40 - 2 × 8 =
         * 24dp; contentDescription is null, and the test tag gives UI tests a handle on the
         * button.
         */
        internal val lambda_4: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(8.dp)
                    .stsTestTag("toolbar_close_button"),
                tint = whitePure
            )
        }

        /**
         * Shows the screen with isVisible and isBiometricAvailable both true and the error flags
         * left at their defaults.
         */
        internal val lambda_5: @Composable () -> Unit = {
            AuthenticationScreenUi(
                AuthenticationScreenStub(
                    viewState = AuthenticationViewState(
                        biometricSheetState = BiometricSheetState.Activate,
                        isVisible = true,
                        isBiometricAvailable = true
                    )
                ),
                modifier = Modifier.fillMaxSize(),
            )
        }

        /**
         * Differs from lambda_5 only in isVisible being false.
         */
        internal val lambda_6: @Composable () -> Unit = {
            AuthenticationScreenUi(
                AuthenticationScreenStub(
                    viewState = AuthenticationViewState(
                        biometricSheetState = BiometricSheetState.Activate,
                        isVisible = false,
                        isBiometricAvailable = true
                    )
                ),
                modifier = Modifier.fillMaxSize()
            )
        }

        /**
         * Starts from lambda_6's state and sets showPinLockError, showPinAttemptError and
         * showPinFailError together, so the screen is shown with all three error flags on at once.
         */
        internal val lambda_7: @Composable () -> Unit = {
            AuthenticationScreenUi(
                AuthenticationScreenStub(
                    viewState = AuthenticationViewState(
                        biometricSheetState = BiometricSheetState.Activate,
                        isVisible = false,
                        isBiometricAvailable = true,
                        showPinLockError = true,
                        showPinAttemptError = true,
                        showPinFailError = true,
                    )
                ),
                modifier = Modifier.fillMaxSize()
            )
        }
    }

}
