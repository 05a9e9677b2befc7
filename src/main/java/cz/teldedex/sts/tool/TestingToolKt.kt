@file:JvmName("TestingToolKt")

package cz.teldedex.sts.tool

/**
 * Shared by the random premium sport pick and the live league sweep.
 */
val LIST_OF_SPORT_CODES = arrayOf(
    "pilka_nozna",
    "koszykowka",
    "hokej_na_lodzie",
    "siatkowka"
)
