/*
 * Declares the live screen contract only by extending BottomMenuNavigationChild, adding no members
 * of its own.
 */
package com.selrevan.sportsbook.choice.ui.live

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

interface LiveScreen : BottomMenuNavigationChild
