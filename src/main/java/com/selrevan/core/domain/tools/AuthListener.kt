/*
 * Callbacks that report an authentication outcome: success, failure, cancellation or lockout.
 */
package com.selrevan.core.domain.tools

interface AuthListener {
    fun onSuccess()
    fun onFailure(errorMessage: String)
    fun onCanceled()
    fun onLockout(errorMessage: String)
}
