/*
 * One display block; any of header, text or url may be null.
 */
package com.selrevan.acquisition.client.ui.rgLimits.helpers

data class TextBlock(val header: String? = null, val text: String? = null, val url: String? = null)
