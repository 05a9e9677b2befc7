/*
 * Pairs filtered data of any type with the time filter that produced it.
 */
package com.selrevan.sportsbook.choice.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

data class TimeFilteredDataSet<T>(val appliedTimeFilter: TimeFilter, val filteredData: T)
