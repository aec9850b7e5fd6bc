/*
 * Turns a raw scan from any supported scanner into a formatted event for a listener. handleScan
 * picks a parser from the scanner type's ordinal and parses the data into a barcode type with text
 * or raw data. It then checks that the field that type needs is present, formats the result and
 * sends a ScanEvent to the listener. Any exception along the way is logged through the tracing
 * manager with its stack trace and reported to the listener as an error, not thrown. The listener
 * may be null, in which case results and errors are dropped.
 */
package unnamed;

import com.ellavio.admission.barcode.BarcodeType;
import com.ellavio.admission.barcode.ScannerType;
import com.ellavio.admission.di.app_tracing.AppTracingManager;

import j$.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class BarcodeProcessor {
    public ScanListener listener;
    public final AppTracingManager tracker;

    public BarcodeProcessor(AppTracingManager appTracingManager) {
        // Fails at once with NullPointerException on a null manager, since errors are later logged
        // through it.
        appTracingManager.getClass();
        this.tracker = appTracingManager;
    }

    public final void handleScan(ScannerType scannerType, Object data) {
        try {
            int ordinal = scannerType.ordinal();
            ScanParser parser;
            // Scanner ordinals 0 to 5 each get their own parser. Any other ordinal throws, and the
            // catch below reports it.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                parser = new JobKey(11);
                            } else {
                                parser = new IndexedAction(19);
                            }
                        } else {
                            parser = new KindedCallback(20);
                        }
                    } else {
                        parser = new DataWedgeIntentParser();
                    }
                } else {
                    parser = new EcdsaVerifier(12);
                }
            } else {
                parser = new SwitchedHandler(10);
            }
            ScanResult result = parser.parse(data);
            BarcodeType barcodeType = result.type;
            String text = result.text;
            int typeOrdinal = barcodeType.ordinal();
            BarcodeFormatter formatter;
            // Barcode type 0 needs raw data, and types 1 and 2 need non-empty text. Missing data
            // throws IllegalArgumentException, which the catch turns into an onScanError call.
            if (typeOrdinal == 0) {
                if (result.rawData != null) {
                    formatter = new SwitchedHandler(8);
                } else {
                    throw new IllegalArgumentException(("Invalid barcode data for type " + barcodeType).toString());
                }
            } else if (typeOrdinal == 1) {
                if (text != null && text.length() != 0) {
                    formatter = new TokenStore(11);
                } else {
                    throw new IllegalArgumentException(("Invalid barcode data for type " + barcodeType).toString());
                }
            } else if (typeOrdinal == 2) {
                if (text != null && text.length() != 0) {
                    formatter = new SwitchedHandler(21);
                } else {
                    throw new IllegalArgumentException(("Invalid barcode data for type " + barcodeType).toString());
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            String formatted = formatter.format(result);
            Objects.toString(barcodeType);
            scannerType.toString();
            ScanEvent event = new ScanEvent(formatted, scannerType, barcodeType);
            ScanListener scanListener = this.listener;
            // With no listener, the formatted result is thrown away.
            if (scanListener != null) {
                scanListener.onScan(event);
            }
        } catch (Exception e) {
            // The logged message joins the exception message and the full stack trace text, with a
            // blank line between them.
            this.tracker.logEvent(11, "BarcodeProcessor.handleScan: " + e.getMessage() + "\n\n" + StackTraces.toText(e));
            e.getMessage();
            StackTraces.toText(e);
            ScanListener scanListener = this.listener;
            if (scanListener != null) {
                scanListener.onScanError(scannerType, e);
            }
        }
    }
}
