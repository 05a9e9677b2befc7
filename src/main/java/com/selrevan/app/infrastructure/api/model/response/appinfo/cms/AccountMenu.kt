/*
 * Decodes the account menu JSON into two lists, one of static entries and one of regular entries.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload missing either key still decodes, giving an empty list, because both fields have
 * defaults.
 */
@Serializable
data class AccountMenu(
    @SerialName("static_items")
    val staticItems: ArrayList<AccountMenuStaticItem> = ArrayList(),

    @SerialName("items")
    val items: ArrayList<AccountMenuItem> = ArrayList()
)
