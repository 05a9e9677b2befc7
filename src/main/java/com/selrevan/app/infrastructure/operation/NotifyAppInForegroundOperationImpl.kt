/*
 * Forwards the app-to-foreground event to SessionStore and returns its Duration result unchanged,
 * including null, leaving the caller to decide how to react.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.NotifyAppInForegroundOperation
import com.selrevan.app.infrastructure.persistence.SessionStore

import kotlin.time.Duration

class NotifyAppInForegroundOperationImpl(
    private val sessionStore: SessionStore
) : NotifyAppInForegroundOperation {

    override fun invoke(): Duration? {
        return sessionStore.onAppPutToForeground()
    }
}
