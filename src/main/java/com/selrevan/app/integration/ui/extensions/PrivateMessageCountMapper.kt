/*
 * Formats a nullable count as badge text: nothing for null or zero, and 9+ above nine.
 */
package com.selrevan.app.integration.ui.extensions

fun Int?.formatMessageCountForUI(): String? = when {
    this == null || this == 0 -> null
    this > MAX_NEWS_COUNT -> "9+"
    else -> this.toString()
}

private const val MAX_NEWS_COUNT = 9
