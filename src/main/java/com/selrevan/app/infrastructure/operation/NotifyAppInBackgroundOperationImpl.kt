/*
 * Forwards the app-to-background event to SessionStore, which keeps the session state; the call is
 * synchronous and returns nothing.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.NotifyAppInBackgroundOperation
import com.selrevan.app.infrastructure.persistence.SessionStore

class NotifyAppInBackgroundOperationImpl(
    private val sessionStore: SessionStore
) : NotifyAppInBackgroundOperation {

    override fun invoke() {
        sessionStore.onAppPutToBackground()
    }
}
