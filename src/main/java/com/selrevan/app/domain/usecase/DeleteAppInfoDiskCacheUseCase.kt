/*
 * Clears only the disk copy of the configuration cache, with no error handling of its own.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.cache.ConfigurationCache

class DeleteAppInfoDiskCacheUseCase(private val cache: ConfigurationCache) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        cache.clearDiskCache()
    }
}
