/*
 * Splits a string into groups of three characters joined by spaces, so "1234567" becomes "123 456
 * 7".
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail.util

fun String.getFormattedNumber() = chunked(3).joinToString(" ")
