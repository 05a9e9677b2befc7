package com.selrevan.acquisition.client.infrastructure.api.mapping

import com.selrevan.acquisition.client.infrastructure.api.response.ClientInfoResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

/**
 * Renames username to login and name/surname to firstName/lastName; every other field is copied
 * under the same name.
 */
internal fun ClientInfoResponse.toDomainClientInfo(): ClientInfo = ClientInfo(
    id = this.id,
    login = this.username,
    firstName = this.name,
    lastName = this.surname,
    email = this.email,
    bankAccountNumber = this.bankAccountNumber,
    clientAccountCompleted = this.clientAccountCompleted,
    clientAccountTemporary = this.clientAccountTemporary,
    clientIncomplete = this.clientIncomplete,
    jweToken = this.jweToken,
    responsibleGamingActive = this.responsibleGamingActive,
    agreeBonus = this.agreeBonus,
    registrationTime = this.registrationTime
)
