/*
 * Suspending install of an application update, taking no arguments, returning nothing.
 */
package com.selrevan.app.domain.operation

interface InstallApplicationUpdateOperation {
    suspend operator fun invoke()
}
