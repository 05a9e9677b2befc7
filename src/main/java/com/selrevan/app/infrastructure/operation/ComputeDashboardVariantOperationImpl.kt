/*
 * Picks a dashboard variant at random, weighted by the integer weights in the given map. Each
 * non-zero weight gets its own inclusive range of integers, placed one after another in the map's
 * iteration order. One integer is then drawn from 0 up to the weight total, and the variant whose
 * range holds it is returned. Any RuntimeException is logged and turns into NOT_DEFINED.
 */
package com.selrevan.app.infrastructure.operation

import co.touchlab.kermit.Logger
import com.selrevan.app.domain.operation.ComputeDashboardVariantOperation
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

/**
 * Fallback bound for a variant absent from the range table; it is below any draw, so that branch
 * fails.
 */
private const val INVALID_VALUE = -99
/**
 * A range of -1..-1 can never contain a draw, which starts at 0, so a variant with this range is
 * never chosen.
 */
internal val INVALID_RANGE = -1 to -1

class ComputeDashboardVariantOperationImpl : ComputeDashboardVariantOperation {

    override suspend fun invoke(mapping: Map<DashboardVariant, Int>): DashboardVariant = try {
        // Seeded so each of A to E has an entry even when the input map omits it.
        val map = hashMapOf(
            DashboardVariant.A to INVALID_RANGE,
            DashboardVariant.B to INVALID_RANGE,
            DashboardVariant.C to INVALID_RANGE,
            DashboardVariant.D to INVALID_RANGE,
            DashboardVariant.E to INVALID_RANGE,
        )
        // Start of the next range; after the loop it equals the total of all weights.
        var prev = 0
        mapping.forEach { (k, v) ->
            if (v != 0) {
                // Example: A=30 then B=70 gives A 0..29 and B 30..99, so a draw of 45 selects B.
                map[k] = prev to (prev + v - 1)
                "$k -> $v | ${prev to (prev + v -1)}".also {
                    Logger.d("[ABCD]") { it }
                }
                prev += v
            } else {
                map[k] = -1 to -1
                "$k -> $v | (nothing)".also {
                    Logger.d("[ABCD]") { it }
                }
            }
        }
        Logger.d("[ABCD]") { "Total rolling sum : $prev" }
        // If the weights sum to 0, the range is empty and random() throws NoSuchElementException,
        // which yields NOT_DEFINED below.
        val random = (0 until mapping.values.sum()).random()
        Logger.d("[ABCD]") { "Total rolling sum : $prev | Random : $random" }
        when {
            // With positive weights the ranges are disjoint, so at most one branch matches and the
            // order of checks does not change the result.
            random <= (map[DashboardVariant.E]?.second ?: INVALID_VALUE) && (map[DashboardVariant.E]?.first ?: INVALID_VALUE) <= random -> DashboardVariant.E

            random <= (map[DashboardVariant.A]?.second ?: INVALID_VALUE) && (map[DashboardVariant.A]?.first ?: INVALID_VALUE) <= random -> DashboardVariant.A

            random <= (map[DashboardVariant.B]?.second ?: INVALID_VALUE) && (map[DashboardVariant.B]?.first ?: INVALID_VALUE) <= random -> DashboardVariant.B

            random <= (map[DashboardVariant.C]?.second ?: INVALID_VALUE) && (map[DashboardVariant.C]?.first ?: INVALID_VALUE) <= random -> DashboardVariant.C

            random <= (map[DashboardVariant.D]?.second ?: INVALID_VALUE) && (map[DashboardVariant.D]?.first ?: INVALID_VALUE) <= random -> DashboardVariant.D

            else -> DashboardVariant.E
        }
    } catch (e: RuntimeException) {
        "Error : ${e.message}".also {
            Logger.e("[ABCD]") { it }
        }
        DashboardVariant.NOT_DEFINED
    }
}
