/*
 * Carries one flag saying whether an update must be forced.
 */
package com.selrevan.app.domain.entity

data class ForceUpdateData(
    val shouldForceUpdate: Boolean
)
