/*
 * Empty marker interface: implementing it only tags a type as a side-menu slot child.
 */
package com.selrevan.app.integration.ui.navigation

interface SideMenuSlotChild
