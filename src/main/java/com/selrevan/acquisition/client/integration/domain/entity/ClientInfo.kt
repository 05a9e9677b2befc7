package com.selrevan.acquisition.client.integration.domain.entity

import kotlinx.serialization.Serializable

/**
 * The last three fields have defaults, so serialized input may omit them; a decoded client then
 * has no credit or bonus info and counts as REMOTE.
 */
@Serializable
data class ClientInfo(
    val id: Int,
    val username: String?,
    val name: String,
    val surname: String,
    val email: String,
    val bankAccountNumber: String?,
    val clientAccountCompleted: Boolean,
    val clientAccountTemporary: Boolean,
    val clientIncomplete: Boolean,
    val jweToken: String,
    val responsibleGamingActive: Boolean,
    val agreeBonus: Boolean,
    val registrationTime: String?,
    val clientCreditInfo: ClientCreditInfo? = null,
    val bonusSerieInfo: BonusSerieInfo? = null,
    val source: ClientInfoSource = ClientInfoSource.REMOTE
) {
    val displayName: String
        get() = buildString {
            append(name)
            // Adds a space, the surname's first character and a period, so name "A" with surname
            // "Bc" gives "A B."; an empty surname leaves only the name.
            append(surname.firstOrNull()?.let { " $it." } ?: "")
        }

    /**
     * Recomputed on each read as the decimal form of id: 42 gives "42".
     */
    val clientHashSTS: String
        get() = id.toString()

    val isLocal: Boolean
        get() = source == ClientInfoSource.LOCAL

    val status: Status
        get() = when {
            // Completed is checked first, so it wins even if clientIncomplete is also true;
            // TEMPORARY is the fallback when neither flag is set.
            clientAccountCompleted -> Status.COMPLETED
            clientIncomplete -> Status.INCOMPLETE
            else -> Status.TEMPORARY
        }

    enum class Status {
        TEMPORARY, INCOMPLETE, COMPLETED
    }
}
