package com.selrevan.sportsbook.betting.domain.util

import java.util.UUID

/**
 * Returns a random version-4 UUID in its hyphenated string form.
 */
fun generateUUID(): String = UUID.randomUUID().toString()
