/*
 * Empty marker interface that declares no members and has no supertype.
 */
package com.selrevan.app.integration.ui.navigation

interface RootSlotChild
