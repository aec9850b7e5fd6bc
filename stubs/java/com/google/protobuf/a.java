// Stand-in: the shrunk app's protobuf-lite message base (minified name a), as unnamed.TaggedDelegate calls it.
package com.google.protobuf;

import unnamed.ProtoSchema;

/**
 * A message; f gives its serialized size as the schema writes it.
 */
public abstract class a {
    public abstract int f(ProtoSchema schema);
}
