package com.selrevan.core.domain.throwable

/**
 * A failed image load, wrapping the loader's error so such reports share one type.
 */
class CoilRequestException(cause: Throwable) : Exception(cause.message, cause)
