package com.selrevan.util

/**
 * Used if the epochSeconds conversion fails.
 */
class EpochSecondsException : RuntimeException()
