/*
 * Binder interface whose single method creates a barcode scanner handle from a wrapped context and
 * scanner options.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;

public interface BarcodeScannerService extends IInterface {
   BarcodeScannerHandle newBarcodeScanner(WrappedObject context, zzba options);
}
