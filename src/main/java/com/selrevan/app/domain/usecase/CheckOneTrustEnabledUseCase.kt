/*
 * Reports whether the current configuration enables OneTrust; a missing remoteConfigData or a null
 * flag both give false.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class CheckOneTrustEnabledUseCase(private val configurationProvider: ConfigurationProvider) :
    UseCase<Unit, Boolean>() {

    override suspend fun build(args: Unit): Boolean {
        return configurationProvider.getCurrent().remoteConfigData?.oneTrustEnabled == true
    }
}
