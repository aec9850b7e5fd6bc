package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

/**
 * What was read from a Kotlin metadata annotation: kind "k", version "mv", "d1" data, "d2"
 * strings, extra string "xs" and extra int "xi".
 */
public class HeaderReader {
    public KotlinClassHeader.Kind headerKind;
    public int[] metadataVersion;
    public String[] data;
    public String[] strings;
    public String extraString;
    public Integer extraInt;
}
