/* The serializer of a Map<String, String> (BackupFile.settings) as the shrunk code builds it: one
 * serializer for keys and values, handed on to kotlinx's LinkedHashMap serializer. */
package M2

import kotlinx.serialization.KSerializer

class MapSerializer(serializer: KSerializer<String>) :
    KSerializer<Map<String, String>> by kotlinx.serialization.builtins.MapSerializer(serializer, serializer)
