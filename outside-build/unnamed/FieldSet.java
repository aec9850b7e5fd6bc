/*
 * Holds field values keyed by FieldDescriptor in a SortedFieldMap, which keeps entries in an
 * indexed array plus an overflow map, so clone and isInitialized walk both parts in turn.
 * makeImmutable freezes message values in the array part and then the map itself, after which the
 * immutable flag makes later calls return at once. equals and hashCode depend only on the map's
 * contents.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhg;

import j$.util.DesugarCollections;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FieldSet {
    /**
     * A shared instance, frozen at creation by the int constructor.
     */
    public static final FieldSet EMPTY = new FieldSet(0);
    public final SortedFieldMap fields;
    /**
     * Set once makeImmutable has run; a FieldSet from the no-argument constructor starts with it
     * false.
     */
    public boolean immutable;

    /**
     * Creates an empty map and freezes it at once; the second makeImmutable call returns early
     * because the flag is already true.
     */
    public FieldSet(int i) {
        SortedFieldMap sortedFieldMap = new SortedFieldMap();
        this.fields = sortedFieldMap;
        makeImmutable();
        makeImmutable();
    }

    public static int computeFieldSize(FieldDescriptor fieldDescriptor, Object obj) {
        fieldDescriptor.getClass();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.i.a(0 << 3);
        if (zzhf.GROUP == null) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.h message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) obj;
            Charset charset = Encoding.DEFAULT_CHARSET;
        }
        zzhg intType = zzhg.INT;
        throw null;
    }

    public static boolean isEntryInitialized(Map.Entry entry) {
        ((FieldDescriptor) entry.getKey()).getClass();
        throw null;
    }

    public static final int computeEntrySize(Map.Entry entry) {
        FieldDescriptor fieldDescriptor = (FieldDescriptor) entry.getKey();
        entry.getValue();
        fieldDescriptor.getClass();
        throw null;
    }

    @Override
    public final FieldSet clone() {
        // Uses the no-argument constructor, so the copy starts mutable even when this set is
        // frozen, and entries are copied one by one through setField.
        FieldSet fieldSet = new FieldSet();
        SortedFieldMap fieldMap = this.fields;
        int entryCount = fieldMap.entryCount;
        for (int i = 0; i < entryCount; i++) {
            FieldMapEntry entry = fieldMap.getEntryAt(i);
            fieldSet.setField((FieldDescriptor) entry.key, entry.value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) fieldMap.getOverflowEntries()) {
            fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        return fieldSet;
    }

    public final Iterator entryIterator() {
        SortedFieldMap fieldMap = this.fields;
        // An empty map gets the shared empty iterator, without building an entry-set iterator.
        return fieldMap.isEmpty() ? Collections.emptyIterator() : ((SortedEntrySet) fieldMap.entrySet()).iterator();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Compares only the maps, so a frozen set and an unfrozen set with the same entries are
        // equal; hashCode uses the same map, which keeps the two consistent.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public final boolean isInitialized() {
        SortedFieldMap fieldMap = this.fields;
        // Array entries are checked before overflow entries, and the first failing entry ends the
        // scan with false; an empty set returns true.
        int entryCount = fieldMap.entryCount;
        for (int i = 0; i < entryCount; i++) {
            if (!isEntryInitialized(fieldMap.getEntryAt(i))) {
                return false;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) fieldMap.getOverflowEntries()) {
            if (!isEntryInitialized(entry)) {
                return false;
            }
        }
        return true;
    }

    public final void makeImmutable() {
        // Makes repeated calls cheap and keeps the maps from being wrapped twice.
        if (this.immutable) {
            return;
        }
        SortedFieldMap fieldMap = this.fields;
        int entryCount = fieldMap.entryCount;
        // Only the array part is walked here, so overflow values do not pass through this freezing
        // step.
        for (int i = 0; i < entryCount; i++) {
            Object value = fieldMap.getEntryAt(i).value;
            if (value instanceof com.google.android.gms.internal.mlkit_vision_barcode_bundled.k) {
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.k message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k) value;
                message.getClass();
                // The schema is looked up by the value's runtime class, and that nested message is
                // frozen before the map itself.
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.g();
            }
        }
        if (!fieldMap.immutable) {
            for (int j = 0; j < fieldMap.entryCount; j++) {
                ((FieldDescriptor) fieldMap.getEntryAt(j).key).getClass();
            }
            for (Map.Entry entry : (Set<Map.Entry>) fieldMap.getOverflowEntries()) {
                ((FieldDescriptor) entry.getKey()).getClass();
            }
        }
        if (!fieldMap.immutable) {
            // An empty map is replaced by the shared Collections.EMPTY_MAP and a non-empty one is
            // wrapped read-only, so later puts through these fields throw
            // UnsupportedOperationException.
            fieldMap.overflowMap = fieldMap.overflowMap.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(fieldMap.overflowMap);
            fieldMap.secondaryMap = fieldMap.secondaryMap.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(fieldMap.secondaryMap);
            // Set after both maps are wrapped, so the guard above skips this work on any later
            // call.
            fieldMap.immutable = true;
        }
        this.immutable = true;
    }

    public final void setField(FieldDescriptor fieldDescriptor, Object obj) {
        fieldDescriptor.getClass();
        Charset charset = Encoding.DEFAULT_CHARSET;
        obj.getClass();
        zzhf groupType = zzhf.GROUP;
        zzhg intType = zzhg.INT;
        throw null;
    }

    public final void verifyEntry(Map.Entry entry) {
        FieldDescriptor fieldDescriptor = (FieldDescriptor) entry.getKey();
        entry.getValue();
        fieldDescriptor.getClass();
        throw null;
    }

    /**
     * Mutable constructor: fields starts empty and immutable keeps its default of false.
     */
    public FieldSet() {
        this.fields = new SortedFieldMap();
    }
}
