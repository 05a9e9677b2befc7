/*
 * Reports whether registration is allowed by returning the Boolean from
 * IsRegistrationAllowedOperation unchanged, as a use case that takes no arguments.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.IsRegistrationAllowedOperation
import com.selrevan.core.domain.UseCase

class IsRegistrationAllowedUseCase(
    private val isRegistrationAllowedOperation: IsRegistrationAllowedOperation
) : UseCase<Unit, Boolean>() {
    override suspend fun build(args: Unit): Boolean =
        isRegistrationAllowedOperation.invoke()
}
