/*
 * Carries one category, a name and an integer color, for backups, together with a
 * kotlinx.serialization serializer that requires both fields on read and always writes both. The
 * bitmask constructor takes color before name, unlike the app-side constructor, and deserialize
 * calls it with seen, color and name in that order.
 */
package com.brimelix.assistant.data;

import I2.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import M2.GeneratedKSerializer;
import M2.GeneratedSerializerUtil;
import M2.IntSerializer;
import M2.PluginGeneratedSerialDescriptor;
import M2.StringSerializer;

import O2.CompositeEncoder;

import a2.SerializableAnnotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o2.ContractUtils;

public final class CategoryDto {
    public static final Companion Companion = new Companion();
    public final String name;
    public final int color;

    // Used by the serializer; both fields are required
    public CategoryDto(int seen, int color, String name) {
        // Mask 3 covers value 1 (name) and value 2 (color), and both are required. Example: input
        // holding only name gives seen = 1, and 1 & 3 = 1, so construction fails with the
        // missing-field exception.
        if (3 != (seen & 3)) {
            GeneratedSerializerUtil.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.color = color;
    }

    /**
     * App-side constructor: name must be non-null, and color may be any int.
     */
    public CategoryDto(String name, int color) {
        ContractUtils.checkNotNullParameter(name, "name");
        this.name = name;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryDto)) {
            return false;
        }
        CategoryDto dto = (CategoryDto) o;
        String name = dto.name;
        if (!ContractUtils.areEqual(this.name, name)) {
            return false;
        }
        return color == dto.color;
    }

    @Override
    public final int hashCode() {
        int nameHash = name.hashCode() * 31;
        return Integer.hashCode(color) + nameHash;
    }

    @Override
    public final String toString() {
        return "CategoryDto(name=" + name + ", color=" + color + ")";
    }

    @SerializableAnnotation
    public static final class $serializer implements GeneratedKSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Two elements, both marked non-optional, which matches the mask 3 checked in the
            // bitmask constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.brimelix.assistant.data.CategoryDto", INSTANCE, 2);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("color", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final CategoryDto deserialize(Decoder decoder) {
            ContractUtils.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String name = null;
            int reading = 1;
            int seen = 0;
            int color = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        color = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    name = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new CategoryDto(seen, color, name);
        }

        /**
         * Both elements are written every time, since neither has a default that could be omitted.
         */
        public final void serialize(Encoder encoder, CategoryDto value) {
            ContractUtils.checkNotNullParameter(encoder, "encoder");
            ContractUtils.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = (CompositeEncoder) encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.name);
            output.encodeIntElement(1, value.color, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (CategoryDto) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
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
