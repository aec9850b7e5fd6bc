/*
 * Base for key managers with three shared slots whose meaning depends on the constructor used. In
 * one form they hold a key class, the first factory's primitive class and an unmodifiable map from
 * primitive class to factory. In the other form they hold a name table, a type table holder and an
 * element source. Subclasses supply the key format, key data, material type, type name, parsing
 * and validation. toString switches on kind and prints the simple class name and key format only
 * for kind 1.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public abstract class KeyTypeManager {
    // 0: built from primitive factories, 1: holds a name table, a type table and a source
    public final int kind;
    public final Object keyClass;
    public final Object primitiveClass;
    public final Object primitiveMap;

    public KeyTypeManager(Class keyClass, PrimitiveFactory[] factories) {
        this.kind = 0;
        this.keyClass = keyClass;
        Class<?> voidClass = Void.class;
        HashMap hashMap = new HashMap();
        // Each factory is keyed by its primitive class. A second factory for the same class logs a
        // failure naming that class and then throws, so construction stops.
        for (PrimitiveFactory factory : factories) {
            if (hashMap.containsKey(factory.primitiveClass)) {
                ErrorLogger.fail(ConfigUtils.appendClassName(factory.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                throw null;
            }
            hashMap.put(factory.primitiveClass, factory);
        }
        // With no factories the primary primitive class falls back to Void.class. Otherwise it is
        // the first factory's class, e.g. factories for A then B give A.
        this.primitiveClass = factories.length > 0 ? factories[0].primitiveClass : voidClass;
        this.primitiveMap = DesugarCollections.unmodifiableMap(hashMap);
    }

    /**
     * Defaults to not FIPS-compatible; subclasses can override this.
     */
    public TinkFipsUtil$AlgorithmFipsCompatibility getFipsCompatibility() {
        return TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
    }

    public abstract QualifiedName getKeyFormat();

    public abstract KeyProtoFactory getKeyData();

    public abstract KeyData$KeyMaterialType getKeyMaterialType();

    public abstract String getKeyTypeName();

    public abstract com.google.crypto.tink.shaded.protobuf.a parseKey(ByteString byteString) throws InvalidProtocolBufferException;

    public abstract void validateKey(com.google.crypto.tink.shaded.protobuf.a message) throws GeneralSecurityException;

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder(getClass().getSimpleName());
                sb.append(": ");
                sb.append(getKeyFormat());
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public KeyTypeManager(NameTable nameTable, TypeTableHolder typeTableHolder, ElementSource elementSource) {
        this.kind = 1;
        this.keyClass = nameTable;
        this.primitiveClass = typeTableHolder;
        this.primitiveMap = elementSource;
    }
}
