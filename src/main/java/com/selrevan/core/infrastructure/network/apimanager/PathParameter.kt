package com.selrevan.core.infrastructure.network.apimanager

/**
 * Param for creating url path
 */
data class PathParameter<T>(
    val key: String,
    val value: T
)
