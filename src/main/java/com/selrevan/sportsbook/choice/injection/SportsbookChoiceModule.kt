/*
 * Combines the live, prematch, queries and logging modules into one module for loading.
 */
package com.selrevan.sportsbook.choice.injection

import org.koin.dsl.module

fun sportsbookChoiceModule() = module {
    includes(sportsbookChoiceLiveModule)
    includes(sportsbookChoicePrematchModule)
    includes(sportsbookChoiceQueriesModule())
    includes(sportsbookChoiceLoggingModule())
}
