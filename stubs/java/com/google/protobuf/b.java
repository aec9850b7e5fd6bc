// Stand-in: the shrunk app's protobuf-lite output stream (minified name b), as unnamed.TaggedDelegate calls it.
package com.google.protobuf;

import unnamed.TaggedDelegate;

/**
 * Output of encoded messages; a is the writer linked to it.
 */
public abstract class b {
    public TaggedDelegate a;

    /** Writes the tag of field number fieldNumber with the wire type. */
    public abstract void m(int fieldNumber, int wireType);

    /** Writes value as an unsigned varint, without a tag. */
    public abstract void n(int value);
}
