/*
 * Holds one appointment as nineteen immutable fields and carries a kotlinx.serialization
 * serializer for it. Decoding reads elements by index into locals and sets bit i of an int mask
 * for each index i it reads. It then hands the mask to a constructor that checks the required bits
 * and fills a default for each absent optional field. Encoding always writes uid, title,
 * startMillis and endMillis, and writes each other field only when it differs from that same
 * default or the encoder asks for defaults. The two sets of defaults must agree for values to
 * survive a round trip.
 */
package com.brimelix.assistant.data;

import M2.M_2;

import a2.c_2;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppointmentDto {

	/**
	 * Fields follow descriptor index order 0 to 18, and each field's bit in the decode mask is 1
	 * shifted left by its index, so notes at index 2 is 0b100.
	 */
	public final String uid;
	public final String title;
	public final String notes;
	public final String location;
	public final long startMillis;
	public final long endMillis;
	public final boolean allDay;
	public final String status;
	/**
	 * completedAt, category, seriesId and recurrence are the only fields that may be null;
	 * completedAt is a boxed Long for that reason.
	 */
	public final Long completedAt;
	public final String category;
	public final String reminders;
	public final boolean alarmAtStart;
	public final String seriesId;
	public final String recurrence;
	public final boolean detached;
	public final boolean localOnly;
	public final boolean deleted;
	public final long createdAt;
	public final long updatedAt;

	/**
	 * Throws NullPointerException naming the parameter when any of the six non-nullable strings is
	 * null; the four nullable fields and the numbers and flags are stored as given, with no range
	 * checks.
	 */
	public AppointmentDto(
			final java.lang.String uid,
			final java.lang.String title,
			final java.lang.String notes,
			final java.lang.String location,
			final long startMillis,
			final long endMillis,
			final boolean allDay,
			final java.lang.String status,
			final java.lang.Long completedAt,
			final java.lang.String category,
			final java.lang.String reminders,
			final boolean alarmAtStart,
			final java.lang.String seriesId,
			final java.lang.String recurrence,
			final boolean detached,
			final boolean localOnly,
			final boolean deleted,
			final long createdAt,
			final long updatedAt) {
		Objects.requireNonNull(uid, "uid");
		Objects.requireNonNull(title, "title");
		Objects.requireNonNull(notes, "notes");
		Objects.requireNonNull(location, "location");
		Objects.requireNonNull(status, "status");
		Objects.requireNonNull(reminders, "reminders");
		this.uid = uid;
		this.title = title;
		this.notes = notes;
		this.location = location;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.allDay = allDay;
		this.status = status;
		this.completedAt = completedAt;
		this.category = category;
		this.reminders = reminders;
		this.alarmAtStart = alarmAtStart;
		this.seriesId = seriesId;
		this.recurrence = recurrence;
		this.detached = detached;
		this.localOnly = localOnly;
		this.deleted = deleted;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
	}

	/**
	 * Used by deserialize: seen tells which elements were present. For each absent optional
	 * element, the matching argument is ignored and a fixed default is stored instead.
	 */
	public AppointmentDto(int seen, String uid, String title, String notes, String location, long startMillis,
			long endMillis, boolean allDay, String status, Long completedAt, String category, String reminders,
			boolean alarmAtStart, String seriesId, String recurrence, boolean detached, boolean localOnly,
			boolean deleted, long createdAt, long updatedAt) {
		// Required: uid, title, startMillis, endMillis.
		if ((seen & 0b110011) != 0b110011) {
			// Example: with endMillis missing, seen is 0b010011, which ANDed with 0b110011 gives
			// 0b010011, so control reaches this call with the seen mask, the required mask and the
			// descriptor.
			M_2.e(seen, 0b110011,
					com.brimelix.assistant.data.AppointmentDto.$serializer.INSTANCE.getDescriptor());
			// Unreachable: the call above always throws.
			throw null;
		}
		// Passing the mask check means these four were decoded, so they take no default.
		this.uid = uid;
		this.title = title;
		// Example: input holding only the four required fields gives seen = 0b110011, so notes,
		// location and reminders become "", status becomes "PENDING", and alarmAtStart becomes
		// true.
		if ((seen & 0b100) == 0) this.notes = "";
		else this.notes = notes;
		if ((seen & 0b1000) == 0) this.location = "";
		else this.location = location;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		if ((seen & 0b1000000) == 0) this.allDay = false;
		else this.allDay = allDay;
		// This default must match the "PENDING" test in serialize; otherwise a status that
		// serialize skipped would come back as a different value.
		if ((seen & 0b10000000) == 0) this.status = "PENDING";
		else this.status = status;
		if ((seen & 0b100000000) == 0) this.completedAt = null;
		else this.completedAt = completedAt;
		if ((seen & 0b1000000000) == 0) this.category = null;
		else this.category = category;
		if ((seen & 0b10000000000) == 0) this.reminders = "";
		else this.reminders = reminders;
		// alarmAtStart is the only flag that defaults to true, which is why serialize writes it
		// only when it is false.
		if ((seen & 0b100000000000) == 0) this.alarmAtStart = true;
		else this.alarmAtStart = alarmAtStart;
		if ((seen & 0b1000000000000) == 0) this.seriesId = null;
		else this.seriesId = seriesId;
		if ((seen & 0b10000000000000) == 0) this.recurrence = null;
		else this.recurrence = recurrence;
		if ((seen & 0b100000000000000) == 0) this.detached = false;
		else this.detached = detached;
		if ((seen & 0b1000000000000000) == 0) this.localOnly = false;
		else this.localOnly = localOnly;
		if ((seen & 0b10000000000000000) == 0) this.deleted = false;
		else this.deleted = deleted;
		// An absent timestamp reads as 0L, the same value serialize leaves out.
		if ((seen & 0b100000000000000000) == 0) this.createdAt = 0L;
		else this.createdAt = createdAt;
		if ((seen & 0b1000000000000000000) == 0) this.updatedAt = 0L;
		else this.updatedAt = updatedAt;
	}

	/**
	 * The single Companion gives callers the shared serializer through serializer().
	 */
	public final static Companion Companion = new Companion();

	/**
	 * serializer() always returns the one $serializer.INSTANCE rather than a new serializer.
	 */
	public static final class Companion {

		public final KSerializer serializer() {
			return com.brimelix.assistant.data.AppointmentDto.$serializer.INSTANCE;
		}
	}

	@c_2
	public static final class $serializer implements GeneratedSerializer {
		public static final $serializer INSTANCE = new $serializer();
		public static final int $stable = 8;
		/**
		 * Assigned once in the static block after INSTANCE exists, because the descriptor
		 * constructor takes INSTANCE.
		 */
		private static final SerialDescriptor descriptor;

		private $serializer() {
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		/**
		 * Array positions must line up with descriptor indices 0 to 18; only indices 8, 9, 12 and
		 * 13 use nullable wrappers, matching the four nullable fields.
		 */
		@Override
		public final KSerializer[] childSerializers() {
			final StringSerializer s = StringSerializer.INSTANCE;
			final LongSerializer l = LongSerializer.INSTANCE;
			final KSerializer nullableLong = BuiltinSerializersKt.getNullable(l);
			final KSerializer nullableString = BuiltinSerializersKt.getNullable(s);
			final KSerializer nullableSeriesId = BuiltinSerializersKt.getNullable(s);
			final KSerializer nullableRecurrence = BuiltinSerializersKt.getNullable(s);
			final BooleanSerializer b = BooleanSerializer.INSTANCE;
			return new KSerializer[]{
					s, s, s, s,  // uid, title, notes, location
					l, l,  // startMillis, endMillis
					b, s,  // allDay, status
					nullableLong,  // completedAt
					nullableString,  // category
					s, b,  // reminders, alarmAtStart
					nullableSeriesId,  // seriesId
					nullableRecurrence,  // recurrence
					b, b, b,  // detached, localOnly, deleted
					l, l  // createdAt, updatedAt
			};
		}

		@Override
		public final KSerializer[] typeParametersSerializers() {
			return M_2.b;
		}

		@Override
		public final com.brimelix.assistant.data.AppointmentDto deserialize(final Decoder decoder) {
			Objects.requireNonNull(decoder, "decoder");
			final SerialDescriptor desc = com.brimelix.assistant.data.AppointmentDto.$serializer.descriptor;
			// The decoder must be given the same descriptor that serialize uses, so element
			// indices mean the same on both sides.
			final CompositeDecoder dec = decoder.beginStructure(desc);

			// The locals start at null or zero; the constructor replaces any that stay unset,
			// using the mask.
			int seen = 0;
			String uid = null;
			String title = null;
			String notes = null;
			String location = null;
			long startMillis = 0L;
			long endMillis = 0L;
			boolean allDay = false;
			String status = null;
			Long completedAt = null;
			String category = null;
			String reminders = null;
			boolean alarmAtStart = false;
			String seriesId = null;
			String recurrence = null;
			boolean detached = false;
			boolean localOnly = false;
			boolean deleted = false;
			long createdAt = 0L;
			long updatedAt = 0L;

			boolean more = true;
			while (more) {
				// CompositeDecoder returns -1 when no elements remain, which ends the loop;
				// indices may come in any order.
				int i = dec.decodeElementIndex(desc);
				switch (i) {
					case -1:
						more = false;
						break;
					case 0:
						uid = dec.decodeStringElement(desc, 0);
						seen |= 0b1;
						break;
					case 1:
						title = dec.decodeStringElement(desc, 1);
						seen |= 0b10;
						break;
					case 2:
						notes = dec.decodeStringElement(desc, 2);
						seen |= 0b100;
						break;
					case 3:
						location = dec.decodeStringElement(desc, 3);
						seen |= 0b1000;
						break;
					case 4:
						startMillis = dec.decodeLongElement(desc, 4);
						seen |= 0b10000;
						break;
					case 5:
						endMillis = dec.decodeLongElement(desc, 5);
						seen |= 0b100000;
						break;
					case 6:
						allDay = dec.decodeBooleanElement(desc, 6);
						seen |= 0b1000000;
						break;
					case 7:
						status = dec.decodeStringElement(desc, 7);
						seen |= 0b10000000;
						break;
					case 8:
						// The current local is passed as the previous value, so a repeated
						// completedAt element is decoded with the earlier value available.
						completedAt = (Long) dec.decodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE,
								completedAt);
						seen |= 0b100000000;
						break;
					case 9:
						category = (String) dec.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE,
								category);
						seen |= 0b1000000000;
						break;
					case 10:
						reminders = dec.decodeStringElement(desc, 10);
						seen |= 0b10000000000;
						break;
					case 11:
						alarmAtStart = dec.decodeBooleanElement(desc, 11);
						seen |= 0b100000000000;
						break;
					case 12:
						seriesId = (String) dec.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE,
								seriesId);
						seen |= 0b1000000000000;
						break;
					case 13:
						recurrence = (String) dec.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE,
								recurrence);
						seen |= 0b10000000000000;
						break;
					case 14:
						detached = dec.decodeBooleanElement(desc, 14);
						seen |= 0b100000000000000;
						break;
					case 15:
						localOnly = dec.decodeBooleanElement(desc, 15);
						seen |= 0b1000000000000000;
						break;
					case 16:
						deleted = dec.decodeBooleanElement(desc, 16);
						seen |= 0b10000000000000000;
						break;
					case 17:
						createdAt = dec.decodeLongElement(desc, 17);
						seen |= 0b100000000000000000;
						break;
					case 18:
						updatedAt = dec.decodeLongElement(desc, 18);
						seen |= 0b1000000000000000000;
						break;
					default:
						// Any index outside 0 to 18 aborts decoding with UnknownFieldException
						// carrying that index.
						throw new UnknownFieldException(i);
				}
			}
			// The structure is closed before the object is built, so a missing-field failure in
			// the constructor happens after all input is consumed.
			dec.endStructure(desc);

			// Missing required fields are detected only here, through the seen mask, not inside
			// the loop.
			return new com.brimelix.assistant.data.AppointmentDto(
					seen, uid, title, notes, location,
					startMillis, endMillis, allDay, status, completedAt, category,
					reminders, alarmAtStart, seriesId, recurrence,
					detached, localOnly, deleted, createdAt, updatedAt);
		}

		/**
		 * The four required elements are written unconditionally, matching the mask the decoding
		 * constructor demands.
		 */
		public final void serialize(final Encoder encoder, final com.brimelix.assistant.data.AppointmentDto value) {
			Objects.requireNonNull(encoder, "encoder");
			Objects.requireNonNull(value, "value");
			final SerialDescriptor desc = com.brimelix.assistant.data.AppointmentDto.$serializer.descriptor;
			final CompositeEncoder enc = encoder.beginStructure(desc);
			enc.encodeStringElement(desc, 0, value.uid);
			enc.encodeStringElement(desc, 1, value.title);
			// Example: notes "" with an encoder that does not encode defaults skips element 2;
			// decoding then finds bit 2 clear and restores "".
			if (enc.shouldEncodeElementDefault(desc, 2) || !Objects.equals(value.notes, "")) {
				enc.encodeStringElement(desc, 2, value.notes);
			}
			if (enc.shouldEncodeElementDefault(desc, 3) || !Objects.equals(value.location, "")) {
				enc.encodeStringElement(desc, 3, value.location);
			}
			enc.encodeLongElement(desc, 4, value.startMillis);
			enc.encodeLongElement(desc, 5, value.endMillis);
			// Flags that default to false are written only when true, unless defaults are
			// requested.
			if (enc.shouldEncodeElementDefault(desc, 6) || value.allDay) {
				enc.encodeBooleanElement(desc, 6, value.allDay);
			}
			if (enc.shouldEncodeElementDefault(desc, 7) || !Objects.equals(value.status, "PENDING")) {
				enc.encodeStringElement(desc, 7, value.status);
			}
			// Nullable fields are skipped when null, unless defaults are requested, in which case
			// null itself is written.
			if (enc.shouldEncodeElementDefault(desc, 8) || value.completedAt != null) {
				enc.encodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, value.completedAt);
			}
			if (enc.shouldEncodeElementDefault(desc, 9) || value.category != null) {
				enc.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.category);
			}
			if (enc.shouldEncodeElementDefault(desc, 10) || !Objects.equals(value.reminders, "")) {
				enc.encodeStringElement(desc, 10, value.reminders);
			}
			// The test is inverted here because the default for alarmAtStart is true.
			if (enc.shouldEncodeElementDefault(desc, 11) || !value.alarmAtStart) {
				enc.encodeBooleanElement(desc, 11, value.alarmAtStart);
			}
			if (enc.shouldEncodeElementDefault(desc, 12) || value.seriesId != null) {
				enc.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, value.seriesId);
			}
			if (enc.shouldEncodeElementDefault(desc, 13) || value.recurrence != null) {
				enc.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, value.recurrence);
			}
			if (enc.shouldEncodeElementDefault(desc, 14) || value.detached) {
				enc.encodeBooleanElement(desc, 14, value.detached);
			}
			if (enc.shouldEncodeElementDefault(desc, 15) || value.localOnly) {
				enc.encodeBooleanElement(desc, 15, value.localOnly);
			}
			if (enc.shouldEncodeElementDefault(desc, 16) || value.deleted) {
				enc.encodeBooleanElement(desc, 16, value.deleted);
			}
			// Zero timestamps are left out, and decoding turns their absence back into 0L.
			if (enc.shouldEncodeElementDefault(desc, 17) || value.createdAt != 0L) {
				enc.encodeLongElement(desc, 17, value.createdAt);
			}
			if (enc.shouldEncodeElementDefault(desc, 18) || value.updatedAt != 0L) {
				enc.encodeLongElement(desc, 18, value.updatedAt);
			}
			enc.endStructure(desc);
		}

		/**
		 * Bridge for the untyped interface method; passing anything other than an AppointmentDto
		 * throws ClassCastException at the cast.
		 */
		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (com.brimelix.assistant.data.AppointmentDto) o);
		}

		static {
			// The serial name is the full class name, and 19 is the element count that every index
			// in this class depends on.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
					"com.brimelix.assistant.data.AppointmentDto", INSTANCE, 19);
			// The second argument marks an element optional; only uid, title, startMillis and
			// endMillis are false, matching bits 0, 1, 4 and 5 in 0b110011.
			desc.addElement("uid", false);
			desc.addElement("title", false);
			desc.addElement("notes", true);
			desc.addElement("location", true);
			desc.addElement("startMillis", false);
			desc.addElement("endMillis", false);
			desc.addElement("allDay", true);
			desc.addElement("status", true);
			desc.addElement("completedAt", true);
			desc.addElement("category", true);
			desc.addElement("reminders", true);
			desc.addElement("alarmAtStart", true);
			desc.addElement("seriesId", true);
			desc.addElement("recurrence", true);
			desc.addElement("detached", true);
			desc.addElement("localOnly", true);
			desc.addElement("deleted", true);
			desc.addElement("createdAt", true);
			desc.addElement("updatedAt", true);
			// From here on, getDescriptor, deserialize and serialize all read this single
			// descriptor.
			descriptor = desc;
		}
	}

	@Override
	public final int hashCode() {
		// Combines all nineteen fields with factor 31 in declaration order; the four nullable
		// fields contribute 0 when null, so equal objects from equals get equal hashes.
		int result = uid.hashCode();
		result = result * 31 + title.hashCode();
		result = result * 31 + notes.hashCode();
		result = result * 31 + location.hashCode();
		result = result * 31 + Long.hashCode(startMillis);
		result = result * 31 + Long.hashCode(endMillis);
		result = result * 31 + Boolean.hashCode(allDay);
		result = result * 31 + status.hashCode();
		result = result * 31
				+ (completedAt == null ? 0 : completedAt.hashCode());
		result = result * 31
				+ (category == null ? 0 : category.hashCode());
		result = result * 31 + reminders.hashCode();
		result = result * 31 + Boolean.hashCode(alarmAtStart);
		result = result * 31
				+ (seriesId == null ? 0 : seriesId.hashCode());
		result = result * 31
				+ (recurrence == null ? 0 : recurrence.hashCode());
		result = result * 31 + Boolean.hashCode(detached);
		result = result * 31 + Boolean.hashCode(localOnly);
		result = result * 31 + Boolean.hashCode(deleted);
		result = result * 31 + Long.hashCode(createdAt);
		result = result * 31 + Long.hashCode(updatedAt);
		return result;
	}

	@Override
	public final boolean equals(Object other) {
		// Comparing a DTO with itself returns true without checking its fields.
		if (this == other) {
			return true;
		}
		// A null or foreign argument fails instanceof and returns false.
		if (!(other instanceof com.brimelix.assistant.data.AppointmentDto)) {
			return false;
		}
		AppointmentDto o = (AppointmentDto) other;
		// Every field must match; nullable fields go through Objects.equals, so two nulls count as
		// equal.
		return Objects.equals(uid, o.uid)
				&& Objects.equals(title, o.title)
				&& Objects.equals(notes, o.notes)
				&& Objects.equals(location, o.location)
				&& startMillis == o.startMillis
				&& endMillis == o.endMillis
				&& allDay == o.allDay
				&& Objects.equals(status, o.status)
				&& Objects.equals(completedAt, o.completedAt)
				&& Objects.equals(category, o.category)
				&& Objects.equals(reminders, o.reminders)
				&& alarmAtStart == o.alarmAtStart
				&& Objects.equals(seriesId, o.seriesId)
				&& Objects.equals(recurrence, o.recurrence)
				&& detached == o.detached
				&& localOnly == o.localOnly
				&& deleted == o.deleted
				&& createdAt == o.createdAt
				&& updatedAt == o.updatedAt;
	}

	@Override
	public final String toString() {
		// Lists all nineteen fields in declaration order, and nulls print as "null".
		return "AppointmentDto("
				+ "uid=" + uid
				+ ", title=" + title
				+ ", notes=" + notes
				+ ", location=" + location
				+ ", startMillis=" + startMillis
				+ ", endMillis=" + endMillis
				+ ", allDay=" + allDay
				+ ", status=" + status
				+ ", completedAt=" + completedAt
				+ ", category=" + category
				+ ", reminders=" + reminders
				+ ", alarmAtStart=" + alarmAtStart
				+ ", seriesId=" + seriesId
				+ ", recurrence=" + recurrence
				+ ", detached=" + detached
				+ ", localOnly=" + localOnly
				+ ", deleted=" + deleted
				+ ", createdAt=" + createdAt
				+ ", updatedAt=" + updatedAt
				+ ")";
	}
}
