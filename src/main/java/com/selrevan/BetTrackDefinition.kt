/*
 * Koin definition that builds a BetTrackImpl, resolving its one constructor dependency from the
 * scope by inferred type; parameters go unused.
 */
package com.selrevan

import com.selrevan.tool.tracking.BetTrack
import com.selrevan.tool.tracking.BetTrackImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetTrackDefinition : (Scope, ParametersHolder) -> BetTrack {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetTrack =
            BetTrackImpl(scope.get())
}
