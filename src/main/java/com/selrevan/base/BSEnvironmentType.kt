package com.selrevan.base

/**
 * Constant to indicate in which environment is all application pointing.
 *
 *
 * TEST : application running in test environment
 * ALFA : application running in alfa environment
 * BETA : application running in beta environment
 * PROD : application running in production environment
 */
enum class BSEnvironmentType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
     * comparison.
     */
    TEST,
    ALFA,
    BETA,
    PROD
}
