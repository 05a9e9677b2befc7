/*
 * Converts sport region sort value objects into the legacy VsportRegionSort type, which is created
 * empty and then filled field by field.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.VSportRegionSort

import cz.teldedex.lib.model.VsportRegionSortList

fun List<VSportRegionSort>.toLegacyVsportRegionSorts() = ArrayList(map { it.toLegacyVsportRegionSort() })

fun VSportRegionSort.toLegacyVsportRegionSort(): VsportRegionSortList.VsportRegionSort {
    return VsportRegionSortList.VsportRegionSort().also {
        it.sort = sort
        it.code = code
        it.sideBetsCountShow = sideBetsCountShow
        it.sumRoundCount = sumRoundCount
        // The legacy field takes an IntArray, so the bundleSort list is converted rather than
        // assigned.
        it.bundleSort = bundleSort.toIntArray()
    }
}
