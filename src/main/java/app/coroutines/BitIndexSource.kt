package app.coroutines

/**
 * Yields every index held by [source]: the explicit [BitIndexSource.indices] first, then `offset + bit` for each set
 * bit of [BitIndexSource.low], then `offset + 64 + bit` for each set bit of [BitIndexSource.high].
 */
internal fun bitIndices(source: BitIndexSource): Sequence<Int> = sequence {
    // The order is fixed: explicit indices, then low bits ascending, then high bits ascending.
    // Zero words yield nothing.
    source.indices?.forEach { index -> yield(index) }
    val low = source.low
    if (low != 0L) {
        for (bit in 0 until 64) {
            // Bit 63 uses `1L shl 63`, which is negative. The `!= 0L` test still detects it.
            if ((low and (1L shl bit)) != 0L) yield(source.offset + bit)
        }
    }
    val high = source.high
    if (high != 0L) {
        for (bit in 0 until 64) {
            if ((high and (1L shl bit)) != 0L) yield(source.offset + Long.SIZE_BITS + bit)
        }
    }
}
