/* Shims for shrunk calls into kotlinx.serialization's CompositeEncoder whose parameters the shrinker changed (mapping.txt). */
@file:JvmName("Serialization")

package app.shrunk

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** shouldEncodeElementDefault without the element index, which the app's encoders (JSON) do not read. */
fun shouldEncodeElementDefault(encoder: CompositeEncoder, descriptor: SerialDescriptor): Boolean =
    encoder.shouldEncodeElementDefault(descriptor, 0)

/** encodeIntElement called as (index, value, descriptor). */
fun encodeIntElement(encoder: CompositeEncoder, index: Int, value: Int, descriptor: SerialDescriptor) =
    encoder.encodeIntElement(descriptor, index, value)
