package unnamed;

/**
 * Writes the fields of a message to the writer.
 */
public interface ProtoSchema {
    void writeTo(Object message, TaggedDelegate writer);
}
