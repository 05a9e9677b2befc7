/*
 * Adapts ChangePasswordUseCase to ChangePasswordOperation: build unpacks the PasswordChange
 * argument and forwards both of its fields.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.ChangePasswordOperation
import com.selrevan.acquisition.client.integration.domain.entity.PasswordChange
import com.selrevan.acquisition.client.integration.domain.usecase.ChangePasswordUseCase

class ChangePasswordUseCaseImpl(
    private val changePasswordOperation: ChangePasswordOperation
) : ChangePasswordUseCase() {

    /**
     * Both parameters are String, so the named arguments keep the new and old passwords from being
     * swapped.
     */
    override suspend fun build(args: PasswordChange) =
        changePasswordOperation.changePassword(
            newPassword = args.newPassword,
            oldPassword = args.oldPassword
        )
}
