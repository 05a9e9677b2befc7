/*
 * Describes the content of a suspend-account dialog as a closed set of variants. Every variant
 * passes its title and two button labels up to the base, so callers can read those without knowing
 * which variant they hold.
 */
package cz.teldedex.sts.dialog

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

@Suppress("CanBeParameter")
sealed class SuspendAccountDialogData(
    open val title: String,
    open val buttonText: String,
    open val secondaryButtonText: String,
) {

    /**
     * Variant with a subtitle, main title, optional bullet list and optional drawable. The list
     * defaults to empty and the image to null.
     */
    data class ListedContentData(
        override val title: String,
        val subtitle: AnnotatedString,
        val mainTitle: AnnotatedString,
        override val buttonText: String,
        override val secondaryButtonText: String,
        val list: List<String> = listOf(),
        @DrawableRes val imageRes: Int? = null,
    ) : SuspendAccountDialogData(title, buttonText, secondaryButtonText)

    data class SimpleContentData(
        override val title: String,
        val content: AnnotatedString,
        override val buttonText: String,
        override val secondaryButtonText: String,
    ) : SuspendAccountDialogData(title, buttonText, secondaryButtonText)
}
