/*
 * Shows an empty-state placeholder for ticket lists inside a classic Android view hierarchy.
 * EmptyTicketsView keeps title, content and button text as Compose state. setMode picks string
 * resources by Mode, writes them into that state and stores the click action. Content then passes
 * the current values to EmptyTicketsPage, so every setMode call recomposes the page.
 * EmptyTicketsPage is a stateless layout of image, two centred texts and an outlined button, and
 * the preview renders it directly.
 */
package cz.teldedex.sts.gui.myBets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import cz.teldedex.sts.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.darkPrimary
import com.selrevan.design.theme.whitePure
import cz.teldedex.sts.gui.view.ButtonOutlineGray

/**
 * AbstractComposeView lets XML layouts or view code host this Compose UI; the JvmOverloads
 * constructors allow inflation from layout attributes.
 */
class EmptyTicketsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * State-backed so writes from setMode trigger recomposition of Content; all three stay empty
     * strings until setMode is first called.
     */
    private val titleText: MutableState<String> = mutableStateOf("")
    private val contentText: MutableState<String> = mutableStateOf("")
    private val buttonText: MutableState<String> = mutableStateOf("")
    /**
     * Plain field, not state: the button reads it at click time, so a new action applies at once.
     */
    private var buttonAction: () -> Unit = {}

    /**
     * Each value maps to one fixed set of strings in setMode; the two USER_UNLOGED values share a
     * button label and leave the content empty.
     */
    enum class Mode {
        USER_UNLOGED_SETTLED,
        USER_UNLOGED_ACTIVE,
        EMPTY_SETTLED,
        EMPTY_ACTIVE,
        EMPTY_ECOUPONS,
        EMPTY_LIST,
    }

    /**
     * Reading each state's value here subscribes this composition to later changes made by
     * setMode.
     */
    @Composable
    override fun Content() {
        EmptyTicketsPage(
            title = titleText.value,
            content = contentText.value,
            buttonText = buttonText.value,
            buttonAction = { buttonAction() },
        )
    }

    /**
     * Strings are resolved through the view's Context at call time, so they follow that context's
     * current configuration.
     */
    fun setMode(mode: Mode, pButtonAction: () -> Unit) {
        buttonAction = pButtonAction
        val context = getContext()
        when (mode) {
            // Example: USER_UNLOGED_SETTLED sets the title to need_login_for_settled, clears the
            // content and labels the button with dialog_registration_geo_lock_button; the lambda
            // passed in is what that button then runs.
            Mode.USER_UNLOGED_SETTLED -> {
                titleText.value = context.getString(R.string.need_login_for_settled)
                // An empty content string still renders a padded Text, so a small blank gap
                // remains under the title.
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

/**
 * Stateless: all text and the click action come from parameters, so the layout can be reused or
 * previewed without the hosting view.
 */
@Composable
fun EmptyTicketsPage(
    title: String,
    content: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    buttonAction: () -> Unit
) {
    // The caller's modifier applies only to this outer column; children start from a fresh
    // Modifier.
    Column(
        modifier = modifier.background(color = darkPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 40.dp)
        ) {
            // fillMaxWidth spans the row's width inside its 40dp horizontal padding, which keeps
            // the image inset from the screen edges.
            Image(
                painter = painterResource(id = R.drawable.icon_empty_list_skeleton),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = whitePure,
            fontFamily = FontFamily(Font(R.font.supermolot_neue_demibold)),
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            )
        Text(
            text = content,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = whitePure,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            )

        // wrapContentWidth keeps the button at its natural width, and the column's horizontal
        // alignment centres it.
        ButtonOutlineGray(buttonText = buttonText, modifier = Modifier.wrapContentWidth(), clickAction = { buttonAction() })
    }
}
@Preview
@Composable
fun EmptyTicketsPagePreview() {
    // Fixed sample strings and a no-op action render the layout in the IDE preview without
    // resources or a hosting view.
    EmptyTicketsPage("Title", "Content", "Button", buttonAction = {})
}
