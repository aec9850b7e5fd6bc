/*
 * Animates many unrelated targets through one android.util.Property subclass: the kind given at
 * construction picks a branch in both set() and get(). Kinds 0 to 4 move view edges from a PointF,
 * 5 to 11 write Float fractions into indicator delegates or a drawable, 12 moves a SwitchCompat
 * thumb, 13 sets a view's transition alpha, and any other kind sets its clip Rect. Kinds 0 and 1
 * share counters in BoundsTracker, so a view is laid out only once both corners have arrived.
 * Kinds 6 and 8 store a value that the next set() of kind 5 or 7 reads.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiProperty extends Property {
    /**
     * Fixed per instance; each branch casts obj and value to the types it expects, so passing the
     * wrong types fails with ClassCastException.
     */
    public final int kind;

    public MultiProperty(int i, Class cls, String str) {
        super(cls, str);
        this.kind = i;
    }

    @Override
    public final void set(final Object obj, final Object value) {
        switch (this.kind) {
            case 0:
                BoundsTracker bounds = (BoundsTracker) obj;
                final PointF topLeft = (PointF) value;
                bounds.getClass();
                // Math.round on a float rounds half up, so 10.5 becomes 11 and -10.5 becomes -10;
                // the rounded corner is stored even when it is not applied yet.
                final int left = Math.round(topLeft.x);
                bounds.left = left;
                final int top = Math.round(topLeft.y);
                bounds.top = top;
                // Each top-left write bumps this counter and each bottom-right write in case 1
                // bumps the other; counts of 1 and 0 wait, while 1 and 1 lay the view out with all
                // four stored edges.
                int topLeftCalls = bounds.topLeftCalls + 1;
                bounds.topLeftCalls = topLeftCalls;
                // Apply the bounds once both corners have been updated the same number of times
                if (topLeftCalls == bounds.bottomRightCalls) {
                    final View view = bounds.view;
                    ViewLayoutHelper.setLeftTopRightBottom(view, left, top, bounds.right, bounds.bottom);
                    // Both counters go back to zero after each layout, so the next pair is counted
                    // from scratch.
                    bounds.topLeftCalls = 0;
                    bounds.bottomRightCalls = 0;
                    return;
                }
                return;
            case 1:
                BoundsTracker bounds2 = (BoundsTracker) obj;
                final PointF bottomRight = (PointF) value;
                bounds2.getClass();
                final int right = Math.round(bottomRight.x);
                bounds2.right = right;
                final int bottom = Math.round(bottomRight.y);
                bounds2.bottom = bottom;
                int bottomRightCalls = bounds2.bottomRightCalls + 1;
                bounds2.bottomRightCalls = bottomRightCalls;
                // Mirror of case 0: whichever corner arrives second triggers the layout, taking
                // left and top from what case 0 stored.
                if (bounds2.topLeftCalls == bottomRightCalls) {
                    ViewLayoutHelper.setLeftTopRightBottom(bounds2.view, bounds2.left, bounds2.top, right, bottom);
                    bounds2.topLeftCalls = 0;
                    bounds2.bottomRightCalls = 0;
                    return;
                }
                return;
            case 2:
                View bottomRightView = (View) obj;
                PointF bottomRightPoint = (PointF) value;
                int viewLeft = bottomRightView.getLeft();
                int viewTop = bottomRightView.getTop();
                // Keeps the view's current left and top and moves only the bottom-right corner, so
                // the view is resized rather than moved.
                ViewLayoutHelper.setLeftTopRightBottom(bottomRightView, viewLeft, viewTop, Math.round(bottomRightPoint.x), Math.round(bottomRightPoint.y));
                return;
            case 3:
                View topLeftView = (View) obj;
                PointF topLeftPoint = (PointF) value;
                // Keeps right and bottom and moves the top-left corner, resizing the view from
                // that side.
                ViewLayoutHelper.setLeftTopRightBottom(topLeftView, Math.round(topLeftPoint.x), Math.round(topLeftPoint.y), topLeftView.getRight(), topLeftView.getBottom());
                return;
            case 4:
                View movedView = (View) obj;
                PointF position = (PointF) value;
                int newLeft = Math.round(position.x);
                int newTop = Math.round(position.y);
                // Moves the view without resizing it: a 100 by 40 view given (12.4, 7.6) gets left
                // 12, top 8, right 112 and bottom 48.
                ViewLayoutHelper.setLeftTopRightBottom(movedView, newLeft, newTop, movedView.getWidth() + newLeft, movedView.getHeight() + newTop);
                return;
            case 5:
                SpinnerView spinnerView = (SpinnerView) obj;
                float fraction = ((Float) value).floatValue();
                // Written first because the head position below reads the field back, and get()
                // returns it for kind 5.
                spinnerView.animationFraction = fraction;
                // The cast truncates: fraction 0.5 gives playtime 2700, and 0.9999 gives 5399.
                int playtime = (int) (5400.0f * fraction);
                AnimationInterpolator animationInterpolator = spinnerView.interpolator;
                ArrayList segments = (ArrayList) spinnerView.segments;
                IndicatorSegment segment = (IndicatorSegment) segments.get(0);
                // Starts the first segment as a span 20 wide that ends at fraction times 1520,
                // e.g. 0.5 gives start 740 and end 760, before the four steps add their growth.
                float head = spinnerView.animationFraction * 1520.0f;
                segment.startFraction = head - 20.0f;
                segment.endFraction = head;
                // Each of the four steps adds 250 times its interpolated progress to the end, and
                // separately to the start, reading END_DELAYS and START_DELAYS by step index with
                // a span of 667.
                for (int step = 0; step < 4; step++) {
                    int endDelay = SpinnerView.END_DELAYS[step];
                    float endProgress = TimingUtils.getFractionInRange(playtime, endDelay, 667);
                    float end = segment.endFraction;
                    segment.endFraction = (250.0f * animationInterpolator.getInterpolation(endProgress)) + end;
                    float startProgress = TimingUtils.getFractionInRange(playtime, SpinnerView.START_DELAYS[step], 667);
                    float start = segment.startFraction;
                    segment.startFraction = (animationInterpolator.getInterpolation(startProgress) * 250.0f) + start;
                }
                float startDegrees = segment.startFraction;
                float endDegrees = segment.endFraction;
                float completeEnd = spinnerView.completeEndFraction;
                // Both values are read before either is overwritten; the start is pulled toward
                // the end by completeEndFraction, then both are divided by 360. For example, start
                // 100, end 280 and completeEndFraction 0.5 give (180 × 0.5 + 100) / 360 ≈ 0.528
                // and 280 / 360 ≈ 0.778, while 1 makes the start equal the end.
                segment.startFraction = (((endDegrees - startDegrees) * completeEnd) + startDegrees) / 360.0f;
                segment.endFraction = endDegrees / 360.0f;
                // The first fade step whose progress is strictly between 0 and 1 blends color
                // colorIndex plus step toward the next, wrapping with the modulo; with four
                // colors, colorIndex 2 and step 3, it blends colors[1] into colors[2]. If no step
                // is in range, the segment keeps its previous color.
                for (int fadeStep = 0; fadeStep < 4; fadeStep++) {
                    float fadeProgress = TimingUtils.getFractionInRange(playtime, SpinnerView.COLOR_FADE_DELAYS[fadeStep], 333);
                    if (fadeProgress > 0.0f && fadeProgress < 1.0f) {
                        int colorIndex = fadeStep + spinnerView.colorIndex;
                        int[] colors = spinnerView.spec.indicatorColors;
                        int color = ArgbBlender.evaluate(animationInterpolator.getInterpolation(fadeProgress), colors[colorIndex % colors.length], colors[(colorIndex + 1) % colors.length]);
                        ((IndicatorSegment) segments.get(0)).color = color;
                        break;
                    }
                }
                ((Animated) spinnerView.drawable).invalidateSelf();
                return;
            // Only stores the value; it takes effect on the next set of kind 5, which reads it
            // when placing the start.
            case 6:
                ((SpinnerView) obj).completeEndFraction = ((Float) value).floatValue();
                return;
            case 7:
                RetreatSpinner retreatSpinner = (RetreatSpinner) obj;
                float retreatFraction = ((Float) value).floatValue();
                retreatSpinner.animationFraction = retreatFraction;
                // Truncating cast again: fraction 0.25 gives playtime 1500 and a base rotation of
                // 270 before the per-step additions.
                int retreatPlaytime = (int) (retreatFraction * 6000.0f);
                TimeInterpolator timeInterpolator = retreatSpinner.interpolator;
                ArrayList retreatSegments = (ArrayList) retreatSpinner.segments;
                IndicatorSegment retreatSegment = (IndicatorSegment) retreatSegments.get(0);
                float baseRotation = retreatSpinner.animationFraction * 1080.0f;
                float stepRotation = 0.0f;
                // Each entry of STEP_DELAYS adds 90 times its interpolated progress, over a span
                // of 500, to the rotation.
                for (int delay : RetreatSpinner.STEP_DELAYS) {
                    stepRotation += timeInterpolator.getInterpolation(TimingUtils.getFractionInRange(retreatPlaytime, delay, 500)) * 90.0f;
                }
                retreatSegment.rotationDegrees = baseRotation + stepRotation;
                // The interpolated progress for delay 3000 is subtracted from that for delay 0,
                // both with span 3000, and the difference is passed with the two
                // END_FRACTION_RANGE values to LerpUtils.lerp.
                float interpolation = timeInterpolator.getInterpolation(TimingUtils.getFractionInRange(retreatPlaytime, 0, 3000)) - timeInterpolator.getInterpolation(TimingUtils.getFractionInRange(retreatPlaytime, 3000, 3000));
                retreatSegment.startFraction = 0.0f;
                float[] endRange = RetreatSpinner.END_FRACTION_RANGE;
                retreatSegment.endFraction = LerpUtils.lerp(endRange[0], endRange[1], interpolation);
                float retreatCompleteEnd = retreatSpinner.completeEndFraction;
                // A positive completeEndFraction scales the end by 1 minus itself, e.g. end 0.6
                // with 0.25 becomes 0.45; zero or negative values leave it as it is.
                if (retreatCompleteEnd > 0.0f) {
                    retreatSegment.endFraction *= 1.0f - retreatCompleteEnd;
                }
                int retreatStep = 0;
                // Unlike kind 5, this test includes 0 and 1 and uses a span of 100; again the
                // first matching step wins and later steps are skipped.
                while (retreatStep < RetreatSpinner.STEP_DELAYS.length) {
                    int[] stepDelays = RetreatSpinner.STEP_DELAYS;
                    float retreatFadeProgress = TimingUtils.getFractionInRange(retreatPlaytime, stepDelays[retreatStep], 100);
                    if (retreatFadeProgress >= 0.0f && retreatFadeProgress <= 1.0f) {
                        int retreatColorIndex = retreatStep + retreatSpinner.colorIndex;
                        int[] retreatColors = retreatSpinner.spec.indicatorColors;
                        int retreatColor = ArgbBlender.evaluate(timeInterpolator.getInterpolation(retreatFadeProgress), retreatColors[retreatColorIndex % retreatColors.length], retreatColors[(retreatColorIndex + 1) % retreatColors.length]);
                        ((IndicatorSegment) retreatSegments.get(0)).color = retreatColor;
                        break;
                    }
                    retreatStep++;
                }
                ((Animated) retreatSpinner.drawable).invalidateSelf();
                return;
            // Stored only; kind 7 reads it on its next set to shrink the segment end.
            case 8:
                ((RetreatSpinner) obj).completeEndFraction = ((Float) value).floatValue();
                return;
            case 9:
                GrowingDrawable growingDrawable = (GrowingDrawable) obj;
                float growFraction = ((Float) value).floatValue();
                // Skips both the write and invalidateSelf when the fraction is unchanged, so
                // repeated equal values cause no redraw request.
                if (growingDrawable.growFraction != growFraction) {
                    growingDrawable.growFraction = growFraction;
                    growingDrawable.invalidateSelf();
                    return;
                }
                return;
            case 10:
                ContiguousLinearDelegate contiguous = (ContiguousLinearDelegate) obj;
                float contiguousFraction = ((Float) value).floatValue();
                contiguous.animationFraction = contiguousFraction;
                // Fraction 1 gives playtime 333, and 0.5 gives 166 after truncation.
                int contiguousPlaytime = (int) (333.0f * contiguousFraction);
                // Needs at least three segments, which tile the range as [0, first], [first,
                // second] and [second, 1] because each split point is written as one segment's end
                // and the next one's start.
                ArrayList contiguousSegments = (ArrayList) contiguous.segments;
                ((IndicatorSegment) contiguousSegments.get(0)).startFraction = 0.0f;
                float progress = TimingUtils.getFractionInRange(contiguousPlaytime, 0, 667);
                float firstSplit = contiguous.interpolator.getInterpolation(progress);
                ((IndicatorSegment) contiguousSegments.get(0)).endFraction = firstSplit;
                ((IndicatorSegment) contiguousSegments.get(1)).startFraction = firstSplit;
                float secondSplit = contiguous.interpolator.getInterpolation(0.49925038f + progress);
                ((IndicatorSegment) contiguousSegments.get(1)).endFraction = secondSplit;
                ((IndicatorSegment) contiguousSegments.get(2)).startFraction = secondSplit;
                ((IndicatorSegment) contiguousSegments.get(2)).endFraction = 1.0f;
                // When colorDirty is set and the middle segment ends short of 1, colors shift one
                // segment along, and segment 0 takes the spec color at colorIndex. Segment 2 is
                // copied from 1 before 1 is copied from 0, so no color is overwritten before it
                // moves. Clearing the flag limits this to one shift per dirty mark.
                if (contiguous.colorDirty && ((IndicatorSegment) contiguousSegments.get(1)).endFraction < 1.0f) {
                    ((IndicatorSegment) contiguousSegments.get(2)).color = ((IndicatorSegment) contiguousSegments.get(1)).color;
                    ((IndicatorSegment) contiguousSegments.get(1)).color = ((IndicatorSegment) contiguousSegments.get(0)).color;
                    ((IndicatorSegment) contiguousSegments.get(0)).color = contiguous.spec.indicatorColors[contiguous.colorIndex];
                    contiguous.colorDirty = false;
                }
                ((Animated) contiguous.drawable).invalidateSelf();
                return;
            case 11:
                DisjointLinearDelegate disjoint = (DisjointLinearDelegate) obj;
                float disjointFraction = ((Float) value).floatValue();
                disjoint.animationFraction = disjointFraction;
                int disjointPlaytime = (int) (disjointFraction * 1800.0f);
                Interpolator[] interpolatorArr = disjoint.interpolators;
                ArrayList disjointSegments = (ArrayList) disjoint.segments;
                int index = 0;
                while (index < disjointSegments.size()) {
                    IndicatorSegment disjointSegment = (IndicatorSegment) disjointSegments.get(index);
                    int[] delays = DisjointLinearDelegate.DELAYS;
                    // Segment i reads entries 2i and 2i+1 of DELAYS, DURATIONS and interpolators
                    // for its start and end, so those arrays need two entries per segment; segment
                    // 1 uses index 2 and index 3.
                    int pairIndex = index * 2;
                    float segmentStartProgress = TimingUtils.getFractionInRange(disjointPlaytime, delays[pairIndex], DisjointLinearDelegate.DURATIONS[pairIndex]);
                    // Clamping keeps both ends between 0 and 1 even when an interpolator
                    // overshoots.
                    disjointSegment.startFraction = RangeUtils.clamp(interpolatorArr[pairIndex].getInterpolation(segmentStartProgress), 0.0f, 1.0f);
                    float segmentEndProgress = TimingUtils.getFractionInRange(disjointPlaytime, delays[pairIndex + 1], DisjointLinearDelegate.DURATIONS[pairIndex + 1]);
                    disjointSegment.endFraction = RangeUtils.clamp(interpolatorArr[pairIndex + 1].getInterpolation(segmentEndProgress), 0.0f, 1.0f);
                    index++;
                }
                // Unlike kind 10, every segment gets the same spec color at colorIndex, once per
                // dirty mark.
                if (disjoint.colorDirty) {
                    Iterator it = disjointSegments.iterator();
                    while (it.hasNext()) {
                        ((IndicatorSegment) it.next()).color = disjoint.spec.indicatorColors[disjoint.colorIndex];
                    }
                    disjoint.colorDirty = false;
                }
                ((Animated) disjoint.drawable).invalidateSelf();
                return;
            case 12:
                ((SwitchCompat) obj).setThumbPosition(((Float) value).floatValue());
                return;
            case 13:
                View alphaView = (View) obj;
                float alpha = ((Float) value).floatValue();
                ViewLayoutHelper.impl.setTransitionAlpha(alphaView, alpha);
                return;
            default:
                ((View) obj).setClipBounds((Rect) value);
                return;
        }
    }

    @Override
    public final Object get(Object obj) {
        // Kinds 0 to 4 have no readable value and return null.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return Float.valueOf(((SpinnerView) obj).animationFraction);
            case 6:
                return Float.valueOf(((SpinnerView) obj).completeEndFraction);
            case 7:
                return Float.valueOf(((RetreatSpinner) obj).animationFraction);
            case 8:
                return Float.valueOf(((RetreatSpinner) obj).completeEndFraction);
            case 9:
                return Float.valueOf(((GrowingDrawable) obj).getGrowFraction());
            case 10:
                return Float.valueOf(((ContiguousLinearDelegate) obj).animationFraction);
            case 11:
                return Float.valueOf(((DisjointLinearDelegate) obj).animationFraction);
            case 12:
                return Float.valueOf(((SwitchCompat) obj).F);
            case 13:
                return Float.valueOf(ViewLayoutHelper.impl.getTransitionAlpha((View) obj));
            default:
                return ((View) obj).getClipBounds();
        }
    }
}
