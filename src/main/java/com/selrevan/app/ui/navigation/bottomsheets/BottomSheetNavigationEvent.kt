/*
 * A marker type with no members for the events that BottomSheetsComponentImpl sends out through
 * its output.
 */
package com.selrevan.app.ui.navigation.bottomsheets

interface BottomSheetNavigationEvent
