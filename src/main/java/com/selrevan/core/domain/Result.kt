/*
 * Sealed result that is either a Success with a value or an Error with a throwable, and
 * destructures into value and error.
 */
package com.selrevan.core.domain

sealed class Result<out VALUE> {

    /**
     * For an Error the cast passes null through as VALUE, so only component2 carries the failure.
     */
    operator fun component1(): VALUE = when {
        this is Success -> value
        else -> null
    } as VALUE

    operator fun component2(): Throwable? = when (this) {
        is Error -> error
        else -> null
    }

    override fun toString() = when (this) {
        is Success -> "Success($value)"
        is Error -> "Error($error)"
    }
}

/**
 * The value of a Success, null for an Error.
 */
fun <T> Result<T>.getOrNull(): T? = (this as? Success)?.value

/**
 * An Error returns default.
 */
fun <T> Result<T>.getOrDefault(default: T): T = if (this is Success) value else default
