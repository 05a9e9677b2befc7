/*
 * Wraps sportsbookBettingModuleDeclaration in a Koin Module, building a new Module on each call.
 */
package com.selrevan.sportsbook.betting.injection

import org.koin.core.module.Module
import org.koin.dsl.module

fun sportsbookBettingModule(): Module = module(definition = sportsbookBettingModuleDeclaration)
