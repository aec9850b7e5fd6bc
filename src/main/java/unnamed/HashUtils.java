/*
 * Stateless static helpers of several kinds. They register algorithm names in a
 * ConfigurableProvider, using class names built up in StringBuilders. They read CameraX options by
 * going through ReadableConfig.getConfig(), add protobuf varint sizes, fold values into int
 * hashes, and join strings. Each method only uses its arguments.
 */
package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.KotlinNothingValueException;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class HashUtils {
    /**
     * Registers name to className first, then returns baseAlgorithm followed by keySizeStr, for
     * example "AES" and "256" give "AES256". That returned string is not the one registered.
     */
    public static String registerAlgorithmAndConcat(ConfigurableProvider provider, String name, String className, String baseAlgorithm, String keySizeStr) {
        provider.addAlgorithm(name, className);
        return baseAlgorithm + keySizeStr;
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Finishes the builder with suffix, registers name under the full text, and returns a fresh
     * builder seeded with prefix. This lets chains begun with startBuilder register one name after
     * another, with appendRegisterAlgorithm ending the chain.
     */
    public static StringBuilder appendRegisterAndStart(String suffix, String name, String prefix, StringBuilder builder, ConfigurableProvider provider) {
        builder.append(suffix);
        provider.addAlgorithm(name, builder.toString());
        return new StringBuilder().append(prefix);
    }

    /**
     * throwOnFailure throws if param holds a failed Kotlin Result; otherwise the exception is
     * returned for the caller to throw.
     */
    public static KotlinNothingValueException throwNothing(Object param) {
        kotlin.ResultKt.throwOnFailure(param);
        return new KotlinNothingValueException();
    }

    public static ASN1ObjectIdentifier internOid(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

    public static void addSurfaceConfig(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, StreamUseCase value, SurfaceCombination collector) {
        collector.addSurfaceConfig(new SurfaceConfig(type, size, value));
    }

    /**
     * A null argument returns quietly, and any other value goes to ErrorReporter2.report.
     */
    public static void failIfNonNull(Object param) {
        if (param == null) {
            return;
        }
        ErrorReporter2.report();
    }

    public static void appendRegisterAlgorithm(StringBuilder builder, String suffix, ConfigurableProvider provider, String name) {
        builder.append(suffix);
        provider.addAlgorithm(name, builder.toString());
    }

    /**
     * Registers name together with its OID, mapped to the class name formed by joining base and
     * suffix.
     */
    public static void registerAlgorithmWithOid(ConfigurableProvider provider, String base, String suffix, String name, ASN1ObjectIdentifier oid) {
        provider.addAlgorithm(name, oid, base + suffix);
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte count of its argument, from 1 to 5. For
     * example, (10, 4, 0, 0) gives 1+4=5.
     */
    public static int computeSerializedSize(int tag, int size, int offset, int length) {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(tag) + size + offset + length;
    }

    /**
     * Multiplies before dividing, so precision is kept until the division truncates toward zero.
     * For example, (7, 3, 2, 1) gives 21/2=10, plus 1, which is 11. An overflowing product wraps
     * around.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        return (value * scale) / divisor + offset;
    }

    /**
     * This and the option readers that follow call getConfig() again on every call, so they see
     * the holder's current config.
     */
    public static boolean hasOption(ReadableConfig holder, Config.Option key) {
        return holder.getConfig().containsOption(key);
    }

    /**
     * The key is not used here; this always searches the options whose ids start with
     * Camera2ImplConfig.CAPTURE_REQUEST_ID_STEM and passes each one to consumer.
     */
    public static void insertOption(ReadableConfig holder, Config.OptionMatcher consumer) {
        holder.getConfig().findOptions(Camera2ImplConfig.CAPTURE_REQUEST_ID_STEM, consumer);
    }

    public static Config.OptionPriority getOptionPriority(ReadableConfig holder, Config.Option key) {
        return holder.getConfig().getOptionPriority(key);
    }

    public static Set listOptionsFor(ReadableConfig holder, Config.Option key) {
        return holder.getConfig().getPriorities(key);
    }

    public static Set listAllOptions(ReadableConfig holder) {
        return holder.getConfig().listOptions();
    }

    public static Object getOptionValue(ReadableConfig holder, Config.Option key) {
        return holder.getConfig().retrieveOption(key);
    }

    public static Object getOrDefaultOption(ReadableConfig holder, Config.Option key, Object param) {
        // Returns param when the config has no value for key.
        return holder.getConfig().retrieveOption(key, param);
    }

    public static Object getOptionWithPriority(ReadableConfig holder, Config.Option key, Config.OptionPriority priority) {
        return holder.getConfig().retrieveOptionWithPriority(key, priority);
    }

    public static int computeMessageSize(int lengthSize, int extraSize, int tag, int size) {
        return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(lengthSize) + extraSize + tag + size;
    }

    /**
     * Performs one step of a hash in the 31-multiplier style, and overflow wraps around. For
     * example, base 1, multiplier 31 and "a" (hash 97) give 98*31=3038.
     */
    public static int hashWithString(int base, int multiplier, String str) {
        return (base + str.hashCode()) * multiplier;
    }

    public static int hashWithList(List list, int base, int multiplier) {
        return (base + list.hashCode()) * multiplier;
    }

    /**
     * Computes a*b+c+d with long wraparound on overflow.
     */
    public static long combineLongs(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    /**
     * The returned cache comes from CacheHolder and has nothing to do with what was appended.
     */
    public static CryptoProvider appendInternedAndGet(StringBuilder builder, String str) {
        builder.append(str.intern());
        return CacheHolder.getCache();
    }

    /**
     * Stores the finished combination and returns an empty one for building the next one.
     */
    public static SurfaceCombination addAndCreate(ArrayList list, SurfaceCombination element) {
        list.add(element);
        return new SurfaceCombination();
    }

    /**
     * getClass() throws NullPointerException for a null param; otherwise the exception is returned
     * for the caller to throw.
     */
    public static ClassCastException throwClassCast(Object param) {
        param.getClass();
        return new ClassCastException();
    }

    /**
     * Consumes one element. An exhausted iterator throws NoSuchElementException, and a null
     * element throws NullPointerException.
     */
    public static ClassCastException throwClassCastNext(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * The string comes first, then the number, so ("id", 5) gives "id5".
     */
    public static String concatIntToString(int num, String str) {
        return new StringBuilder(str).append(num).toString();
    }

    public static String appendInternedAndInt(int num, String str, StringBuilder builder) {
        builder.append(str.intern());
        builder.append(num);
        return builder.toString();
    }

    public static String appendEncoded(SslPlatform platform, byte[] data, StringBuilder builder) {
        builder.append(platform.decodeDefault(data));
        return builder.toString();
    }

    /**
     * This appends Class.toString(), which includes the kind, so ("x", String.class) gives "xclass
     * java.lang.String".
     */
    public static String concatClassName(Class clazz, String str) {
        return new StringBuilder(str).append(clazz).toString();
    }

    /**
     * getCanonicalName is null for local and anonymous classes, and that null is appended as
     * "null".
     */
    public static String appendCanonicalName(Class clazz, StringBuilder builder) {
        builder.append(clazz.getCanonicalName());
        return builder.toString();
    }

    /**
     * A null message is appended as "null".
     */
    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String concatClassNameOf(Object obj, String prefix) {
        return prefix.concat(obj.getClass().getName());
    }

    /**
     * This appends the exception's toString(), which is the class name plus ": message" when there
     * is a message.
     */
    public static String concatException(String prefix, Exception e) {
        return new StringBuilder(prefix).append(e).toString();
    }

    public static String concatFiveStrings(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Returns everything in the builder, not only the parts appended by this call.
     */
    public static String appendStringAndChar(StringBuilder builder, String str, char ch) {
        builder.append(str);
        builder.append(ch);
        return builder.toString();
    }
}
