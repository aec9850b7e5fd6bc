/*
 * Builds a path as two ordered lists: pathOps holds drawing steps that drawTo replays into an
 * android Path, and segmentOps holds segments in which each line is preceded by an arc that turns
 * from the previous heading.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {
    public float currentAngle;
    public float lastX;
    public float lastY;
    public Object pathOps;
    public Object segmentOps;
    public float startAngle;
    public float totalSweep;

    public ArcPathBuilder() {
        this.pathOps = new ArrayList();
        this.segmentOps = new ArrayList();
        reset(0.0f, 270.0f, 0.0f);
    }

    /**
     * The first argument sets both startAngle and lastY, and the second sets currentAngle;
     * reset(0, 270, 0) leaves the last point at (0, 0), currentAngle at 270 and totalSweep at 270.
     */
    public void reset(float startAngle, float startX, float startY) {
        this.startAngle = startAngle;
        this.lastX = 0.0f;
        this.lastY = startAngle;
        this.currentAngle = startX;
        this.totalSweep = (startX + startY) % 360.0f;
        ((ArrayList) this.pathOps).clear();
        ((ArrayList) this.segmentOps).clear();
    }

    public void rotateTo(float endAngle) {
        if (this.currentAngle == endAngle) {
            return;
        }
        // Sweep in degrees: turning from 270 to 0 gives (0 - 270 + 360) % 360 = 90, which is
        // recorded; turning from 0 to 270 gives 270, which is over 180, so nothing is recorded and
        // currentAngle stays.
        float sweep = (endAngle - this.currentAngle + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        ArcOp rotate = new ArcOp(this.lastX, this.lastY, this.lastX, this.lastY);
        rotate.startAngle = this.currentAngle;
        rotate.sweepAngle = sweep;
        ((ArrayList) this.segmentOps).add(new ArcSegment(rotate));
        this.currentAngle = endAngle;
    }

    public void drawTo(Matrix matrix, Path path) {
        ArrayList arrayList = (ArrayList) this.pathOps;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathStep) arrayList.get(i)).applyTo(matrix, path);
        }
    }

    public void lineTo(float startX, float startY) {
        LineOp line = new LineOp();
        line.x = startX;
        line.y = startY;
        ((ArrayList) this.pathOps).add(line);
        LinearGradientSegment lineSegment = new LinearGradientSegment(line, this.lastX, this.lastY);
        float angle = lineSegment.getAngle() + 270.0f;
        float angle2 = 270.0f + lineSegment.getAngle();
        // The turn is added before the line segment and before lastX and lastY move, so the arc
        // sits at the previous point; currentAngle then takes the line's heading even when
        // rotateTo skipped the turn.
        rotateTo(angle);
        ((ArrayList) this.segmentOps).add(lineSegment);
        this.currentAngle = angle2;
        this.lastX = startX;
        this.lastY = startY;
    }

    /**
     * Unlike the no-argument constructor, this one does not call reset, so all angles and the last
     * point stay at 0.
     */
    public ArcPathBuilder(int capacity) {
        this.pathOps = new ArrayList();
        this.segmentOps = new ArrayList();
    }
}
