/*
 * Enumerates the two origins a client info value can come from: remote or local.
 */
package com.selrevan.acquisition.client.integration.domain.entity

enum class ClientInfoSource {
    REMOTE,
    LOCAL,
}
