/*
 * Empty marker interface with no members and no supertype.
 */
package com.selrevan.app.integration.ui.navigation

interface LoginNavigationChild
