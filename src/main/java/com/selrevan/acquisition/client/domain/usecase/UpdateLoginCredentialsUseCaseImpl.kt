/*
 * Persists a new email and password pair by handing each field to its own store operation. The
 * email is stored first, and if that call throws, the password is never written.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.StoreEmailOperation
import com.selrevan.acquisition.client.domain.operation.StorePassOperation
import com.selrevan.acquisition.client.integration.domain.usecase.UpdateLoginCredentialsArgs
import com.selrevan.acquisition.client.integration.domain.usecase.UpdateLoginCredentialsUseCase

class UpdateLoginCredentialsUseCaseImpl(
private val storeEmailOperation: StoreEmailOperation,
private val storePassOperation: StorePassOperation
): UpdateLoginCredentialsUseCase() {
    override suspend fun build(args: UpdateLoginCredentialsArgs) {
        storeEmailOperation.invoke(args.email)
        storePassOperation.invoke(args.password)
    }

}
