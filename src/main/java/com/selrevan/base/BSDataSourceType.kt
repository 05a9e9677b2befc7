package com.selrevan.base

/**
 * Constant to indicate which data source should we load data from
 */
enum class BSDataSourceType {
    /**
     * Local source
     */
    MOCK,
    /**
     * UAT source
     */
    UAT,
    /**
     * PROD source
     */
    PROD
}
