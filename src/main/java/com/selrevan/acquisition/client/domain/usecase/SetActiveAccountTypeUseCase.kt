/*
 * Maps a switcher position to an active account type and passes it to the operation. LEFT selects
 * DEPOSIT and RIGHT selects BONUS.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.SetActiveAccountTypeOperation
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.integration.domain.usecase.SetClientCreditTypeUseCase

class SetActiveAccountTypeUseCase(
    private val operation: SetActiveAccountTypeOperation
) : SetClientCreditTypeUseCase() {

    override suspend fun build(args: AccountSwitcherPosition) {
        when (args) {
            AccountSwitcherPosition.LEFT -> operation(MyAccountActiveAccountType.DEPOSIT)
            AccountSwitcherPosition.RIGHT -> operation(MyAccountActiveAccountType.BONUS)
            else -> {
            }
        }
    }
}
