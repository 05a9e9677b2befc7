/*
 * Records a chosen ServerItem in two stores, one after the other: the item id goes straight to the
 * data store, while its short name is matched against the known app environments before the result
 * is written to the app store.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.AppServerEnvironment
import com.selrevan.core.domain.model.configuration.ServerItem
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import java.util.Locale

/**
 * The class UpdateServerEnvironmentUseCase.
 *
 * [UpdateServerEnvironmentUseCase]
 * updates current Server Environment in [DataServerEnvironmentStore]
 * and [AppServerEnvironmentStore].
 */

class UpdateServerEnvironmentUseCase(
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val appServerEnvironmentStore: AppServerEnvironmentStore
) : UseCase<ServerItem, Unit>() {

    override suspend fun build(args: ServerItem) {
        dataServerEnvironmentStore.updateDataServerEnvironment(args.id)
        appServerEnvironmentStore.updateAppServerEnvironment(
            args.shortName.getFromDataServerShortName()
        )
    }

    private suspend fun String.getFromDataServerShortName(): AppServerEnvironment {
        // Uppercasing with Locale.ROOT keeps the match independent of the device locale; a name
        // that matches none of the three falls back to the environment the app store already
        // holds, so the update writes that same value back.
        return when (this.uppercase(Locale.ROOT)) {
            AppServerEnvironment.Prep.environmentName -> AppServerEnvironment.Prep
            AppServerEnvironment.Prod.environmentName -> AppServerEnvironment.Prod
            AppServerEnvironment.Test.environmentName -> AppServerEnvironment.Test
            else -> appServerEnvironmentStore.getAppServerEnvironment()
        }
    }
}
