/*
 * Holds one text piece with an optional annotation, intent and span style.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.ui.text.SpanStyle

import com.selrevan.base.BSIntent

data class StringPart(
    val value: String,
    val annotation: String? = null,
    val intent: BSIntent? = null,
    val style: SpanStyle? = null,
)
