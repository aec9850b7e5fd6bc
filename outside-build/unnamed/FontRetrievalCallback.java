/*
 * Font-load callback whose kind selects the target. For kind 0 the target is a Chip: when a font
 * arrives, its text is set again and it is relaid out and redrawn. For other kinds the target is a
 * text width helper: the callback marks its width dirty and notifies the text size listener it
 * references, if that listener is still present. Failures are ignored for kind 0.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontRetrievalCallback extends FontLoadCallback {
    public final int kind;
    public final Object target;

    public FontRetrievalCallback(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    private final void reportFailure(int i) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                TextWidthHelper helper = (TextWidthHelper) this.target;
                helper.widthDirty = true;
                // If the reference yields null, only the dirty flag is set and nobody is notified.
                TextSizeChangeListener listener = (TextSizeChangeListener) helper.delegateRef.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContentDrawable drawable = chip.e;
                // Uses the drawable's text when its drawText flag is set, otherwise the chip's
                // current text; either way setText runs again before layout is requested.
                chip.setText(drawable.drawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A true z leaves the helper untouched; only a false z marks the width dirty and
                // notifies.
                if (!z) {
                    TextWidthHelper helper = (TextWidthHelper) this.target;
                    helper.widthDirty = true;
                    TextSizeChangeListener listener = (TextSizeChangeListener) helper.delegateRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
