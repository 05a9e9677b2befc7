package com.selrevan

import com.selrevan.repo.BettingRepo
import com.selrevan.repo.BettingRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BettingRepoDefinition : Function2<Scope, ParametersHolder, BettingRepo> {

    /**
     * Every argument is looked up by its declared type, without a qualifier.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BettingRepo =
        BettingRepoImpl(
            api = scope.get(),
            platform = scope.get(),
            database = scope.get(),
            customBetRepo = scope.get()
        )
}
