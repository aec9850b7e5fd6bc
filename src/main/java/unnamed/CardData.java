package unnamed;

/**
 * Passed to LoaderFactory.build; no member is used.
 */
public class CardData {
}
