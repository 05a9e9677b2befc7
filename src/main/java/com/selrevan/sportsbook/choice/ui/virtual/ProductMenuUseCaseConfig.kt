package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import kotlin.Unit

/**
 * Builder callback for the product menu use case; it changes nothing on the builder, so the
 * execution runs with what the builder already holds.
 */
internal object ProductMenuUseCaseConfig : (SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) -> Unit {
    override fun invoke(builder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Unit>) {
        // nothing to do
    }
}
