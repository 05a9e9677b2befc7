/*
 * Contract for measuring current download throughput in kilobits per second.
 */
package com.selrevan.core.infrastructure.network

interface NetworkSpeedManager {
    suspend fun getNetworkSpeedInKbps(): Double
}
