/*
 * Declares a CustomError that pairs the TicketResponse serializer with status code 422.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.response

import com.selrevan.core.infrastructure.network.apimanager.CustomError

internal class TicketError:CustomError<TicketResponse>(TicketResponse.serializer(), 422)
