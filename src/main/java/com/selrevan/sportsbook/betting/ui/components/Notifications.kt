/*
 * Renders the betslip's inline notifications: one prompt to create an account, and a set of
 * pin-ticket messages chosen by PinTicketState. PinTicketNotification maps each state to a private
 * composable. READY and PROCESSING share one message with a button and differ only in whether that
 * button is enabled. SUCCESS and ERROR show text alone. The previews at the end render each
 * message with empty click handlers.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.runtime.Composable
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.InlineNotification
import com.selrevan.design.components.layout.InlineNotificationButtonType
import com.selrevan.design.components.layout.InlineNotificationType
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.sportsbook.betting.domain.entity.PinTicketState
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.betting.Message
import cz.teldedex.sts.gui.betting.MessageButtonSpec
import cz.teldedex.sts.gui.betting.MessageContentSpec
import cz.teldedex.sts.gui.betting.MessageLayoutDirection
import cz.teldedex.sts.gui.betting.MessageTypeSpec

@Composable
fun CreateAccountNotification(
    onClick: () -> Unit,
) {
    // The caller's onClick becomes the button handler unchanged; the message goes in as an
    // annotated string while the button text stays a plain shared string.
    InlineNotification(
        message = SharedRes.strings.betslip_notification_create_account_message.sharedString().toAnnotatedString(),
        type = InlineNotificationType.Information,
        buttonType = InlineNotificationButtonType.Horizontal,
        buttonText = SharedRes.strings.betslip_notification_create_account_button.sharedString(),
        onButtonClick = onClick,
    )
}

@Composable
fun PinTicketNotification(onClick: () -> Unit, state: PinTicketState) {
    // Any state other than the four listed reaches the empty else branch and renders nothing at
    // all.
    when (state) {
        PinTicketState.READY -> PinTicketReadyMessage(onClick, enabled = true)
        // PROCESSING reuses the ready message with enabled = false, so the same text and icon stay
        // on screen while the button is disabled.
        PinTicketState.PROCESSING -> PinTicketReadyMessage(onClick, enabled = false)
        PinTicketState.SUCCESS -> PinTicketSuccessMessage()
        PinTicketState.ERROR -> PinTicketErrorMessage()
        else -> {}
    }
}

@Composable
private fun PinTicketReadyMessage(
    onPin: () -> Unit,
    enabled: Boolean = true
) {
    // The only message here with both a heading and a button; the pin icon is attached to the
    // button, not the text.
    Message(
        typeSpec = MessageTypeSpec.Info,
        contentSpec = MessageContentSpec(
            heading = SharedRes.strings.betslip_notification_pin_ticket_info_title.sharedString(),
            body = SharedRes.strings.betslip_notification_pin_ticket_info_message.sharedString()
        ),
        buttonSpec = MessageButtonSpec(
            text = SharedRes.strings.betslip_notification_pin_ticket_info_button.sharedString(),
            onClick = onPin,
            icon = R.drawable.ic_coupon_pin_ticket,
            enabled = enabled
        ),
        layoutDirection = MessageLayoutDirection.VERTICAL
    )
}

/**
 * Success and error have no button, only text, so they offer no further action.
 */
@Composable
private fun PinTicketSuccessMessage() {
    // Only a body is supplied, with no heading, unlike the ready message.
    Message(
        typeSpec = MessageTypeSpec.Success,
        contentSpec = MessageContentSpec(
            body = SharedRes.strings.betslip_notification_pin_ticket_success_message.sharedString()
        )
    )
}

@Composable
private fun PinTicketErrorMessage() {
    Message(
        typeSpec = MessageTypeSpec.Error,
        contentSpec = MessageContentSpec(
            body = SharedRes.strings.betslip_notification_pin_ticket_error_message.sharedString()
        )
    )
}

@AppThemePreview
@Composable
private fun PinTicketReadyMessagePreview() {
    // Relies on the default enabled = true, so no preview covers the disabled PROCESSING look.
    PinTicketReadyMessage(onPin = {})
}

@AppThemePreview
@Composable
private fun PinTicketSuccessMessagePreview() {
    PinTicketSuccessMessage()
}

@AppThemePreview
@Composable
private fun PinTicketErrorMessagePreview() {
    PinTicketErrorMessage()
}

@AppThemePreview
@Composable
private fun CreateAccountNotificationPreview() {
    CreateAccountNotification(onClick = {})
}
