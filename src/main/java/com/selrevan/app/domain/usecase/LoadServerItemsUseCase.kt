/*
 * Bundles the configured server list, the id of the stored app server environment and the client
 * dashboard variant into one ServerItems value.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.DataServerEnvironmentStore

class LoadServerItemsUseCase(
    private val configurationProvider: ConfigurationProvider,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore
) : UseCase<Unit, ServerItems>() {

    override suspend fun build(args: Unit): ServerItems {
        val environments = configurationProvider.getCurrent().server.servers
        // This is null when no environment has been stored, and that null is passed on to
        // ServerItems unchanged.
        val activeEnvId = dataServerEnvironmentStore.getAppServerEnvironment()?.id
        // The configuration is fetched again here through a separate getCurrent call rather than
        // reusing the earlier result.
        val dashboardVariant = configurationProvider.getCurrent().client.dashboardVariant

        return ServerItems(environments, activeEnvId, dashboardVariant)
    }
}
