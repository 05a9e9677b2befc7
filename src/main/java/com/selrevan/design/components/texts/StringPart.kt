/*
 * Bundles a text value with an optional annotation tag, click callback and SpanStyle.
 */
package com.selrevan.design.components.texts

import androidx.compose.ui.text.SpanStyle

data class StringPart(
    val value: String,
    val annotation: String? = null,
    val onClick: (() -> Unit)? = null,
    val style: SpanStyle? = null
)
