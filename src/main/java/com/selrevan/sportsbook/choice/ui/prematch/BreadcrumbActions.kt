/*
 * Callback for reacting when a breadcrumb is chosen.
 */
package com.selrevan.sportsbook.choice.ui.prematch

interface BreadcrumbActions {
    fun onBreadcrumb(target: Breadcrumb)
}
