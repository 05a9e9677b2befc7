/*
 * Reports whether the current configuration's remote data enables captcha login, treating absent
 * remote data as disabled.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class CheckIfCaptchaEnabledUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<Unit, Boolean>() {

    /**
     * The ?. chain yields null without remote data, and == true turns that null into false.
     */
    override suspend fun build(args: Unit): Boolean =
        configurationProvider.getCurrent().remoteConfigData?.captchaLoginEnabled == true
}
