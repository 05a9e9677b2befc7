/*
 * Abstract UseCase contract whose build takes an AccountSwitcherPosition argument and returns
 * Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.core.domain.UseCase

abstract class SetClientCreditTypeUseCase : UseCase<AccountSwitcherPosition, Unit>()
