/*
 * Builds SetPrivateMessagesCountUseCaseImpl around a SetPrivateMessageCountOperation taken from
 * the acquisition client integration package through the Koin scope.
 */
package com.selrevan.app.injection

import com.selrevan.acquisition.client.integration.domain.operation.SetPrivateMessageCountOperation
import com.selrevan.app.domain.usecase.settings.SetPrivateMessagesCountUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPrivateMessagesCountUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val setPrivateMessageCountOperation = scope.get<SetPrivateMessageCountOperation>()
        // The constructor parameter is named setPrivateMessages rather than after the operation
        // type, so renaming either side must keep this named argument in step.
        return SetPrivateMessagesCountUseCaseImpl(
            setPrivateMessages = setPrivateMessageCountOperation,
        )
    }
}
