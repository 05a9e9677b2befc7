/*
 * Lets View-based layouts host the composable InlineNotification. The public properties are backed
 * by Compose state, so setting them from view code recomposes Content with the new values. The
 * annotate helpers turn plain strings into the AnnotatedString values that text and header take.
 */
package cz.teldedex.sts.gui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class InlineNotificationWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Content draws nothing while both text and header are null or empty.
     */
    var text: AnnotatedString? by mutableStateOf(value = null)
    var header: AnnotatedString? by mutableStateOf(value = null)
    var includeIcon: Boolean by mutableStateOf(value = true)
    var level: NotificationLevel by mutableStateOf(NotificationLevel.ERROR)
    /**
     * Taken as dp when it is applied as bottom padding around the notification.
     */
    var bottomPadding: Int by mutableStateOf(value = 0)
    var colorScheme: ColorScheme by mutableStateOf(ColorScheme.WHITE)

    fun annotate(string: String?): AnnotatedString? {
        return if (string != null) AnnotatedString(text = string) else null
    }

    /**
     * JvmOverloads lets Java callers leave out style and get SemiBold.
     */
    @JvmOverloads
    fun annotateWithHighlight(
        source: String?,
        textToHighlight: String?,
        style: SpanStyle = SpanStyle(fontWeight = FontWeight.SemiBold)
    ): AnnotatedString? {
        // A null source gives null. A null textToHighlight gives the source with no styling.
        return if (source != null) buildAnnotatedString {
            append(text = source)
            textToHighlight?.let {
                // Escaping makes the search literal and case-sensitive, and the matches found do
                // not overlap: in "aaa", "aa" is styled only at index 0.
                val indexes = Regex.escape(textToHighlight).toRegex().findAll(source).map { match -> match.range.first }
                for (index in indexes) {
                    addStyle(style = style, start = index, end = index + textToHighlight.length)
                }
            }
        } else null
    }

    @Composable
    override fun Content() {
        if (!text.isNullOrEmpty() || !header.isNullOrEmpty()) {
            InlineNotification(
                level = level,
                header = header,
                text = text,
                includeIcon = includeIcon,
                modifier = Modifier.padding(bottom = bottomPadding.dp),
                colorScheme = colorScheme
            )
        }
    }
}
