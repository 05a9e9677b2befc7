/*
 * Abstract UseCase whose argument is a callback taking two Strings, returning Unit.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class FetchBonusSerieUseCase : UseCase<(String, String) -> Unit, Unit>()
