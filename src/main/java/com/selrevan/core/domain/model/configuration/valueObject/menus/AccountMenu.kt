/*
 * Groups account menu entries into two lists, each empty when absent from serialized input.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
data class AccountMenu(
    val items: List<AccountItem> = emptyList(),
    val staticItems: List<AccountStaticItem> = emptyList(),
)
