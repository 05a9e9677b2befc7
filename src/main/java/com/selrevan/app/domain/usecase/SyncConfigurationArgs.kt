/*
 * Holds optional sync ids; each defaults to null, so callers pass only those they have.
 */
package com.selrevan.app.domain.usecase

data class SyncConfigurationArgs(
    val environmentId: String? = null,
    val appInfoEnvironmentId: String? = null,
    val testId: String? = null
)
