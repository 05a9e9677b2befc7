package com.selrevan

import com.selrevan.api.twain.TwainApi
import com.selrevan.api.twain.TwainApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TwainApiDefinition : (Scope, ParametersHolder) -> TwainApi {
    /**
     * Uses the "twain"-qualified client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TwainApi =
        TwainApiImpl(
            httpClient = scope.get(named("twain")),
            platform = scope.get(),
            logger = scope.get()
        )
}
