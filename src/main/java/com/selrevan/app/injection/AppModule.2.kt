/*
 * Wraps appModuleDeclaration in a Koin module, so callers can load the app's definitions.
 */
package com.selrevan.app.injection

import org.koin.dsl.module

fun appModule() = module { appModuleDeclaration() }
