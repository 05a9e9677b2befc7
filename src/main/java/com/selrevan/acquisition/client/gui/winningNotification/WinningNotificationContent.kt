/*
 * Shows a winning notification: a scrollable body with a looping trophy animation, a header built
 * from the name, a fixed message and the winning amount, above a footer of action buttons, with a
 * close cross drawn over the top-end corner. The public composable keeps no state of its own. It
 * lays out the body and the footer and passes its three callbacks down to them. Both the cross and
 * the continue button call onClose, and the footer shows a settings prompt only when
 * showSettingsNotification is true.
 */
package com.selrevan.acquisition.client.gui.winningNotification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationButtonType
import com.selrevan.design.components.layout.InlineNotificationData
import com.selrevan.design.components.layout.InlineNotificationType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.appRectangle
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButton
import cz.teldedex.sts.gui.view.SecondaryButton

@Composable
fun WinningNotificationContent(
    name: String,
    winning: String,
    showSettingsNotification: Boolean,
    onClose: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenMyBets: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box lets the close cross overlay the column. The image is declared after the Column, so
    // it draws on top of it.
    Box(modifier = modifier) {
        // SpaceBetween places the body at the top and the footer at the bottom of the full-size
        // column. The 16dp top padding moves the content down from the top edge, where the cross
        // sits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            WinningNotificationContentData(
                name = name,
                winning = winning
            )
            WinningNotificationFooter(
                showSettingsNotification = showSettingsNotification,
                onOpenSettings = onOpenSettings,
                onClose = onClose,
                onOpenMyBets = onOpenMyBets
            )
        }
        // The order of the modifiers matters. The first 8dp padding lies outside the clickable
        // area, while the 13dp padding after clickable lies inside it, so the touch target grows
        // around the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = sharedString(SharedRes.strings.winning_notification_close_descriptor),
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .clickable(onClick = onClose)
                .padding(13.dp)
                .align(Alignment.TopEnd),
            alignment = Alignment.Center
        )
    }
}

@Composable
private fun WinningNotificationContentData(
    name: String,
    winning: String,
    modifier: Modifier = Modifier
) {
    // Only this body column scrolls. The footer sits outside it, in the parent column.
    val scrollState = rememberScrollState()
    // The animation is loaded from the app's assets, and composition.value stays null until
    // loading ends, so nothing is drawn at first.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("trophy.json"))
    // IterateForever keeps the progress looping for as long as this composable stays on screen.
    val animationState = animateLottieCompositionAsState(
        composition = composition.value,
        iterations = LottieConstants.IterateForever
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress is passed as a lambda, so the animated value is read when the animation draws
        // rather than in this function's body.
        LottieAnimation(
            composition = composition.value,
            progress = { animationState.value },
            modifier = Modifier
                .height(160.dp)
        )
        // The name is passed as a format argument into the shared header string.
        WinningNotificationText(
            text = sharedString(SharedRes.strings.winning_notification_name_header, name),
            type = WinningNotificationTextType.NAME_HEADER
        )
        WinningNotificationText(
            text = sharedString(SharedRes.strings.winning_notification_text),
            type = WinningNotificationTextType.GENERIC
        )
        // The amount is shown exactly as the caller gives it, already formatted. For example, the
        // preview passes "1,23zl".
        WinningNotificationText(
            text = winning,
            type = WinningNotificationTextType.WINNING_AMOUNT
        )
    }
}

@Composable
private fun WinningNotificationFooter(
    showSettingsNotification: Boolean,
    onOpenSettings: () -> Unit,
    onClose: () -> Unit,
    onOpenMyBets: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            )
    ) {
        // The prompt and its 16dp spacer appear or disappear together, so hiding the prompt leaves
        // no extra gap above the continue button.
        if (showSettingsNotification) {
            InlineNotification(
                data = InlineNotificationData(
                    type = InlineNotificationType.Information,
                    message = sharedString(SharedRes.strings.winnings_notify_seetings_message).toAnnotatedString(),
                    buttonType = InlineNotificationButtonType.Horizontal,
                    buttonText = sharedString(SharedRes.strings.winnings_notify_seetings),
                    onButtonClick = onOpenSettings
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Continue uses the same onClose callback as the cross, so both dismiss the notification
        // in the same way.
        PrimaryButton(
            text = sharedString(SharedRes.strings.winning_notification_continue),
            onClick = onClose,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        SecondaryButton(
            text = sharedString(SharedRes.strings.winning_notification_my_tickets),
            onClick = onOpenMyBets,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The preview turns the settings prompt on to show the tallest footer, and it uses empty callbacks
 * and a filled background.
 */
@Preview
@Composable
private fun WinningNotificationPreview() {
    WinningNotificationContent(
        name = "User",
        winning = "1,23zl",
        showSettingsNotification = true,
        onClose = {},
        onOpenSettings = {},
        onOpenMyBets = {},
        modifier = Modifier
            .fillMaxSize()
            .background(color = appRectangle)
    )
}
