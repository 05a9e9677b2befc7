/*
 * Failure case of Result that holds a Throwable; two Errors are equal, and hash alike, when their
 * throwables are equal.
 */
package com.selrevan.core.domain

class Error(val error: Throwable) : Result<Nothing>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Error) {
            return false
        }
        return error == other.error
    }

    override fun hashCode(): Int = error.hashCode()
}
