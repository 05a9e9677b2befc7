package com.selrevan.core.domain.extensions

/**
 * The API's flags: "1" (or "true") is true; "0", anything else and null are false.
 */
fun String?.parseBoolean(): Boolean = this?.trim().let { it == "1" || it.equals("true", ignoreCase = true) }

@JvmName("parseBooleanValue")
fun parseBoolean(value: String?): Boolean = value.parseBoolean()

/**
 * The API's numeric flags: a positive number is true, 0 and null are false.
 */
fun Int?.toBoolean(): Boolean = this != null && this > 0
