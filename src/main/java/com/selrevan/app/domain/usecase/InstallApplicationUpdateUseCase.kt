/*
 * Runs the install operation with no arguments; the expression body must yield Unit to match the
 * use case's result type.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.app.domain.operation.InstallApplicationUpdateOperation
import com.selrevan.core.domain.UseCase

class InstallApplicationUpdateUseCase(
    private val installApplicationUpdateOperation: InstallApplicationUpdateOperation
) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) = installApplicationUpdateOperation.invoke()

}
