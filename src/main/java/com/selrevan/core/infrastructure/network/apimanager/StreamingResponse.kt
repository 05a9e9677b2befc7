package com.selrevan.core.infrastructure.network.apimanager

/**
 * Streaming response data wrapper returned as it's traveling back via HTTP stream.
 */
data class StreamingResponse(
    val chunk: ByteArray,
    val progress: Float
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamingResponse

        if (!chunk.contentEquals(other.chunk)) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Hashes chunk by content to match equals; the default data-class hash would use array
     * identity and break hash-based lookups.
     */
    override fun hashCode(): Int {
        var result = chunk.contentHashCode()
        result = 31 * result + progress.hashCode()
        return result
    }
}
