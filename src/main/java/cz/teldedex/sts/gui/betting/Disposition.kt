package cz.teldedex.sts.gui.betting

/**
 * Differentiation between standard events and virtual horse or dog races.
 */
internal enum class Disposition {
    STANDARD, HORSES, DOGS;

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other key, including an empty one, falls back
         * to STANDARD.
         */
        fun generate(key : String): Disposition {
            return when (key) {
                "virtual_horses", "virtual_horses_racing" -> HORSES
                "virtual_dogs", "virtual_dogs_racing" -> DOGS
                else -> STANDARD
            }
        }
    }
}
