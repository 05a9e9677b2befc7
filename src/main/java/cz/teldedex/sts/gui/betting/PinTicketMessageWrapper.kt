/*
 * Hosts the pin-ticket message inside a classic Android view by extending AbstractComposeView, so
 * view code drives it only through state and onPin. Both properties are Compose snapshot state, so
 * assigning either one recomposes Content. Content maps each PinTicketState to one of the three
 * message composables below, or to nothing for GONE. The previews render each message with its
 * default arguments.
 */
package cz.teldedex.sts.gui.betting

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cz.teldedex.sts.R

class PinTicketMessageWrapper @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

	enum class PinTicketState {
		GONE,
		READY,
		PROCESSING,
		SUCCESS,
		ERROR
	}

	/**
	 * Starts as GONE, so nothing is drawn and no top padding is added until a caller sets another
	 * state.
	 */
	var state by mutableStateOf(PinTicketState.GONE)
	/**
	 * Defaults to a no-op; replacing it recomposes the view so the ready button invokes the new
	 * lambda.
	 */
	var onPin by mutableStateOf<() -> Unit>({})

	@Composable
	override fun Content() {
		// The 16dp top gap applies only while a message is shown, so a GONE view adds no space.
		Box(
			modifier = Modifier.padding(top = if (state != PinTicketState.GONE) 16.dp else 0.dp),
			contentAlignment = Alignment.TopStart,
		) {
			when (state) {
				PinTicketState.GONE -> {}
				PinTicketState.READY -> PinTicketReadyMessage(onPin, true)
				// PROCESSING keeps the ready message's text but passes false for enableButton.
				PinTicketState.PROCESSING -> PinTicketReadyMessage(onPin, false)
				PinTicketState.SUCCESS -> PinTicketSuccessMessage()
				PinTicketState.ERROR -> PinTicketErrorMessage()
			}
		}
	}
}

/**
 * Shows an info message with a heading, a body and a vertically laid-out button that carries the
 * pin icon and runs onPin. The defaults let the preview call it with no arguments.
 */
@Composable
fun PinTicketReadyMessage(
    onPin: () -> Unit = {},
    enableButton: Boolean = true
) {
    Message(
        typeSpec = MessageTypeSpec.Info,
        contentSpec = MessageContentSpec(
            body = stringResource(R.string.betslip_message_pin_ticket_ready_body),
            heading = stringResource(R.string.betslip_message_pin_ticket_ready_heading)
        ),
        buttonSpec = MessageButtonSpec(
            text = stringResource(R.string.betslip_message_pin_ticket_ready_button),
            onClick = onPin,
            icon = R.drawable.ic_coupon_pin_ticket,
            enabled = enableButton
        ),
        layoutDirection = MessageLayoutDirection.VERTICAL
    )
}

/**
 * The success and error messages show only centred body text, with no heading or button.
 */
@Composable
fun PinTicketSuccessMessage() {
    Message(
        typeSpec = MessageTypeSpec.Success,
        contentSpec = MessageContentSpec(
            body = stringResource(R.string.betslip_message_pin_ticket_success_body),
            centerText = true
        )
    )
}

@Composable
fun PinTicketErrorMessage() {
    Message(
        typeSpec = MessageTypeSpec.Error,
        contentSpec = MessageContentSpec(
            body = stringResource(R.string.betslip_message_pin_ticket_error_body),
            centerText = true
        )
    )
}

@Preview
@Composable
fun PinTicketReadyMessagePreview() {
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
