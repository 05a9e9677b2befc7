/*
 * Turns booleans and nullable strings into text values for tracking event parameters.
 */
package com.selrevan.tool.tracking

internal fun Boolean.toYesOrNo(): String = if (this) "yes" else "no"

internal fun Boolean.trueOrFalse(): String = if (this) "true" else "false"

internal fun String?.orUndefined(): String = this ?: "undefined"
