/*
 * Hosts a stack of bottom sheets that one StackNavigation drives: callers activate, push or pop
 * destinations, and childStack builds each sheet component from its destination. Empty always
 * starts at the bottom, so an active Empty child means no real sheet is showing, and pop relies on
 * this to report reaching the bottom. Sheet events either go to the owner through output or, when
 * a ticket asks for cashout, push another sheet onto this same stack. The stack has no serializer,
 * so it is not restored from saved state.
 */
package com.selrevan.app.ui.navigation.bottomsheets

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.ui.deposit.DepositComponent
import com.selrevan.acquisition.client.ui.deposit.DepositEvent
import com.selrevan.acquisition.client.ui.withdrawal.WithdrawalComponent
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.app.integration.ui.navigation.BottomSheetDestination
import com.selrevan.app.integration.ui.navigation.bottomSheet.EmptyBottomSheetComponent
import com.selrevan.sportsbook.betting.ui.multiwin.AboutMultiwinComponent
import com.selrevan.sportsbook.betting.ui.multiwin.AboutMultiwinEvent
import com.selrevan.sportsbook.betting.ui.recommendation.BetslipRecommendationSheet
import com.selrevan.sportsbook.betting.ui.regulations.RegulationsComponent
import com.selrevan.sportsbook.choice.ui.onboarding.OnboardingComponent
import com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector.CalendarSportSelectorComponent
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorArgs
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorComponent
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutComponent
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutEvent
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutViewModel
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.OpenCashout
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailComponent

/**
 * ComponentContext is delegated, so childStack, the lifecycle and back handling come from the
 * parent context, and output receives every event this class forwards.
 */
class BottomSheetsComponentImpl(
    componentContext: ComponentContext,
    private val output: (BottomSheetNavigationEvent) -> Unit,
) : BottomSheetsComponent,
    ComponentContext by componentContext {

    /**
     * The single source of navigation commands: activate, push, pop, system back and the child
     * lambdas all act through it.
     */
    private val bottomSheetNavigator = StackNavigation<BottomSheetDestination>()

    /**
     * With handleBackButton set, system back pops entries above Empty directly, without going
     * through pop() or onBottomHit. The key must not clash with any other child stack in this
     * context.
     */
    override val stack: Value<ChildStack<BottomSheetDestination, BottomSheetChild>> =
        childStack(
            source = bottomSheetNavigator,
            initialStack = { listOf(BottomSheetDestination.Empty) },
            key = "BottomSheetNavigation",
            serializer = null,
            handleBackButton = true,
            childFactory = { config, componentContext ->
                when (config) {
                    // The PDF link event is forwarded as OpenRegulations carrying its url.
                    BottomSheetDestination.AboutMultiwin -> AboutMultiwinComponent(componentContext = componentContext) { event ->
                        when (event) {
                            is AboutMultiwinEvent.OpenPdfLink -> output(OpenRegulations(event.url))
                        }
                    }

                    // Both the detail request and closing are handed to the owner and do not
                    // change this stack here.
                    BottomSheetDestination.BetslipRecommendations -> BetslipRecommendationSheet(
                        componentContext = componentContext,
                        onShowDetail = { output(OpenPrematchDetail(it)) },
                        onClose = { output(CloseBottomSheet) },
                    )

                    is BottomSheetDestination.CalendarSportSelector -> CalendarSportSelectorComponent(
                        componentContext = componentContext,
                    ) {
                        // todo no output here?
                    }

                    is BottomSheetDestination.MarketSelector -> MarketSelectorComponent(
                        componentContext = componentContext,
                        args = MarketSelectorArgs(config.sportId, config.regionId, config.leagueId),
                    ) { /* nothing yet */ }

                    is BottomSheetDestination.Cashout -> CashoutComponent(
                        componentContext = componentContext,
                        cashoutArgs = CashoutViewModel.CashoutArgs(
                            ticketNumber = config.ticketNumber,
                            cashoutPermitted = config.cashoutPermitted,
                            valueBrutto = config.valueBrutto,
                            isDeposit = config.isDeposit,
                        ),
                        output = { event ->
                            when (event) {
                                is CashoutEvent.MyBetsOpen -> {
                                    // Opening My Bets is left to the owner through output; this
                                    // stack is not changed here.
                                    output(OpenMyBets)
                                }
                            }
                        },
                    )

                    is BottomSheetDestination.TicketDetail -> TicketDetailComponent(
                        componentContext = componentContext,
                        ticketNumber = config.ticketNumber,
                        output = { event ->
                            when (event) {
                                is OpenCashout -> bottomSheetNavigator.push(
                                    BottomSheetDestination.Cashout(
                                        ticketNumber = event.ticketNumber,
                                        cashoutPermitted = event.cashoutPermitted,
                                        valueBrutto = event.valueBrutto,
                                        isDeposit = event.isDeposit,
                                    ),
                                )
                            }
                        },
                    )

                    is BottomSheetDestination.RegulationsPdf -> RegulationsComponent(
                        componentContext = componentContext,
                        output = {
                            // nothing yet
                        },
                    )

                    BottomSheetDestination.Deposit -> {
                        // Only Deeplink events leave this sheet, as HandleDeepLink with the link
                        // and the login flag; every other deposit event is dropped.
                        DepositComponent(componentContext, output = { depositEvent ->
                            if (depositEvent is DepositEvent.Deeplink) {
                                output(HandleDeepLink(depositEvent.deeplink, depositEvent.isLoggedIn))
                            }
                        })
                    }

                    // Nothing from the withdrawal or onboarding sheets is forwarded to output.
                    BottomSheetDestination.Withdrawal -> WithdrawalComponent(componentContext, output = {
                        // nothing yet
                    })

                    is BottomSheetDestination.Onboarding -> {
                        OnboardingComponent(componentContext, output = {
                            // nothing yet
                        })
                    }

                    // Empty maps to the shared EmptyBottomSheetComponent object, which pop checks
                    // for to detect the bottom of the stack.
                    BottomSheetDestination.Empty -> EmptyBottomSheetComponent
                }
            },
        )

    /**
     * bringToFront puts the destination on top and removes the matching entry below it, so
     * activating does not stack duplicates. For example, activating Deposit on [Empty, Deposit,
     * Withdrawal] gives [Empty, Withdrawal, Deposit].
     */
    override fun activate(destination: BottomSheetDestination) {
        bottomSheetNavigator.bringToFront(destination)
    }

    /**
     * Adds the destination on top of the sheet that is showing, so the previous sheet stays below
     * it and comes back when this one is popped.
     */
    override fun push(destination: BottomSheetDestination) {
        bottomSheetNavigator.push(destination)
    }

    /**
     * Pops the top sheet, then calls onBottomHit only if the child now active is the Empty
     * placeholder. For example, [Empty, TicketDetail, Cashout] pops to TicketDetail without a
     * call, and the next pop leaves [Empty] and calls it. Popping when only [Empty] is left
     * removes nothing but still calls onBottomHit.
     */
    override fun pop(onBottomHit: () -> Unit) {
        // The completion lambda runs after navigation, so stack.active already shows the state
        // after the pop; the lambda ignores the success flag it receives.
        bottomSheetNavigator.pop {
            if (stack.active.instance is EmptyBottomSheetComponent) {
                onBottomHit()
            }
        }
    }
}
