/*
 * Returns the injected platform info as the use case result, with no input or lookup.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.PlatformInfo

class GetPlatformInfoUseCase(private val platformInfo: PlatformInfo) :
    UseCase<Unit, PlatformInfo>() {
    override suspend fun build(args: Unit) = platformInfo
}
