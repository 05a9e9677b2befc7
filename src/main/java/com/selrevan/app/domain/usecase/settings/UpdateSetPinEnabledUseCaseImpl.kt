/*
 * Forwards the Boolean PIN-enabled flag to its operation, unchanged and unchecked, and returns
 * nothing else.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.app.domain.operation.UpdatePinEnabledOperation
import com.selrevan.app.integration.domain.usecase.UpdateSetPinEnabledUseCase

class UpdateSetPinEnabledUseCaseImpl(
    private val updateSetPinEnabledOperation: UpdatePinEnabledOperation,
): UpdateSetPinEnabledUseCase() {

    /**
     * True and false are both passed on exactly as given.
     */
    override suspend fun build(args: Boolean) {
        updateSetPinEnabledOperation(args)
    }
}
