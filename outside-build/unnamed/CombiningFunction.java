/*
 * Fifteen combining behaviours sit behind one BiCombiner: kinds 0 to 13 plus a default. Most act
 * as fold steps over execution-context elements, taking an accumulator and the next element. The
 * others compare profiles or HTTP transactions, pair two values or format a request line.
 */
package unnamed;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;
import com.ellavio.admission.di.room.entity.ProfileEntity;

import kotlin.Pair;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CombiningFunction implements BiCombiner {
    /**
     * Selects the case in combine; any value outside 0 to 13 falls to the boolean default.
     */
    public final int kind;

    public CombiningFunction(ProfileRepository profileRepository) {
        // This constructor fixes the profile-comparison case.
        this.kind = 8;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                // Joins element strings; an empty accumulator yields the element alone, so folding
                // A then B from "" gives "A" and then "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            }
            case 1: {
                // Adds the element to the context, keeping the interceptor outermost
                ExecutionContext left = (ExecutionContext) obj;
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                ExecutionContext result = element;
                // Removing the element's key first lets the new element replace an existing one
                // with that key; if nothing else remains, the element is returned alone. For
                // example, {A, B} plus B' drops B and then combines B' with {A}.
                ExecutionContext removed = left.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed != empty) {
                    ContextInterceptorKey key = ContextInterceptorKey.KEY;
                    ContextInterceptor interceptor = (ContextInterceptor) removed.get(key);
                    if (interceptor == null) {
                        result = new CombinedContext(element, removed);
                    } else {
                        ExecutionContext rest = removed.minusKey(key);
                        if (rest == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, rest));
                        }
                    }
                }
                return result;
            }
            case 2: {
                boolean booleanValue = (Boolean) obj;
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                // Passes the accumulator through unchanged and ignores the element.
                return booleanValue;
            }
            case 3:
                return ((ExecutionContext) obj).plus((ExecutionContextElement) obj2);
            case 4:
                return ((ExecutionContext) obj).plus((ExecutionContextElement) obj2);
            case 5:
                return EqualityUtils.areEqual(obj, obj2);
            case 6: {
                HttpTransaction transaction = (HttpTransaction) obj;
                HttpTransaction transaction2 = (HttpTransaction) obj2;
                // A null first transaction counts as a match; otherwise hasTheSameContent decides.
                return transaction == null || transaction.hasTheSameContent(transaction2);
            }
            case 7:
                return new Pair<>(obj, obj2);
            case 8: {
                ProfileEntity profileEntity = (ProfileEntity) obj;
                ProfileEntity profileEntity2 = (ProfileEntity) obj2;
                // Both profiles are reduced by emptyCopy before comparison, and a null profile
                // stays null instead of being copied.
                return EqualityUtils.areEqual(profileEntity != null ? ProfileRepository.emptyCopy(profileEntity) : null,
                        profileEntity2 != null ? ProfileRepository.emptyCopy(profileEntity2) : null);
            }
            case 9: {
                int intValue = (Integer) obj;
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                // Counts elements: each call adds one, whatever the element is.
                return intValue + 1;
            }
            case 10: {
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                // Counts thread-local elements but returns the element itself when there is
                // exactly one. From 0, the first one replaces the count; a second finds a
                // non-Integer, treats it as 1 and yields 2. Other elements leave the accumulator
                // unchanged.
                if (element instanceof ThreadLocalElement) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int intValue = count != null ? count : 1;
                    if (intValue == 0) {
                        obj = element;
                    } else {
                        obj = intValue + 1;
                    }
                }
                return obj;
            }
            case 11: {
                ThreadLocalElement found = (ThreadLocalElement) obj;
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                // Keeps the first thread-local element found and ignores later ones.
                if (found != null) {
                    return found;
                }
                if (element instanceof ThreadLocalElement) {
                    return (ThreadLocalElement) element;
                }
                return null;
            }
            case 12: {
                ThreadState state = (ThreadState) obj;
                ExecutionContextElement element = (ExecutionContextElement) obj2;
                if (element instanceof ThreadLocalElement) {
                    ThreadLocalElement threadElement = (ThreadLocalElement) element;
                    ExecutionContext context = state.context;
                    ThreadLocal threadLocal = threadElement.threadLocal;
                    // Installs the element's value into its ThreadLocal and records the previous
                    // value and the element at state.index before advancing it, so both arrays
                    // must have room for every thread-local element folded.
                    Object oldValue = threadLocal.get();
                    threadLocal.set(threadElement.value);
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = oldValue;
                    ThreadLocalElement[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = threadElement;
                }
                return state;
            }
            case 13: {
                HttpTransaction transaction = (HttpTransaction) obj;
                boolean encoded = (Boolean) obj2;
                // Formats "METHOD path" and passes the flag to getFormattedPath; a null
                // transaction gives an empty string.
                return transaction != null
                        ? transaction.getMethod() + " " + transaction.getFormattedPath(encoded) : "";
            }
            default: {
                boolean first = (Boolean) obj;
                boolean second = (Boolean) obj2;
                // The default case is NAND: it is false only when both inputs are true.
                return !first || !second;
            }
        }
    }

    public CombiningFunction(int i) {
        this.kind = i;
    }
}
