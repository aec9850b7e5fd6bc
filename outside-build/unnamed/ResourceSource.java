package unnamed;

/**
 * Extends Source without declaring any members of its own.
 */
public interface ResourceSource extends Source {}
