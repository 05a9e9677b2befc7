/*
 * Reports whether the app can update itself: true exactly when the platform info reports Android.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.isAndroid

class IsSelfUpdatableUseCase(
    private val platformInfo: PlatformInfo
) : UseCase<Unit, Boolean>() {

    override suspend fun build(args: Unit): Boolean {
        return platformInfo.isAndroid
    }
}
