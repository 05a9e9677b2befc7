/*
 * Converts the socket's credit snapshot into ClientCreditInfo, passing timestamp and creditAllowed
 * through and routing both amounts through toClientMoney.
 */
package com.selrevan.acquisition.client.infrastructure.api.mapping

import com.selrevan.acquisition.client.infrastructure.api.request.socket.ClientInfoSocketResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo
import com.selrevan.acquisition.client.integration.domain.valueObject.ClientMoney

/**
 * credit and bonus become money; a missing credit or bonus stays null.
 */
internal fun ClientInfoSocketResponse.toDomainClientInfo(): ClientCreditInfo = ClientCreditInfo(
    timestamp = this.timestamp,
    credit = this.credit.toClientMoney(),
    bonus = this.bonus.toClientMoney(),
    creditAllowed = this.creditAllowed
)

/**
 * Null maps to null without building ClientMoney; any non-null string, even an empty one, is
 * handed to ClientMoney as is.
 */
internal fun String?.toClientMoney() = this?.let { ClientMoney(it) }
