/*
 * Maps a numeric size code to a profile picture pixel size and a label string resource, with
 * lookups that fall back to the small size.
 */
package com.ellavio.admission.common.enums;

import com.ellavio.admission.R;

public enum ProfilePictureSizes {
    SMALL(0, 160, R.string.small),
    MEDIUM(1, 190, R.string.medium),
    LARGE(2, 260, R.string.large);

    public final int pixelSize;
    public final int code;
    public final int labelResId;

    ProfilePictureSizes(int code, int pixelSize, int labelResId) {
        this.pixelSize = pixelSize;
        this.code = code;
        this.labelResId = labelResId;
    }

    /**
     * Scans every constant and keeps the label whose code matches; an unknown code such as 5
     * returns R.string.small.
     */
    public static int findLabelResId(int code) {
        int labelResId = R.string.small;
        for (final ProfilePictureSizes size : values()) {
            if (size.code == code) labelResId = size.labelResId;
        }
        return labelResId;
    }

    /**
     * Code 2 yields 260, and an unknown code yields 160, which is SMALL's pixel size.
     */
    public static int findPixelSize(int code) {
        int pixelSize = 160;
        for (final ProfilePictureSizes size : values()) {
            if (size.code == code) pixelSize = size.pixelSize;
        }
        return pixelSize;
    }
}
