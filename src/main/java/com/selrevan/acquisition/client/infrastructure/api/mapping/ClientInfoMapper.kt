package com.selrevan.acquisition.client.infrastructure.api.mapping

import com.selrevan.acquisition.client.infrastructure.api.response.ClientInfoResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

/**
 * Every field is copied under the same name.
 */
internal fun ClientInfoResponse.toDomainClientInfo(): ClientInfo = ClientInfo(
    id = this.id,
    username = this.username,
    name = this.name,
    surname = this.surname,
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
