/*
 * Holds one complete backup snapshot and the kotlinx.serialization serializer that reads and
 * writes it. The snapshot has a format tag, a schema version, the export time, an app version
 * string, a settings map, and lists of categories, appointments and clients. The app-side
 * constructor stamps fixed values for format, version and appVersion. The bitmask constructor
 * rebuilds an instance from whatever elements the decoder found, choosing between decoded values
 * and defaults. The descriptor, the static serializers array, childSerializers and both the decode
 * and encode paths share one element numbering from 0 (format) to 7 (clients), so adding or
 * reordering a field means changing all of them together.
 */
package com.brimelix.assistant.data;

import C.HashCombiner;

import I2.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import M2.GeneratedKSerializer;
import M2.GeneratedSerializerUtil;
import M2.IntSerializer;
import M2.ListSerializer;
import M2.LongSerializer;
import M2.MapSerializer;
import M2.PluginGeneratedSerialDescriptor;
import M2.StringSerializer;

import O2.CompositeEncoder;

import a2.SerializableAnnotation;

import b2.EmptyList;
import b2.EmptyMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import m.IntHasher;

import o2.ContractUtils;

/**
 * Instances are immutable, and equals, hashCode and toString each cover the same eight fields, so
 * a new field has to be added to all three.
 */
public final class BackupFile {
    public static final Companion Companion = new Companion();
    // Serializers for the map and list fields, indexed by element position
    public static final KSerializer[] serializers = {null, null, null, null, new MapSerializer(StringSerializer.INSTANCE),
            new ListSerializer(CategoryDto.$serializer.INSTANCE), new ListSerializer(AppointmentDto.$serializer.INSTANCE),
            new ListSerializer(ClientDto.$serializer.INSTANCE)};
    /**
     * Set to a fixed tag by the app-side constructor; only a decoded file can carry a different
     * value, and only when the input supplies one.
     */
    public final String format;
    /**
     * Always 1 for files built here; a decoded file with no version key also gets 1.
     */
    public final int version;
    /**
     * No default exists, so on decode a missing exportedAt key fails the required-field check.
     */
    public final long exportedAt;
    public final String appVersion;
    /**
     * Becomes an empty map when the key is absent on read, and is left out on encode when empty
     * unless the encoder asks for defaults.
     */
    public final Map<String, String> settings;
    public final List<CategoryDto> categories;
    public final List<AppointmentDto> appointments;
    /**
     * Becomes an empty list when the key is absent on read, and is skipped on encode under the
     * same rule as settings.
     */
    public final List<ClientDto> clients;

    /**
     * Builds a fresh export in which format, version and appVersion are constants, so callers
     * supply only the time and the content; settings, categories and clients must be non-null.
     */
    public BackupFile(long exportedAt, Map settings, List categories, ArrayList appointments, List clients) {
        ContractUtils.checkNotNullParameter(settings, "settings");
        ContractUtils.checkNotNullParameter(categories, "categories");
        ContractUtils.checkNotNullParameter(clients, "clients");
        format = "jarvis-backup";
        version = 1;
        this.exportedAt = exportedAt;
        appVersion = "1.1.2";
        this.settings = settings;
        this.categories = categories;
        this.appointments = appointments;
        this.clients = clients;
    }

    // Used by the serializer; each bit of seen marks a field present in the input
    public BackupFile(int seen, String format, int version, long exportedAt, String appVersion, Map settings, List categories, List appointments, List clients) {
        // 0x6c (108) selects bits 2, 3, 5 and 6, which are the four elements declared
        // non-optional: exportedAt, appVersion, categories and appointments. Example: a file
        // missing appointments gives seen & 0x6c = 0x2c (44), which is not 108, so the
        // missing-field exception is raised.
        if (108 != (seen & 0x6c)) {
            GeneratedSerializerUtil.throwMissingFieldException(seen, 108, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits 0, 1, 4 and 7 belong to the optional elements. Each unset bit swaps in the same
        // default the encoder compares against, so a file written with its defaults omitted reads
        // back equal.
        this.format = (seen & 1) == 0 ? "jarvis-backup" : format;
        if ((seen & 2) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        // The required fields are copied without a bit test because the mask check above has
        // already proven they were present.
        this.exportedAt = exportedAt;
        this.appVersion = appVersion;
        if ((seen & 0x10) == 0) {
            this.settings = EmptyMap.INSTANCE;
        } else {
            this.settings = settings;
        }
        this.categories = categories;
        this.appointments = appointments;
        if ((seen & 0x80) == 0) {
            this.clients = EmptyList.INSTANCE;
        } else {
            this.clients = clients;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupFile)) {
            return false;
        }
        BackupFile file = (BackupFile) o;
        String format = file.format;
        if (!ContractUtils.areEqual(this.format, format)) {
            return false;
        }
        if (version != file.version) {
            return false;
        }
        if (exportedAt != file.exportedAt) {
            return false;
        }
        if (!ContractUtils.areEqual(appVersion, file.appVersion)) {
            return false;
        }
        if (!ContractUtils.areEqual(settings, file.settings)) {
            return false;
        }
        if (!ContractUtils.areEqual(categories, file.categories)) {
            return false;
        }
        if (!ContractUtils.areEqual(appointments, file.appointments)) {
            return false;
        }
        if (!ContractUtils.areEqual(clients, file.clients)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int formatHash = format.hashCode() * 31;
        int appVersionHash = HashCombiner.combineString(HashCombiner.combineLong(IntHasher.combine(version, formatHash, 31), 31, exportedAt), 31, this.appVersion);
        // From here the chain is written out by hand: each step adds the next collection's hash to
        // the running value and multiplies by 31, and clients is added last with no final
        // multiply.
        int settingsHash = (settings.hashCode() + appVersionHash) * 31;
        int categoriesHash = (categories.hashCode() + settingsHash) * 31;
        int appointmentsHash = (appointments.hashCode() + categoriesHash) * 31;
        return clients.hashCode() + appointmentsHash;
    }

    @Override
    public final String toString() {
        return "BackupFile(format=" + format + ", version=" + version + ", exportedAt=" + exportedAt + ", appVersion=" + appVersion + ", settings="
                + settings + ", categories=" + categories + ", appointments=" + appointments + ", clients=" + clients + ")";
    }

    @SerializableAnnotation
    public static final class $serializer implements GeneratedKSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Eight elements are declared, and the second addElement argument marks an element
            // optional. The four marked false are exactly the bits the 0x6c mask checks in the
            // bitmask constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.brimelix.assistant.data.BackupFile", INSTANCE, 8);
            generatedDescriptor.addElement("format", true);
            generatedDescriptor.addElement("version", true);
            generatedDescriptor.addElement("exportedAt", false);
            generatedDescriptor.addElement("appVersion", false);
            generatedDescriptor.addElement("settings", true);
            generatedDescriptor.addElement("categories", false);
            generatedDescriptor.addElement("appointments", false);
            generatedDescriptor.addElement("clients", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final BackupFile deserialize(Decoder decoder) {
            ContractUtils.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = BackupFile.serializers;
            List categories = null;
            String format = null;
            String appVersion = null;
            Map settings = null;
            long exportedAt = 0L;
            // reading is the loop flag. Primitives start at 0 and objects at null; these
            // placeholders are replaced or ignored by the constructor when the matching bit is
            // unset.
            int reading = 1;
            int seen = 0;
            int version = 0;
            List appointments = null;
            List clients = null;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        format = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        version = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        exportedAt = input.decodeLongElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        appVersion = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        // The value decoded so far is passed back in, so if the same key appears
                        // twice the serializer is handed the earlier result.
                        settings = (Map) input.decodeSerializableElement(descriptor, 4, serializers[4], settings);
                        seen |= 0x10;
                        continue;
                    case 5:
                        categories = (List) input.decodeSerializableElement(descriptor, 5, serializers[5], categories);
                        seen |= 0x20;
                        continue;
                    case 6:
                        appointments = (List) input.decodeSerializableElement(descriptor, 6, serializers[6], appointments);
                        seen |= 0x40;
                        continue;
                    case 7:
                        clients = (List) input.decodeSerializableElement(descriptor, 7, serializers[7], clients);
                        seen |= 0x80;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new BackupFile(seen, format, version, exportedAt, appVersion, settings, categories, appointments, clients);
        }

        /**
         * Writes elements in index order. exportedAt, appVersion, categories and appointments are
         * always written; the four optional ones are written only when they differ from their
         * defaults or the encoder asks for defaults. Example: with an empty settings map and no
         * defaults requested, element 4 is skipped, so decoding leaves bit 0x10 clear and restores
         * an empty map.
         */
        public final void serialize(Encoder encoder, BackupFile value) {
            ContractUtils.checkNotNullParameter(encoder, "encoder");
            ContractUtils.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = (CompositeEncoder) encoder.beginStructure(descriptor);
            Companion companion = BackupFile.Companion;
            // Fields holding their default value are only written when the format asks for defaults
            boolean encodeFormat = output.shouldEncodeElementDefault(descriptor);
            String format = value.format;
            if (encodeFormat || !ContractUtils.areEqual(format, "jarvis-backup")) {
                output.encodeStringElement(descriptor, 0, format);
            }
            boolean encodeVersion = output.shouldEncodeElementDefault(descriptor);
            int version = value.version;
            if (encodeVersion || version != 1) {
                output.encodeIntElement(1, version, descriptor);
            }
            output.encodeLongElement(descriptor, 2, value.exportedAt);
            output.encodeStringElement(descriptor, 3, value.appVersion);
            boolean encodeSettings = output.shouldEncodeElementDefault(descriptor);
            KSerializer[] serializers = BackupFile.serializers;
            Map settings = value.settings;
            if (encodeSettings || !ContractUtils.areEqual(settings, EmptyMap.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 4, serializers[4], settings);
            }
            // Categories and appointments have no default and are always written, since leaving
            // either out would fail the required-field check on read.
            output.encodeSerializableElement(descriptor, 5, serializers[5], value.categories);
            output.encodeSerializableElement(descriptor, 6, serializers[6], value.appointments);
            boolean encodeClients = output.shouldEncodeElementDefault(descriptor);
            List clients = value.clients;
            if (encodeClients || !ContractUtils.areEqual(clients, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 7, serializers[7], clients);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (BackupFile) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] fieldSerializers = BackupFile.serializers;
            KSerializer settingsSerializer = fieldSerializers[4];
            KSerializer categoriesSerializer = fieldSerializers[5];
            KSerializer appointmentsSerializer = fieldSerializers[6];
            KSerializer clientsSerializer = fieldSerializers[7];
            KSerializer[] serializers = new KSerializer[8];
            StringSerializer stringSerializer = (StringSerializer) (serializers[0] = StringSerializer.INSTANCE);
            serializers[1] = IntSerializer.INSTANCE;
            serializers[2] = LongSerializer.INSTANCE;
            serializers[3] = stringSerializer;
            serializers[4] = settingsSerializer;
            serializers[5] = categoriesSerializer;
            serializers[6] = appointmentsSerializer;
            serializers[7] = clientsSerializer;
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializerUtil.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Gives callers the singleton serializer through BackupFile.Companion.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
