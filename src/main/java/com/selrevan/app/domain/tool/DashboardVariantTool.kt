/*
 * Works out which dashboard variants are affected when a map of variant-to-percentage values is
 * replaced by a new one. compareDashboardVariantSnapshots stops early when the two maps are equal.
 * Otherwise it asks processDistributionChanges for the affected set and checks whether the given
 * variant is in it. No state is kept between calls, and each decision is logged under one tag.
 */
package com.selrevan.app.domain.tool

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

import org.koin.core.component.KoinComponent

class DashboardVariantTool : KoinComponent {

    /**
     * Compares two dashboard variant distributions and returns true when the change affects
     * [currentDashboardVariant], i.e. the user's dashboard has to be recalculated.
     */
    fun compareDashboardVariantSnapshots(
        currentDistribution: Map<DashboardVariant, Int>,
        newDistribution: Map<DashboardVariant, Int>,
        currentDashboardVariant: DashboardVariant
    ): Boolean {
        // Map equality covers keys and values, so identical snapshots skip the change analysis.
        if (currentDistribution != newDistribution) {
            Logger.d("[ABCD]") { "Dashboard distribution changed | $currentDistribution -> $newDistribution" }
            // Uses the default onlyDecreased = true, so a variant whose value only rose is not
            // counted as changed.
            val variantsUpdates = processDistributionChanges(currentDistribution, newDistribution)

            if (variantsUpdates.contains(currentDashboardVariant)) {
                Logger.d("[ABCD]") { "Current dashboard variant has changed." }
                return true
            } else {
                Logger.d("[ABCD]") { "Current dashboard variant has not changed." }
                return false
            }
        } else {
            Logger.d("[ABCD]") { "Dashboard distributions are same." }
            return false
        }
    }

    fun processDistributionChanges(
        current: Map<DashboardVariant, Int>,
        new: Map<DashboardVariant, Int>,
        onlyDecreased: Boolean = true
    ): Set<DashboardVariant> {
        val result = mutableSetOf<DashboardVariant>()

        // The case is picked by key count alone. With more keys, only newly added variants with a
        // non-zero value are returned, and value changes of existing ones are ignored; e.g.
        // {A=50,B=50} to {A=40,B=40,C=20} gives {C}.
        if (new.keys.size > current.keys.size) {
            Logger.d("[ABCD]") {
                "New dashboard variant added. Everything needs to be recalculated"
            }
            result.addAll(new.keys.minus(current.keys).filter { new[it] != 0 })
        } else if (new.keys.size < current.keys.size) {
            Logger.d("[ABCD]") {
                "Dashboard variant was removed. Users using missing variants need to be recalculated"
            }
            val missingVariants = mutableSetOf<DashboardVariant>()

            current.keys.forEach {
                if (!new.containsKey(it)) {
                    missingVariants.add(it)
                }
            }

            if (missingVariants.isNotEmpty()) {
                Logger.d("[ABCD]") {
                    "Missing Variants: $missingVariants"
                }

                result.addAll(missingVariants)
            } else {
                Logger.d("[ABCD]") {
                    "No missing variants."
                }
            }
        } else {
            // Equal counts but a swapped key, e.g. {A,B} to {A,C}: C is added whatever its value,
            // while B is not reported.
            if (current.keys != new.keys) {
                result.addAll(new.keys.minus(current.keys))
            }

            new.keys.forEach { variantKey ->
                if (new[variantKey] != current[variantKey] && current[variantKey] != null && new[variantKey] != null) {
                    // The values already differ here, so with onlyDecreased this keeps only strict
                    // drops: A going from 60 to 40 is reported, 40 to 60 is not.
                    if (!onlyDecreased || (onlyDecreased && new[variantKey]!! <= current[variantKey]!!)) {
                        Logger.d("[ABCD]") {
                            "Update : Variant ${variantKey} | ${current[variantKey]}% -> ${new[variantKey]}%"
                        }

                        result.add(variantKey)
                    }
                }
            }
        }

        return result
    }
}
