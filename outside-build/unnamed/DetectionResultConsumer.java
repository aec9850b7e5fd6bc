/*
 * Completion listener for a barcode detection task. On success it forwards the first detected
 * code, if there is one, to the scan state's result receiver. In every case it then clears the
 * busy flag and closes the frame.
 */
package unnamed;

import com.ellavio.admission.googlevision.BarcodeResultReceiver;

import java.util.List;

public final class DetectionResultConsumer implements TaskCompleteListener {
    public final FrameResource closeable;
    public final ScanState holder;

    public DetectionResultConsumer(ScanState scanState, FrameResource frame) {
        this.holder = scanState;
        this.closeable = frame;
    }

    @Override
    public final void onComplete(TaskOutcome outcome) {
        if (outcome.isSuccessful()) {
            List list = (List) outcome.getResult();
            // Fails fast with a NullPointerException if a successful task yields a null list.
            list.getClass();
            DetectedCode code = (DetectedCode) CollectionHelpers.firstOrNull(list);
            if (code != null) {
                ((BarcodeResultReceiver) this.holder.resultReceiver).onBarcode(code);
            }
        }
        // This runs after failures and empty results too, so the busy flag never stays set after a
        // task ends.
        this.holder.busy = false;
        this.closeable.close();
    }
}
