/*
 * Fixed size, name, odds and plusP; mutable errs and countCombi start at zero.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class CombiGroup(val size: Int, val name: String, val odds: Double, val plusP: Boolean,
                      var errs:Int = 0, var countCombi: Int = 0) {}
