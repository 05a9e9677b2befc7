/*
 * Mutable serializable pair of nullable strings; missing keys decode to an empty uuid and a null
 * location.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
class BSCashoutResult {
    var uuid: String? = ""
    var location: String? = null
}
