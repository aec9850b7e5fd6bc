/*
 * Draws the inherited shape everywhere except inside clipParams.rect, and does a plain draw when
 * that rectangle is empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClipOutDrawable extends BaseDrawable {
    @Override
    public final void drawShape(Canvas canvas) {
        if (this.clipParams.rect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        canvas.save();
        // clipOutRect exists only from API 26, so older releases get the same exclusion through
        // the DIFFERENCE region op.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(this.clipParams.rect);
        } else {
            canvas.clipRect(this.clipParams.rect, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas);
        canvas.restore();
    }

    public ClipOutDrawable(ElevationState elevationState) {
        super(elevationState);
    }
}
