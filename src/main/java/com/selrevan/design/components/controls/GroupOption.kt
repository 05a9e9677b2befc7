/*
 * Immutable option entry, enabled by default and without a subtitle unless given.
 */
package com.selrevan.design.components.controls

data class GroupOption(val id: Long,
                       val text: String,
                       val subText: String? = null,
                       val enabled: Boolean = true)
