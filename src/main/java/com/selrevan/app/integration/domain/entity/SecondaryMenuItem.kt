/*
 * Holds one secondary menu entry's name, AppItemTypes kind, badge flag and optional id.
 */
package com.selrevan.app.integration.domain.entity

data class SecondaryMenuItem(
    val name: String,
    val appItemType: AppItemTypes,
    val badge: Boolean,
    val appItemId: String?
)
