package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import com.selrevan.sportsbook.choice.infrastructure.api.serialization.DoubleAsLongSerializer
import com.selrevan.sportsbook.choice.infrastructure.api.serialization.ListOrObjectSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Single betting opportunity (oppty) returned by Choice REST APIs.
 *
 * All fields are optional and default to null.
 *
 * The [odds] field accepts either a single object or an array of
 * objects through [ListOrObjectSerializer].
 */
@Serializable
data class OpptyResponse(
    @SerialName("iop") val idOppty: Long? = null,
    @SerialName("iot") val idOpptyType: Long? = null,
    @SerialName("ig") val idGame: Long? = null,
    @SerialName("a") val active: Int? = null,
    @SerialName("ohv") val opptyHandicapValue: Double? = null,
    @SerialName("oto") val opptyTypeOrder: Long? = null,
    @SerialName("aot") val aggOpptyTimestamp: String? = null,
    @SerialName("otac") val opptyTypeAllowCombination: String? = null,
    @Serializable(with = ListOrObjectSerializer::class)
    val odds: List<OddResponse>? = null,
    @SerialName("sc") val sportCode: String? = null,
    @SerialName("modt") val mainOpptysDisplayType: String? = null,
    @SerialName("moo") val mainOpptysOrder: Int? = null,
    @SerialName("oin") val opptyInfoNumber: Int? = null,
    @SerialName("otn") val opptyTypeName: String? = null,
    @SerialName("on") val opptyNote: String? = null,
    @SerialName("otbn") val opptyTypeBundleName: String? = null,
    @SerialName("otbo") val opptyTypeBundleOrder: Int? = null,
    @SerialName("cc") val columnsCount: Int? = null,
    @SerialName("iotost") val opptyTypeGamer: String? = null,
    @SerialName("oppty_name") val opptyName: String? = null,
    @SerialName("oppty_type_can_be_main") val opptyTypeCanBeMain: String? = null,
    @SerialName("ra")
    @Serializable(with = DoubleAsLongSerializer::class)
    val receivedAt: Long? = null,
)
