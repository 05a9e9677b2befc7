/*
 * Passes the chosen live start type straight to its operation, with no checks or changes of its
 * own.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.UpdateLiveStartTypeOperation
import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.usecase.UpdateLiveStartTypeUseCase

class UpdateLiveStartTypeUseCaseImpl(
    private val updateLiveStartTypeOperation: UpdateLiveStartTypeOperation
): UpdateLiveStartTypeUseCase() {

	/**
	 * Returns Unit, and any exception from the operation reaches the caller unchanged.
	 */
	override suspend fun build(args: LiveStartType) {
		updateLiveStartTypeOperation(args)
	}
}
