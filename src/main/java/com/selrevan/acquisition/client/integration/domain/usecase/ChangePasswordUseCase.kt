/*
 * Abstract UseCase contract whose build takes a PasswordChange argument and returns Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.PasswordChange
import com.selrevan.core.domain.UseCase

abstract class ChangePasswordUseCase : UseCase<PasswordChange, Unit>()
