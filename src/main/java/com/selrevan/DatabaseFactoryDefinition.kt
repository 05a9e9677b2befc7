package com.selrevan

import com.selrevan.db.DatabaseFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DatabaseFactoryDefinition : (Scope, ParametersHolder) -> DatabaseFactory {
    /**
     * One factory per container; it opens the database on demand.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseFactory =
        DatabaseFactory(scope.get())
}
