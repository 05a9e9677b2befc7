/*
 * Forwards the app's move to the background to NotifyAppInBackgroundOperation, taking no input and
 * returning nothing.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.app.domain.operation.NotifyAppInBackgroundOperation
import com.selrevan.core.domain.UseCase

class NotifyAppInBackgroundUseCase(
    private val notifyAppInBackgroundOperation: NotifyAppInBackgroundOperation
) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        notifyAppInBackgroundOperation()
    }
}
