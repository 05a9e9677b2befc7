/*
 * Builds styled text by attaching character spans to the first occurrence of a target substring.
 * String overloads wrap the text in a new SpannableString, while Spannable overloads change the
 * passed object in place and return that same instance. The list overload finds the range once,
 * and the index overload turns each SpanType into a span, so several styles can stack on one
 * range.
 */
package cz.teldedex.sts.tool

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import cz.teldedex.lib.base.LibMain
import cz.teldedex.sts.App
import cz.teldedex.sts.R

object SpannableTool {
    enum class SpanType {
        BOLD, CLICKABLE, UNDERLINE
    }

    /**
     * Applies the font both when measuring and when drawing, so line layout and rendering use the
     * same metrics. A null font is passed on as it is.
     */
    class FontSpan(private val font: Typeface?) : MetricAffectingSpan() {
        companion object {
            const val INCORECT_TYPEFACE = 0
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            updateTypeface(textPaint)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            updateTypeface(textPaint)
        }

        private fun updateTypeface(textPaint: TextPaint) {
            val textPaintTypeface = textPaint.typeface
            // Style 0 is plain text, as is a missing typeface. The font is then applied as it is,
            // and bold or italic text gets the font and keeps that style.
            val style = textPaintTypeface?.style ?: INCORECT_TYPEFACE
            if (style == INCORECT_TYPEFACE) {
                textPaint.typeface = font
                return
            }
            // Typeface.create derives a variant of the font in the paint's style, e.g. style 1
            // (bold) gives a bold version of the font.
            textPaint.typeface = Typeface.create(font, style)
        }
    }

    fun setSpan(
            original: String,
            target: String,
            spanType: SpanType,
            linkColor: Int = Color.WHITE,
            onClick: () -> Unit = {},
    ): Spannable {
        val originalSpannable = SpannableString(original)
        return setSpan(originalSpannable, target, listOf(spanType), linkColor, onClick)
    }

    fun setSpan(
            original: Spannable,
            target: String,
            spanType: SpanType,
            linkColor: Int = Color.WHITE,
            onClick: () -> Unit = {},
    ): Spannable {
        return setSpan(original, target, listOf(spanType), linkColor, onClick)
    }

    fun setSpan(
            original: Spannable,
            target: String,
            spanListType: List<SpanType>,
            linkColor: Int = Color.WHITE,
            onClick: () -> Unit = {},
    ): Spannable {
        // Only the first, case-sensitive match is styled. For example, original "Pay 5 now" with
        // target "5" gives start 4 and end 5. An empty target matches at 0 and gives a zero-length
        // span.
        val startIndex = original.indexOf(target)
        val endIndex = startIndex + target.length
        if (startIndex == -1) { // target not found in original
            return original
        }
        spanListType.forEach {
            setSpan(original, startIndex, endIndex, it, linkColor, onClick)
        }
        return original
    }

    fun setSpan(
            original: Spannable,
            startIndex: Int,
            endIndex: Int,
            spanType: SpanType,
            linkColor: Int = Color.WHITE,
            onClick: () -> Unit = {},
    ): Spannable {
        val span: CharacterStyle = when (spanType) {
            // Only the style bits of the loaded font's typeface are used, so the text is
            // emboldened in its current font rather than switched to that font.
            SpanType.BOLD -> StyleSpan(App.getFontRes(LibMain.context, R.font.inter_bold).style)
            SpanType.CLICKABLE -> object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke()
                }
                override fun updateDrawState(ds: TextPaint) {
                    // The default draw state sets a link color and underline. The color is then
                    // replaced by linkColor, and the underline stays.
                    super.updateDrawState(ds)
                    ds.color = linkColor
                }
            }
            SpanType.UNDERLINE -> UnderlineSpan()
        }
        // The span is exclusive at both ends, so text later inserted at either boundary is not
        // covered by it.
        original.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return original
    }

    fun setCustomBoldSpan(original: String, target: String, @FontRes fontResId: Int): Spannable {
        val startIndex = original.indexOf(target)
        // The indices come from the plain string before wrapping. When the target is missing, the
        // unstyled copy is returned.
        val endIndex = startIndex + target.length

        val originalSpannable = SpannableString(original)
        if (startIndex == -1) { // target not found in original
            return originalSpannable
        }

        originalSpannable.setSpan(
                FontSpan(ResourcesCompat.getFont(LibMain.context, fontResId)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return originalSpannable
    }
}
