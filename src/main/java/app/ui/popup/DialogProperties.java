/*
 * Turns dialog options into window flag bits and booleans. Focusable, secure policy and clipping
 * fold into windowFlags, while the dismissal and inset options are kept as fields. equals and
 * hashCode use exactly those five stored values.
 */
package app.ui.popup;

import hashing.HashCombiner;

public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean isStyleDefault;
    public final boolean usePlatformInsets;
    public final int windowFlags;

    public DialogProperties(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside, int securePolicy, boolean usePlatformInsets, boolean clippingEnabled) {
        // Read so that DialogDefaults is initialised.
        M.z_2 platformDefaults = DialogDefaults.PLATFORM;
        // Base flags are 262144. A non-focusable dialog adds 8, a securePolicy of 2 adds 8192, and
        // disabled clipping adds 0x200. For example, false, 2 and false give 262144 + 8 + 8192 +
        // 512 = 270856.
        int flags = 262144;
        if (!focusable) {
            flags = 262152;
        }
        if (securePolicy == 2) {
            flags |= 8192;
        }
        int windowFlags = !clippingEnabled ? flags | 0x200 : flags;
        // Any policy other than 1 gives false.
        boolean styleDefault = securePolicy == 1;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.isStyleDefault = styleDefault;
        this.usePlatformInsets = usePlatformInsets;
        this.windowFlags = windowFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogProperties)) {
            return false;
        }
        DialogProperties dialogProperties = (DialogProperties) obj;
        if (this.windowFlags != dialogProperties.windowFlags || this.isStyleDefault != dialogProperties.isStyleDefault || this.dismissOnBackPress != dialogProperties.dismissOnBackPress || this.dismissOnClickOutside != dialogProperties.dismissOnClickOutside || this.usePlatformInsets != dialogProperties.usePlatformInsets) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.windowFlags * 31, 31, this.isStyleDefault), 31, this.dismissOnBackPress), 31, this.dismissOnClickOutside), 31, this.usePlatformInsets);
        // Boolean.hashCode(false) is the constant 1237, so it shifts every hash by the same
        // amount.
        return Boolean.hashCode(false) + combined;
    }

    /**
     * Bit 1 of mask forces non-focusable. Everything else takes defaults: both dismiss options on,
     * policy 1, platform insets on and clipping on, so mask 1 yields windowFlags 262152.
     */
    public DialogProperties(int mask, boolean focusable) {
        this((mask & 1) != 0 ? false : focusable, true, true, 1, true, true);
    }
}
