package unnamed;

/**
 * Source of message info for generated protobuf messages; no member is used.
 */
public interface MessageInfoProvider {
}
