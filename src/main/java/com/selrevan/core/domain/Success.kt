/*
 * Result case holding a value; equality and hash depend only on the wrapped value, so equal values
 * compare equal.
 */
package com.selrevan.core.domain

class Success<VALUE>(val value: VALUE) : Result<VALUE>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is Success<*>) && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
