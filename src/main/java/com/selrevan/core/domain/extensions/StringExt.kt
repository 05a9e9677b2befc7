package com.selrevan.core.domain.extensions

/**
 * The host part of a link: "https://api.example/path" gives "api.example".
 */
fun String.stripHTTP(): String = substringAfter("://").substringBefore("/")
