/*
 * Takes no argument and returns the Boolean from DataServerEnvironmentStore.isUAT() unchanged,
 * adding no logic or caching of its own.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.DataServerEnvironmentStore

class CheckIfUatUseCase(
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
) : UseCase<Unit, Boolean>() {

    override suspend fun build(args: Unit): Boolean =
        dataServerEnvironmentStore.isUAT()
}
