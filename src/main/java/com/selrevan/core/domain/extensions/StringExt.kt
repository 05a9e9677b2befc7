package com.selrevan.core.domain.extensions

/**
 * The host part of a link: "https://api.example/path" gives "api.example".
 */
fun String.stripHTTP(): String = substringAfter("://").substringBefore("/")

/**
 * The string itself, or default() when it is null or blank.
 */
fun String?.takeIfNullOrBlank(default: () -> String): String = if (isNullOrBlank()) default() else this
