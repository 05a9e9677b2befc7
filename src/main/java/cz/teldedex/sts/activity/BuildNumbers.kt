/*
 * Groups the current, latest and minimum build numbers as one value.
 */
package cz.teldedex.sts.activity

data class BuildNumbers(
    val currentBuildNumber: Int,
    val latestBuildNumber: Int,
    val minBuildNumber: Int
)
