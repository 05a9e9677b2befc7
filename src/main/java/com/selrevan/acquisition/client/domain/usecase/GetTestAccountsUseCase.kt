/*
 * Returns the test accounts of the current app server environment, or an empty list when
 * DataServerEnvironmentStore returns no environment.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.core.domain.tools.DataServerEnvironmentStore

class GetTestAccountsUseCase(
    private val dataServerEnvironmentStore: DataServerEnvironmentStore
) : UseCase<Unit, List<Account>>() {

    override suspend fun build(args: Unit): List<Account> =
        dataServerEnvironmentStore.getAppServerEnvironment()?.accounts ?: emptyList()
}
