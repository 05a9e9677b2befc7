package com.selrevan.core.domain.extensions

import co.touchlab.kermit.Logger

/**
 * Logs a throwable as an error, its message as the text.
 */
fun Logger.e(throwable: Throwable) = e(throwable.message ?: throwable.toString(), throwable)
