/*
 * Immutable view state for a tickets list: the tab it belongs to, a paged list of tickets, match
 * scores keyed by a Long, and the login flag.
 */
package com.selrevan.sportsbook.postbetting.ui.tickets

import com.selrevan.core.domain.PagedListState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.postbetting.integration.domain.entity.MatchScore
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState

/**
 * Only listType is required; the defaults give an empty paged list, an empty score map and a
 * logged-in state.
 */
data class TicketsViewState(
    val listType: MyBetsViewState.Tab,
    val ticketList: PagedListState<Ticket> = PagedListState(20, 1, false, emptyList(), null, true),
    val matchMap: Map<Long, MatchScore> = HashMap(),
    val isLogged: Boolean = true,
) : ViewState
