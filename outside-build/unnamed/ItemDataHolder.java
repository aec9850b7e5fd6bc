/*
 * Getter and setter pair for the MenuEntry held by an implementation.
 */
package unnamed;

public interface ItemDataHolder {
    void setItemData(MenuEntry data);

    MenuEntry getItemData();
}
