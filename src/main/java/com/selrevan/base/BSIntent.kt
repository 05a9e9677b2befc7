package com.selrevan.base

/**
 * Base class for all custom intent classes
 */
abstract class BSIntent {
    object Home : BSIntent()
    object Back : BSIntent()

    /**
     * Anonymous objects have no simple name, so they print as an empty string.
     */
    override fun toString(): String {
        return this::class.simpleName ?: ""
    }
}
