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
	 * These are Compose state, so setting either one recomposes Content.
	 */
	var state by mutableStateOf(PinTicketState.GONE)
	var onPin by mutableStateOf<() -> Unit> {}

	@Composable
	override fun Content() {
		// Top padding applies only while a message shows, so GONE takes no vertical space.
		Box(
			modifier = Modifier.padding(top = if (state != PinTicketState.GONE) 16.dp else 0.dp),
			contentAlignment = Alignment.TopStart,
		) {
			when (state) {
				PinTicketState.GONE -> {}
				PinTicketState.READY -> PinTicketReadyMessage(onPin, true)
				// PROCESSING shows the same message as READY, but passes false instead of true.
				PinTicketState.PROCESSING -> PinTicketReadyMessage(onPin, false)
				PinTicketState.SUCCESS -> PinTicketSuccessMessage()
				PinTicketState.ERROR -> PinTicketErrorMessage()
			}
		}
	}
}
