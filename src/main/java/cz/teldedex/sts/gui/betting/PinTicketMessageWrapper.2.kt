package cz.teldedex.sts.gui.betting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cz.teldedex.sts.R

/**
 * The defaults let a preview render without a handler: the button starts enabled, but clicking it
 * does nothing until a caller passes onPin.
 */
@Composable
fun PinTicketReadyMessage(
    onPin: () -> Unit = {},
    enableButton: Boolean = true
) {
    Message(
        type = MessageTypeSpec.Info,
        content = MessageContentSpec(
            text = stringResource(R.string.betslip_message_pin_ticket_ready_body),
            heading = stringResource(R.string.betslip_message_pin_ticket_ready_heading)
        ),
        button = MessageButtonSpec(
            text = stringResource(R.string.betslip_message_pin_ticket_ready_button),
            onClick = onPin,
            iconRes = R.drawable.ic_coupon_pin_ticket,
            enabled = enableButton
        ),
        layoutDirection = MessageLayoutDirection.VERTICAL
    )
}

/**
 * This outcome and the error outcome show only centred body text, with no heading or button.
 */
@Composable
fun PinTicketSuccessMessage() {
    Message(
        type = MessageTypeSpec.Success,
        content = MessageContentSpec(
            text = stringResource(R.string.betslip_message_pin_ticket_success_body),
            centerText = true
        )
    )
}

@Composable
fun PinTicketErrorMessage() {
    Message(
        type = MessageTypeSpec.Error,
        content = MessageContentSpec(
            text = stringResource(R.string.betslip_message_pin_ticket_error_body),
            centerText = true
        )
    )
}

@Preview
@Composable
fun PinTicketReadyMessagePreview() {
    // Relies on the defaults, so the button is enabled and clicking it does nothing.
    PinTicketReadyMessage()
}

@Preview
@Composable
fun PinTicketSuccessMessagePreview() {
    PinTicketSuccessMessage()
}

@Preview
@Composable
fun PinTicketErrorMessagePreview() {
    PinTicketErrorMessage()
}
