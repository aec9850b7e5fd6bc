package unnamed;

/**
 * Card result and settings holder; kind tells the uses apart. As a result (kind 19) uid is the card
 * UID, value the data read (or the UID), text the data as hex and formatted the formatted data.
 * As the Ultralight settings holder (kind 3) value is the card, uid the 3DES key wrapper and text
 * the return type. Also passed to LoaderFactory.build.
 */
public class CardData {
    public final int kind;
    public Object uid;
    public Object value;
    public String text;
    public String formatted;

    public CardData(int kind) {
        this.kind = kind;
    }
}
