package com.selrevan

import com.selrevan.repo.twain.TwainRepo
import com.selrevan.repo.twain.TwainRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwainRepoDefinition : (Scope, ParametersHolder) -> TwainRepo {
    /**
     * Builds the twain repo from the twain API.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TwainRepo =
        TwainRepoImpl(
            twainApi = scope.get()
        )
}
