/*
 * ViewportHint subclass that changes only toString, which lists the four page-position fields
 * inherited from the superclass on separate lines, with margins trimmed by TextMargins.trimMargin.
 */
package unnamed;

public final class ViewportHintInitial extends ViewportHint {
    public ViewportHintInitial(int i, int i2, int i3, int i4) {
        super(i, i2, i3, i4);
    }

    public final String toString() {
        String str = TextMargins.trimMargin(
                "ViewportHint.Initial(\n            |    presentedItemsBefore=" + presentedItemsBefore + ",\n            |    presentedItemsAfter=" + presentedItemsAfter + ",\n            |    originalPageOffsetFirst=" + originalPageOffsetFirst + ",\n            |    originalPageOffsetLast=" + originalPageOffsetLast + "");
        return str;
    }
}
