/*
 * Serializable wrapper around an ordered list of strings, which has no default.
 */
package com.selrevan.core.domain.services.firebase.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfigHomeSectionsOrder(
    val homeSectionsOrder: List<String>)
