/*
 * Builds the postbetting Koin module, which only includes myBetsModule's definitions.
 */
package com.selrevan.sportsbook.postbetting

import com.selrevan.sportsbook.postbetting.injection.myBetsModule
import org.koin.dsl.module

fun sportsbookPostbettingModule() = module {
    includes(myBetsModule)
}
