/*
 * Holds one product menu entry with its sport id and enabled flag.
 */
package com.selrevan.sportsbook.choice.gui.virtual

data class ProductMenuItem(
    val label: String,
    val iconUrl: String,
    val enabled: Boolean,
    val sportId: Long,
)
