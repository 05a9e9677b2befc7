/*
 * Hands the winning-notification toggle to its operation unchanged, with no logic of its own
 * around the call.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.UpdateUseWinningsNotificationOperation
import com.selrevan.app.integration.domain.usecase.UpdateUseWinningNotificationUseCase

class UpdateUseWinningNotificationUseCaseImpl(
    private val updateUseWinningsNotificationOperation: UpdateUseWinningsNotificationOperation
): UpdateUseWinningNotificationUseCase() {

	/**
	 * Errors from the operation are not caught here, so they reach whoever runs the use case.
	 */
	override suspend fun build(args: Boolean) {
		updateUseWinningsNotificationOperation(args)
	}
}
