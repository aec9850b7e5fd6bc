/*
 * Declares a single callback that receives an ItemViewHolder and its position.
 */
package unnamed;

public interface ItemCallback {
   void onResult(ItemViewHolder holder, int position);
}
