package cz.teldedex.sts.gui.myBets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import cz.teldedex.sts.R

class EmptyTicketsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Empty until setMode runs; writing these states recomposes Content with the new texts.
     */
    private val titleText: MutableState<String> = mutableStateOf("")
    private val contentText: MutableState<String> = mutableStateOf("")
    private val buttonText: MutableState<String> = mutableStateOf("")
    /**
     * Plain field, not state: Content reads a new action only when it next recomposes.
     */
    private var buttonAction: () -> Unit = {}

    enum class Mode {
        USER_UNLOGED_SETTLED,
        USER_UNLOGED_ACTIVE,
        EMPTY_SETTLED,
        EMPTY_ACTIVE,
        EMPTY_ECOUPONS,
        EMPTY_LIST,
    }

    /**
     * AbstractComposeView calls this on composition; it takes its texts from the states above.
     */
    @Composable
    override fun Content() {
        EmptyTicketsPage(
            title = titleText.value,
            content = contentText.value,
            buttonText = buttonText.value,
            onButtonTapped = buttonAction,
        )
    }

    /**
     * Every branch sets all three texts, so nothing from a previous mode carries over; modes
     * without body text set it to an empty string.
     */
    fun setMode(mode: Mode, pButtonAction: () -> Unit) {
        buttonAction = pButtonAction
        val context = getContext()
        when (mode) {
            // Both logged-out modes share the same button text and differ only in title.
            Mode.USER_UNLOGED_SETTLED -> {
                titleText.value = context.getString(R.string.need_login_for_settled)
                contentText.value = ""
                buttonText.value = context.getString(R.string.dialog_registration_geo_lock_button)
            }
            Mode.USER_UNLOGED_ACTIVE -> {
                titleText.value = context.getString(R.string.need_login_for_active)
                contentText.value = ""
                buttonText.value = context.getString(R.string.dialog_registration_geo_lock_button)
            }
            Mode.EMPTY_SETTLED -> {
                titleText.value = context.getString(R.string.no_settled_tickets)
                contentText.value = context.getString(R.string.no_settled_tickets_content)
                buttonText.value = context.getString(R.string.make_offer)
            }
            Mode.EMPTY_ACTIVE -> {
                titleText.value = context.getString(R.string.it_is_empty_here)
                contentText.value = context.getString(R.string.no_active_tickets)
                buttonText.value = context.getString(R.string.make_offer)
            }
            Mode.EMPTY_ECOUPONS -> {
                titleText.value = context.getString(R.string.no_ecoupons_tickets)
                contentText.value = context.getString(R.string.no_ecoupons_tickets_content)
                buttonText.value = context.getString(R.string.make_offer)
            }
            Mode.EMPTY_LIST -> {
                titleText.value = context.getString(R.string.no_data_for_this_time)
                contentText.value = ""
                buttonText.value = context.getString(R.string.make_offer)
            }
        }
    }

}
