/*
 * Represents one client for backups: a required uid and name, optional phone, notes and status
 * strings, and three long timestamps, with a kotlinx.serialization serializer. Decoding builds a
 * bitmask of the elements found and hands it to the bitmask constructor. That constructor rejects
 * input lacking uid or name and substitutes empty strings, a NEW status and zero timestamps for
 * the rest. Encoding leaves out any optional field still at that default unless the encoder asks
 * for defaults, so the defaults in the constructor and in serialize must stay identical.
 */
package com.brimelix.assistant.data;

import C.HashCombiner;

import I2.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import M2.GeneratedKSerializer;
import M2.GeneratedSerializerUtil;
import M2.LongSerializer;
import M2.PluginGeneratedSerialDescriptor;
import M2.StringSerializer;

import O2.CompositeEncoder;

import a2.SerializableAnnotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o2.ContractUtils;

public final class ClientDto {
    public static final Companion Companion = new Companion();
    public final String uid;
    public final String name;
    public final String phone;
    public final String notes;
    /**
     * Becomes NEW when the key is absent on read. The app-side constructor only requires it to be
     * non-null and accepts any string.
     */
    public final String status;
    /**
     * All three timestamps become 0 when absent on read, and 0 is also the value serialize treats
     * as default and skips.
     */
    public final long statusChangedAt;
    public final long createdAt;
    public final long updatedAt;

    // Used by the serializer; each bit of seen marks a field present in the input
    public ClientDto(int seen, String uid, String name, String phone, String notes, String status, long statusChangedAt, long createdAt, long updatedAt) {
        // Bits 0 and 1 (uid and name) must both be set. Example: seen = 0x1d has uid, phone, notes
        // and status but not name; 0x1d & 3 = 1, so construction fails.
        if (3 != (seen & 3)) {
            GeneratedSerializerUtil.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uid = uid;
        this.name = name;
        // Each optional field is tested against its own bit. Example: input with only uid, name
        // and status gives seen = 0x13, so phone and notes become empty strings, status is taken
        // from the input, and all three timestamps are 0.
        if ((seen & 4) == 0) {
            this.phone = "";
        } else {
            this.phone = phone;
        }
        if ((seen & 8) == 0) {
            this.notes = "";
        } else {
            this.notes = notes;
        }
        if ((seen & 0x10) == 0) {
            this.status = "NEW";
        } else {
            this.status = status;
        }
        if ((seen & 0x20) == 0) {
            this.statusChangedAt = 0L;
        } else {
            this.statusChangedAt = statusChangedAt;
        }
        if ((seen & 0x40) == 0) {
            this.createdAt = 0L;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 0x80) == 0) {
            this.updatedAt = 0L;
        } else {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * App-side constructor: every string must be non-null, and the timestamps are stored as given
     * with no range check.
     */
    public ClientDto(String uid, String name, String phone, String notes, String status, long statusChangedAt, long createdAt, long updatedAt) {
        ContractUtils.checkNotNullParameter(uid, "uid");
        ContractUtils.checkNotNullParameter(name, "name");
        ContractUtils.checkNotNullParameter(phone, "phone");
        ContractUtils.checkNotNullParameter(notes, "notes");
        ContractUtils.checkNotNullParameter(status, "status");
        this.uid = uid;
        this.name = name;
        this.phone = phone;
        this.notes = notes;
        this.status = status;
        this.statusChangedAt = statusChangedAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientDto)) {
            return false;
        }
        ClientDto dto = (ClientDto) o;
        String uid = dto.uid;
        if (!ContractUtils.areEqual(this.uid, uid)) {
            return false;
        }
        if (!ContractUtils.areEqual(name, dto.name)) {
            return false;
        }
        if (!ContractUtils.areEqual(phone, dto.phone)) {
            return false;
        }
        if (!ContractUtils.areEqual(notes, dto.notes)) {
            return false;
        }
        if (!ContractUtils.areEqual(status, dto.status)) {
            return false;
        }
        if (statusChangedAt != dto.statusChangedAt) {
            return false;
        }
        if (createdAt != dto.createdAt) {
            return false;
        }
        return updatedAt == dto.updatedAt;
    }

    @Override
    public final int hashCode() {
        int createdAtHash = HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineString(HashCombiner.combineString(HashCombiner.combineString(HashCombiner.combineString(uid.hashCode() * 31, 31, name), 31, phone), 31, notes), 31, status), 31, statusChangedAt), 31, createdAt);
        return Long.hashCode(updatedAt) + createdAtHash;
    }

    @Override
    public final String toString() {
        return "ClientDto(uid=" + uid + ", name=" + name + ", phone=" + phone + ", notes=" + notes + ", status=" + status
                + ", statusChangedAt=" + statusChangedAt + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ")";
    }

    @SerializableAnnotation
    public static final class $serializer implements GeneratedKSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Only uid and name are marked non-optional, matching mask 3 in the bitmask
            // constructor; the six optional elements are the fields given defaults there.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.brimelix.assistant.data.ClientDto", INSTANCE, 8);
            generatedDescriptor.addElement("uid", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("phone", true);
            generatedDescriptor.addElement("notes", true);
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("statusChangedAt", true);
            generatedDescriptor.addElement("createdAt", true);
            generatedDescriptor.addElement("updatedAt", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final ClientDto deserialize(Decoder decoder) {
            ContractUtils.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            String uid = null;
            String name = null;
            String phone = null;
            String notes = null;
            String status = null;
            long statusChangedAt = 0L;
            long createdAt = 0L;
            long updatedAt = 0L;
            int reading = 1;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        uid = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        name = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        phone = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        notes = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        status = input.decodeStringElement(descriptor, 4);
                        seen |= 0x10;
                        continue;
                    case 5:
                        statusChangedAt = input.decodeLongElement(descriptor, 5);
                        seen |= 0x20;
                        continue;
                    case 6:
                        createdAt = input.decodeLongElement(descriptor, 6);
                        seen |= 0x40;
                        continue;
                    case 7:
                        updatedAt = input.decodeLongElement(descriptor, 7);
                        seen |= 0x80;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new ClientDto(seen, uid, name, phone, notes, status, statusChangedAt, createdAt, updatedAt);
        }

        /**
         * uid and name have no defaults, so they are always written, ahead of the optional
         * elements.
         */
        public final void serialize(Encoder encoder, ClientDto value) {
            ContractUtils.checkNotNullParameter(encoder, "encoder");
            ContractUtils.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = (CompositeEncoder) encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.uid);
            output.encodeStringElement(descriptor, 1, value.name);
            // Fields holding their default value are only written when the format asks for defaults
            boolean encodePhone = output.shouldEncodeElementDefault(descriptor);
            String phone = value.phone;
            if (encodePhone || !ContractUtils.areEqual(phone, "")) {
                output.encodeStringElement(descriptor, 2, phone);
            }
            boolean encodeNotes = output.shouldEncodeElementDefault(descriptor);
            String notes = value.notes;
            if (encodeNotes || !ContractUtils.areEqual(notes, "")) {
                output.encodeStringElement(descriptor, 3, notes);
            }
            boolean encodeStatus = output.shouldEncodeElementDefault(descriptor);
            String status = value.status;
            // A status explicitly set to NEW counts as default and is omitted. It still reads back
            // as NEW, so the round trip gives an equal object.
            if (encodeStatus || !ContractUtils.areEqual(status, "NEW")) {
                output.encodeStringElement(descriptor, 4, status);
            }
            boolean encodeStatusChangedAt = output.shouldEncodeElementDefault(descriptor);
            long statusChangedAt = value.statusChangedAt;
            // A timestamp of 0 is skipped the same way and decodes back to 0. When defaults are
            // not requested, a client whose timestamps were never set writes no timestamp keys at
            // all.
            if (encodeStatusChangedAt || statusChangedAt != 0L) {
                output.encodeLongElement(descriptor, 5, statusChangedAt);
            }
            boolean encodeCreatedAt = output.shouldEncodeElementDefault(descriptor);
            long createdAt = value.createdAt;
            if (encodeCreatedAt || createdAt != 0L) {
                output.encodeLongElement(descriptor, 6, createdAt);
            }
            boolean encodeUpdatedAt = output.shouldEncodeElementDefault(descriptor);
            long updatedAt = value.updatedAt;
            if (encodeUpdatedAt || updatedAt != 0L) {
                output.encodeLongElement(descriptor, 7, updatedAt);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ClientDto) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            serializers[5] = longSerializer;
            serializers[6] = longSerializer;
            serializers[7] = longSerializer;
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

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
