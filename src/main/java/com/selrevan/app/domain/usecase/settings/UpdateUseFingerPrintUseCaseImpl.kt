/*
 * Forwards the fingerprint-use toggle to its operation as given, with nothing validated, cached or
 * returned besides Unit.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.UpdateUseFingerPrintOperation
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase

class UpdateUseFingerPrintUseCaseImpl(
    private val updateUseFingerPrintOperation: UpdateUseFingerPrintOperation
): UpdateUseFingerPrintUseCase() {

	override suspend fun build(args: Boolean) {
		updateUseFingerPrintOperation(args)
	}
}
