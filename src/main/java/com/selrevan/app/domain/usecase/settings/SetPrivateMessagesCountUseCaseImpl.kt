/*
 * Forwards a private message count to SetPrivateMessageCountOperation.setMessageCount, passing the
 * Int argument without a range check, so zero or negative values reach the operation unchanged.
 */
package com.selrevan.app.domain.usecase.settings

import com.selrevan.acquisition.client.integration.domain.operation.SetPrivateMessageCountOperation
import com.selrevan.app.integration.domain.usecase.SetPrivateMessagesCountUseCase

internal class SetPrivateMessagesCountUseCaseImpl(
    private val setPrivateMessages: SetPrivateMessageCountOperation
): SetPrivateMessagesCountUseCase() {
    override suspend fun build(args: Int) {
        setPrivateMessages.setMessageCount(args)
    }
}
