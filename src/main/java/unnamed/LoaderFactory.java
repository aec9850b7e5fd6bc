package unnamed;

/**
 * Builds the loader for one kind of model.
 */
public interface LoaderFactory {
    DataLoader build(CardData cardData);
}
