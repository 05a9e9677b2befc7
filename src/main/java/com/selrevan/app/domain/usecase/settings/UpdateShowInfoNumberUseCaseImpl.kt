/*
 * Sends the Boolean show-info-number setting to its operation without changing it, and adds no
 * logic beyond that call.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.UpdateShowInfoNumberOperation
import com.selrevan.app.integration.domain.usecase.UpdateShowInfoNumberUseCase

class UpdateShowInfoNumberUseCaseImpl(
    private val updateShowInfoNumberOperation: UpdateShowInfoNumberOperation
): UpdateShowInfoNumberUseCase() {

	override suspend fun build(args: Boolean) {
		updateShowInfoNumberOperation(args)
	}
}
