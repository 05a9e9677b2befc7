/*
 * Holds whether web content can scroll further up and further down.
 */
package com.selrevan.app.gui.generalWebView

data class WebScrollState(
    val canScrollUp: Boolean,
    val canScrollDown: Boolean
)
