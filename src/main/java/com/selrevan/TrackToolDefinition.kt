/*
 * Koin definition that builds a TrackToolImpl as the TrackTool, resolving its single constructor
 * dependency from the scope by inferred type.
 */
package com.selrevan

import com.selrevan.tool.tracking.TrackTool
import com.selrevan.tool.tracking.TrackToolImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackToolDefinition : (Scope, ParametersHolder) -> TrackTool {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackTool =
            TrackToolImpl(scope.get())
}
