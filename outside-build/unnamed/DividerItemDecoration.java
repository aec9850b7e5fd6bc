/*
 * Decorates a RecyclerView in one of two modes, chosen by which constructor runs and stored in
 * kind. Mode 0 reads the theme's list divider drawable, reserves its intrinsic height below each
 * item in a and paints it along each child's bottom edge in b. Mode 1 holds a paint and an empty
 * unmodifiable list in the same two untyped fields, and its c draws one line per list entry along
 * the carousel's start-to-end span. Each method casts bounds and divider to the types its own mode
 * stored, so a mode must only reach the branches built for it.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chuckerteam.chucker.internal.ui.MainActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.ellavio.admission.R;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class DividerItemDecoration extends ju2 {
    /**
     * Attribute set passed to obtainStyledAttributes; index 0 of the result is the divider
     * drawable.
     */
    public static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};
    /**
     * A Rect reused for every child in mode 0, or a List of sr1 entries in mode 1; each cast below
     * must match kind.
     */
    public final Object bounds;
    /**
     * A Drawable, possibly null, in mode 0, or a Paint in mode 1.
     */
    public final Object divider;
    /**
     * 0 for the activity constructor and 1 for the no-argument one; selects the switch branch in
     * a, b and c.
     */
    public final int kind;

    /**
     * Mode 1 setup: a paint with a 5-pixel stroke and an empty list that c iterates.
     */
    public DividerItemDecoration() {
        this.kind = 1;
        this.divider = new Paint();
        this.bounds = DesugarCollections.unmodifiableList(new ArrayList<>());
        ((Paint) this.divider).setStrokeWidth(5.0f);
        ((Paint) this.divider).setColor(-65281);
    }

    /**
     * Item offsets: mode 0 leaves room under each item equal to the divider's intrinsic height, or
     * none when the theme has no divider; other modes defer to the superclass.
     */
    @Override
    public void a(Rect rect, View view, RecyclerView recyclerView, vu2 state) {
        switch (this.kind) {
            case 0:
                {
                    Drawable divider = (Drawable) this.divider;
                    if (divider == null) {
                        rect.set(0, 0, 0, 0);
                        return;
                    } else {
                        // Example: a 2-pixel divider gives rect (0, 0, 0, 2), pushing the next
                        // item down by 2 pixels.
                        rect.set(0, 0, 0, divider.getIntrinsicHeight());
                        return;
                    }
                }
            default:
                super.a(rect, view, recyclerView, state);
                return;
        }
    }

    /**
     * Draws beneath the items in mode 0 only; other modes draw nothing here.
     */
    @Override
    public void b(Canvas canvas, RecyclerView recyclerView) {
        switch (this.kind) {
            case 0:
                {
                    int left = 0;
                    // Nothing is drawn without a layout manager or a themed divider.
                    if (recyclerView.getLayoutManager() == null || this.divider == null) {
                        return;
                    }
                    Drawable divider = (Drawable) this.divider;
                    int width = 0;
                    Rect rect = (Rect) this.bounds;
                    // Paired with the restore after the loop, so the clip set below does not
                    // affect later drawing on this canvas.
                    canvas.save();
                    // When the list clips to its padding, dividers span only the padded width and
                    // are clipped to the padded area; otherwise they run from 0 to the full width.
                    if (recyclerView.getClipToPadding()) {
                        left = recyclerView.getPaddingLeft();
                        width = recyclerView.getWidth() - recyclerView.getPaddingRight();
                        canvas.clipRect(left, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                    } else {
                        width = recyclerView.getWidth();
                    }
                    int childCount = recyclerView.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View childAt = recyclerView.getChildAt(childIndex);
                        // Fills the shared rect with the child's decorated bounds, overwriting the
                        // previous child's values.
                        RecyclerView.J(rect, childAt);
                        // Adding translationY keeps the divider with an item while it animates.
                        // Example: bottom 200, translation 10.4 and a 2-pixel divider give bounds
                        // from 208 to 210.
                        int bottom = rect.bottom + Math.round(childAt.getTranslationY());
                        int top = bottom - divider.getIntrinsicHeight();
                        divider.setBounds(left, top, width, bottom);
                        divider.draw(canvas);
                    }
                    canvas.restore();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Draws over the items in mode 1, one line per entry in bounds, vertical when C0 on the
     * carousel layout manager is true and horizontal otherwise.
     */
    @Override
    public void c(Canvas canvas, RecyclerView recyclerView) {
        float start;
        float end;
        switch (this.kind) {
            case 1:
                Paint paint = (Paint) this.divider;
                // Stroke width comes from a dimension resource on every draw, replacing the
                // 5-pixel width set in the constructor.
                paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
                for (sr1 keyline : (List<sr1>) this.bounds) {
                    // Throws NullPointerException for a null entry.
                    keyline.getClass();
                    // The color comes from l40.c with a fraction of 0 between two fixed colors;
                    // the entry's own data does not feed into it.
                    paint.setColor(l40.c(0.0f, -65281, -16776961));
                    if (((CarouselLayoutManager) recyclerView.getLayoutManager()).C0()) {
                        cz startHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                        // The helper's b field picks between two coordinate rules for where the
                        // line starts and ends.
                        switch (startHelper.b) {
                            case 0:
                                start = 0.0f;
                                break;
                            default:
                                start = startHelper.c.G();
                                break;
                        }
                        cz endHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                        switch (endHelper.b) {
                            case 0:
                                end = endHelper.c.o;
                                break;
                            default:
                                lu2 layoutManager = endHelper.c;
                                end = layoutManager.o - layoutManager.D();
                                break;
                        }
                        // Vertical line along x = 0.
                        canvas.drawLine(0.0f, start, 0.0f, end, paint);
                    } else {
                        // Horizontal branch: start and end are taken along the x axis, with the
                        // line drawn at y = 0.
                        cz startHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                        switch (startHelper.b) {
                            case 0:
                                start = startHelper.c.E();
                                break;
                            default:
                                start = 0.0f;
                                break;
                        }
                        cz endHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                        switch (endHelper.b) {
                            case 0:
                                lu2 layoutManager = endHelper.c;
                                end = layoutManager.n - layoutManager.F();
                                break;
                            default:
                                end = endHelper.c.n;
                                break;
                        }
                        canvas.drawLine(start, 0.0f, end, 0.0f, paint);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Mode 0 setup: the divider stays null when the theme defines no list divider, and a and b
     * then reserve and draw nothing.
     */
    public DividerItemDecoration(MainActivity activity) {
        this.kind = 0;
        this.bounds = new Rect();
        TypedArray attributes = activity.obtainStyledAttributes(DIVIDER_ATTRS);
        this.divider = attributes.getDrawable(0);
        // The TypedArray returns to the system for reuse and must not be read after this.
        attributes.recycle();
    }
}
