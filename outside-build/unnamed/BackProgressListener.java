/*
 * Callback interface receiving swipe enablement, swipe activity changes and back-event data.
 */
package unnamed;

public interface BackProgressListener {
    void onSwipeEnabled(boolean enabled);
    void onSwipeActive(boolean active);
    void onBackEvent(BackEventData backEventData);
}
