/*
 * Wires cloud event logging as a shared config, an operation and a use case. The operation and use
 * case are exposed through interfaces, so callers resolve the abstractions.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.LogCloudEventOperation
import com.selrevan.sportsbook.choice.domain.usecase.LogCloudEventUseCaseImpl
import com.selrevan.sportsbook.choice.infrastructure.api.config.cloudLogging.CloudLoggingApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.LogCloudEventOperationImpl
import com.selrevan.sportsbook.choice.integration.domain.useCase.LogCloudEventUseCase
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun sportsbookChoiceLoggingModule() = module {
    //Config
    singleOf(::CloudLoggingApiConfig)

    //Operation
    factoryOf(::LogCloudEventOperationImpl) {
        // A factory yields a new instance on each resolution. The bind also makes the instance
        // resolvable as LogCloudEventOperation.
        bind<LogCloudEventOperation>()
    }

    //UseCase
    factoryOf(::LogCloudEventUseCaseImpl) {
        // The use case follows the same pattern, and factoryOf resolves its constructor arguments
        // from the graph.
        bind<LogCloudEventUseCase>()
    }
}
