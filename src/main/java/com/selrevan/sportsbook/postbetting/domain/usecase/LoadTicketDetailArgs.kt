/*
 * Names one ticket by client id and ticket number for LoadTicketDetailUseCase.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

data class LoadTicketDetailArgs(val clientId: String, val ticketNumber: String)
