/*
 * Turns a DataWedge broadcast intent into a ScanResult, and lists running processes that share the
 * app's uid. parse reads the barcode string, takes raw bytes from the decode data list or else
 * encodes the string, then maps the label type to a BarcodeType. getSameUidProcesses filters
 * ActivityManager's running processes by uid and wraps each in a ProcessInfo. getCurrentProcess
 * looks for this pid in that list and otherwise builds a ProcessInfo from the platform's
 * process-name API.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ellavio.admission.barcode.BarcodeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class DataWedgeIntentParser implements IntentParser {

    public static final DataWedgeIntentParser INSTANCE = new DataWedgeIntentParser();

    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = (ActivityManager) (!(systemService instanceof ActivityManager) ? null : systemService);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        // A missing ActivityManager or a null process list becomes an empty list, so the method
        // then returns an empty list rather than null.
        Iterable allProcesses = CollectionMerger.toMutableList(runningAppProcesses == null ? EmptyList.INSTANCE : runningAppProcesses);
        Collection sameUid = new ArrayList();
        for (Object element : allProcesses) {
            if ((((ActivityManager.RunningAppProcessInfo) element).uid == uid ? 1 : 0) != 0) {
                sameUid.add(element);
            }
        }
        Iterable sameUidList = (List) sameUid;
        Collection result = new ArrayList(CollectionUtils.collectionSizeOrDefault(sameUidList, 10));
        for (Object item : sameUidList) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) item;
            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String processName2 = it.processName;
            if (processName2 == null) {
                ToastLogger.reportNull("Null processName");
                // One same-uid process without a name makes the whole method return null instead
                // of a partial list.
                return null;
            }
            builder.processName = processName2;
            builder.pid = it.pid;
            // each bit marks one field as set
            byte flags = (byte) (builder.setFlags | 1);
            builder.importance = it.importance;
            builder.setFlags = (byte) (flags | 2);
            // True only where the entry's name equals the processName from ApplicationInfo.
            builder.sameAsAppProcess = ObjectUtils.areEqual(processName2, processName);
            builder.setFlags |= 4;
            result.add(builder.build());
        }
        return (ArrayList) result;
    }

    public ProcessInfo getCurrentProcess(Context context) {
        String processName;
        int pid = android.os.Process.myPid();
        ArrayList sameUidProcesses = getSameUidProcesses(context);
        // A null list from getSameUidProcesses is read as empty, so the lookup falls through to
        // the fallback below.
        Iterator it = (sameUidProcesses == null ? new ArrayList() : sameUidProcesses).iterator();
        Object found = null;
        while (it.hasNext()) {
            Object element = it.next();
            if (((ProcessInfoBase) ((ProcessInfo) element)).pid == pid) {
                found = element;
                break;
            }
        }
        ProcessInfo current = (ProcessInfo) found;
        // No listed process has this pid. The name comes from Process.myProcessName above API 33,
        // from Application.getProcessName on 28 to 33 (null becomes an empty string), and is empty
        // below 28. Importance is 0 and sameAsAppProcess is false.
        if (current == null) {
            if (Build.VERSION.SDK_INT > 33) {
                processName = android.os.Process.myProcessName();
            } else if (Build.VERSION.SDK_INT >= 28) {
                String processName2 = Application.getProcessName();
                processName = processName2 == null ? "" : processName2;
            } else {
                processName = "";
            }
            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            builder.processName = processName;
            builder.pid = pid;
            byte flags = (byte) (builder.setFlags | 1);
            builder.importance = 0;
            builder.sameAsAppProcess = false;
            builder.setFlags = (byte) ((byte) (flags | 2) | 4);
            return builder.build();
        }
        return current;
    }

    @Override
    public ScanResult parse(Object o) {
        Intent intent = (Intent) o;
        List decodeData;
        byte[] bytes;
        String barcode = intent.getStringExtra("com.symbol.datawedge.data_string");
        // Without the data string, a result with null text and bytes, typed QR, is returned.
        if (barcode == null) {
            return new ScanResult(null, null, BarcodeType.QR);
        }
        String labelType = intent.getStringExtra("com.symbol.datawedge.label_type");
        if (!intent.hasExtra("com.symbol.datawedge.decode_data")) {
            bytes = barcode.getBytes(TextCharsets.DEFAULT);
        } else {
            // Both branches yield null for a value that is not a List.
            if (Build.VERSION.SDK_INT >= 33) {
                Serializable serializableExtra = intent.getSerializableExtra("com.symbol.datawedge.decode_data", ArrayList.class);
                decodeData = serializableExtra instanceof List ? (List) serializableExtra : null;
            } else {
                Serializable serializableExtra2 = intent.getSerializableExtra("com.symbol.datawedge.decode_data");
                decodeData = serializableExtra2 instanceof List ? (List) serializableExtra2 : null;
            }
            // Empty or unreadable decode data falls back to the string's bytes. Otherwise only the
            // first element is taken, as a byte array.
            if (decodeData == null || decodeData.isEmpty()) {
                bytes = barcode.getBytes(TextCharsets.DEFAULT);
            } else {
                bytes = (byte[]) CollectionMerger.first(decodeData);
            }
        }
        // A Codabar label that fails HexUtils.isValidCodabar ends up as QR, like any other or
        // missing label type.
        BarcodeType type = ObjectUtils.areEqual(labelType, "LABEL-TYPE-AZTEC") ? BarcodeType.AZTEC : (ObjectUtils.areEqual(labelType, "LABEL-TYPE-CODABAR") && HexUtils.isValidCodabar(barcode)) ? BarcodeType.CODABAR : BarcodeType.QR;
        return new ScanResult(barcode, bytes, type);
    }
}
