/*
 * Contract for a popup that can be shown, dismissed and checked for visibility, and that exposes
 * its PopupListView.
 */
package unnamed;

public interface PopupHost {

   boolean isShowing();

   void dismiss();

   void show();

   PopupListView getDelegate();
}
