/*
 * Static helpers. One runs a two-argument suspend block under a coroutine context's thread-local
 * elements. The others validate indexes and arguments with formatted messages and throw
 * IndexOutOfBoundsException or IllegalArgumentException.
 */
package unnamed;

import com.google.common.base.Strings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class Utils {
    public static final Object withThreadContext(CoroutineContext coroutineContext, Object value, Object contextElement, Function2 function2, Continuation continuation) {
        // Installs the context's thread-context elements and keeps the previous values, which the
        // finally block restores even if the block throws.
        Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, contextElement);
        Object invoke;
        try {
            // The block's completion is wrapped so it carries coroutineContext along with the
            // caller's continuation.
            ContextContinuation completion = new ContextContinuation(continuation, coroutineContext);
            // Verifies function2 is a two-argument function before it is invoked.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            invoke = function2.invoke(value, completion);
        } finally {
            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
        }
        // When the block suspends, COROUTINE_SUSPENDED is returned unchanged; the only extra step
        // is a null check on continuation.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return invoke;
    }

    public static void checkElementIndex(int index, int size) {
        // Valid indexes satisfy 0 <= index < size. For example, index 5 with size 3 yields "index
        // (5) must be less than size (3)".
        if (index < 0 || index >= size) {
            String str;
            if (index < 0) {
                str = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
               ErrorLogger.log(HashUtils.concatIntToString(size, "negative size: "));
                return;
            } else {
                str = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String format;
        // Accepts 0 <= start <= end <= size. Start 2, end 1, size 5 fails, and since start is in
        // range it reports "end index (1) must not be less than start index (2)".
        if (start >= 0 && end >= start && end <= size) {
            return;
        }
        // A bad start is reported first; the end is blamed only when start lies in range.
        if (start >= 0 && start <= size) {
            if (end < 0 || end > size) {
               format =  badPositionIndex(end, size, "end index");
            } else {
               format = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
        } else {
           format =  badPositionIndex(start, size, "start index");
        }
        throw new IndexOutOfBoundsException(format);
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
           throw new IllegalArgumentException(message);
        }
    }

    /**
     * Index 7, size 5 and desc "end index" give "end index (7) must not be greater than size (5)".
     * For a non-negative index with a negative size, it logs and returns null, so the caller's
     * exception has no message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
           ErrorLogger.log(HashUtils.concatIntToString(size, "negative size: "));
            return null;
        }
    }
}
