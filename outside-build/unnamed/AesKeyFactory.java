/*
 * Turns serialized AES key records into key objects and turns CMAC keys into primitives, with the
 * key type chosen by the variant given at construction. parseParameters checks the record's type
 * URL and parses the protobuf payload with an empty extension registry. It accepts only version 0,
 * checks the sizes, maps the output prefix type to a variant, and then builds the parameters and a
 * key that carries the secret bytes and the record's id requirement. A wrong type URL or an
 * unreadable payload is reported and yields null, while a bad version or size throws.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.abt.component.AbtRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.spongycastle.crypto.OutputLengthException;

public final class AesKeyFactory implements w50, km2, KeyTypeSpec {
    /**
     * Chooses the key type that parseParameters handles: 26 for AES-CMAC, 27 for AES-EAX, and any
     * other value for AES-GCM.
     */
    public final int variant;

    public AesKeyFactory(int variant) {
        this.variant = variant;
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Appends first and then second to the caller's builder and throws with the combined text, so
     * any text already in the builder starts the message; it never returns normally.
     */
    public static void throwIllegalState(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwOutputLength(String message) {
        throw new OutputLengthException(message);
    }

    @Override
    public Object createPrimitive(ParsedKey parsedKey) {
        // The cast throws ClassCastException for any key that is not a CmacKey.
        CmacKey cmacKey = (CmacKey) parsedKey;
        CmacPrimitive cmacPrimitive = new CmacPrimitive(cmacKey);
        // The primitive is built before this check but is returned only when the FIPS
        // compatibility check passes; otherwise the message is reported and the caller gets null
        // rather than an exception.
        if (TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            return cmacPrimitive;
        }
        Logger3.report("Can not use AES-CMAC in FIPS-mode.");
        return null;
    }

    @Override
    public ParsedKey parseParameters(SerializedKey serializedKey) throws GeneralSecurityException {
        SuspendedMarker eaxVariant;
        GcmVariant gcmVariant;
        switch (this.variant) {
            case 26:
                ProtoSerializedKey cmacSerialization = (ProtoSerializedKey) serializedKey;
                if (!cmacSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    ErrorLogger.report("Wrong type URL in call to AesCmacParameters.parseParameters");
                    // A mismatched type URL is only reported; break leaves the switch and the
                    // method returns null.
                    break;
                } else {
                    try {
                        // An unreadable payload raises InvalidProtocolBufferException, which is
                        // caught below and turned into a reported message and a null result.
                        AesCmacKeyProto cmacProto = AesCmacKeyProto.parseFrom(cmacSerialization.value, ExtensionRegistryProvider.emptyRegistry());
                        if (cmacProto.getVersion() == 0) {
                            // Starts a parameters builder with the tag size unset and the default
                            // variant, then sets the key size from the length of the raw key
                            // bytes.
                            CardData parametersBuilder = new CardData(7);
                            parametersBuilder.primaryValue = null;
                            parametersBuilder.secondaryValue = null;
                            parametersBuilder.tertiaryValue = CmacVariant.DEFAULT;
                            parametersBuilder.setKeySize(cmacProto.getKeyValue().size());
                            int tagSize = cmacProto.getParams().getTagSize();
                            // Tag sizes from 10 through 16 bytes inclusive pass; 9 or 17 throws.
                            if (tagSize < 10 || 16 < tagSize) {
                                throw new GeneralSecurityException(TextUtil.withPrefix(tagSize, "Invalid tag size for AesCmacParameters: "));
                            }
                            parametersBuilder.secondaryValue = tagSize;
                            // Replaces the default variant set above with one derived from the
                            // serialized output prefix type.
                            parametersBuilder.tertiaryValue = CmacVariantMapper.fromOutputPrefixType(cmacSerialization.outputPrefixType);
                            CmacParameters cmacParameters = parametersBuilder.buildCmacParameters();
                            // The key builder's three slots take the parameters, the secret bytes
                            // wrapped as key material, and the id requirement from the serialized
                            // record.
                            CardData keyBuilder = new CardData(6);
                            keyBuilder.secondaryValue = null;
                            keyBuilder.tertiaryValue = null;
                            keyBuilder.primaryValue = cmacParameters;
                            keyBuilder.secondaryValue = new SecretKeyMaterial(ByteSequence.copyOf(cmacProto.getKeyValue().toBytes()));
                            keyBuilder.tertiaryValue = cmacSerialization.idRequirement;
                            return keyBuilder.buildCmacKey();
                        }
                        // Thrown inside the try but not caught, because neither caught type covers
                        // GeneralSecurityException, so a non-zero version reaches the caller.
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                        Logger3.report("Parsing AesCmacKey failed");
                        break;
                    }
                }
            case 27:
                ProtoSerializedKey eaxSerialization = (ProtoSerializedKey) serializedKey;
                if (eaxSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        AesEaxKeyProto eaxProto = AesEaxKeyProto.parseFrom(eaxSerialization.value, ExtensionRegistryProvider.emptyRegistry());
                        if (eaxProto.getVersion() == 0) {
                            eaxVariant = SuspendedMarker.NO_PREFIX;
                            int keySize = eaxProto.getKeyValue().size();
                            // Only AES key lengths of 16, 24 or 32 bytes are accepted; a 20-byte
                            // key throws InvalidAlgorithmParameterException, a subclass of
                            // GeneralSecurityException.
                            if (keySize == 16 || keySize == 24 || keySize == 32) {
                                int ivSize = eaxProto.getParams().getIvSize();
                                if (ivSize == 12 || ivSize == 16) {
                                    // Maps the prefix type by ordinal: 1 gives TINK, 2 and 4 give
                                    // CRUNCHY, 3 keeps NO_PREFIX, and any other ordinal, including
                                    // 0, throws with the type's wire number.
                                    int ordinal = eaxSerialization.outputPrefixType.ordinal();
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                if (ordinal == 4) {
                                                    eaxVariant = SuspendedMarker.CRUNCHY;
                                                } else {
                                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + eaxSerialization.outputPrefixType.getNumber());
                                                }
                                            }
                                        } else {
                                            eaxVariant = SuspendedMarker.CRUNCHY;
                                        }
                                    } else {
                                        eaxVariant = SuspendedMarker.TINK;
                                    }
                                    // The tag size is fixed at 16 bytes; only the key size and the
                                    // IV size come from the record.
                                    EaxParameters eaxParameters = new EaxParameters(keySize, ivSize, 16, eaxVariant);
                                    CardData keyBuilder = new CardData(8);
                                    keyBuilder.secondaryValue = null;
                                    keyBuilder.tertiaryValue = null;
                                    keyBuilder.primaryValue = eaxParameters;
                                    keyBuilder.secondaryValue = new SecretKeyMaterial(ByteSequence.copyOf(eaxProto.getKeyValue().toBytes()));
                                    keyBuilder.tertiaryValue = eaxSerialization.idRequirement;
                                    return keyBuilder.buildEaxKey();
                                }
                                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", new Object[]{Integer.valueOf(ivSize)}));
                            }
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(keySize)}));
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused2) {
                        Logger3.report("Parsing AesEaxcKey failed");
                        break;
                    }
                } else {
                    ErrorLogger.report("Wrong type URL in call to AesEaxParameters.parseParameters");
                    break;
                }
            default:
                // Every variant other than 26 and 27 lands here and is parsed as an AES-GCM key.
                ProtoSerializedKey gcmSerialization = (ProtoSerializedKey) serializedKey;
                if (!gcmSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    ErrorLogger.report("Wrong type URL in call to AesGcmParameters.parseParameters");
                    break;
                } else {
                    try {
                        AesGcmKeyProto gcmProto = AesGcmKeyProto.parseFrom(gcmSerialization.value, ExtensionRegistryProvider.emptyRegistry());
                        if (gcmProto.getVersion() == 0) {
                            gcmVariant = GcmVariant.NO_PREFIX;
                            int size = gcmProto.getKeyValue().size();
                            if (size != 16 && size != 24 && size != 32) {
                                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(size)}));
                            }
                            // Same ordinal mapping as the EAX branch, onto GcmVariant values.
                            int ordinal = gcmSerialization.outputPrefixType.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            gcmVariant = GcmVariant.CRUNCHY;
                                        } else {
                                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + gcmSerialization.outputPrefixType.getNumber());
                                        }
                                    }
                                } else {
                                    gcmVariant = GcmVariant.CRUNCHY;
                                }
                            } else {
                                gcmVariant = GcmVariant.TINK;
                            }
                            // GCM reads no IV size from the record: it is fixed at 12 bytes, with
                            // a 16-byte tag.
                            GcmParameters gcmParameters = new GcmParameters(size, 12, 16, gcmVariant);
                            CardData keyBuilder = new CardData(9);
                            keyBuilder.secondaryValue = null;
                            keyBuilder.tertiaryValue = null;
                            keyBuilder.primaryValue = gcmParameters;
                            keyBuilder.secondaryValue = new SecretKeyMaterial(ByteSequence.copyOf(gcmProto.getKeyValue().toBytes()));
                            keyBuilder.tertiaryValue = gcmSerialization.idRequirement;
                            return keyBuilder.buildGcmKey();
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused3) {
                        Logger3.report("Parsing AesGcmKey failed");
                        break;
                    }
                }
        }
        // Reached only through one of the break statements above, after a wrong type URL or a
        // failed protobuf parse has been reported.
        return null;
    }

    @Override
    public Object toPrimitive(i40 container) {
        return AbtRegistrar.a(container);
    }
}
