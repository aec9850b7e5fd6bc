/*
 * Implements a card read-signature command for the prime command framework. generateAPDU builds
 * the request, and the two communication-mode methods record whether the session is authenticated
 * and choose Encrypted or Plain. handleResponse checks the status word and stores the payload,
 * stripping padding when authenticated, then either ends execution or reports a message produced
 * by decryptString. returnResponse hands back the stored bytes. The mode methods must run before
 * handleResponse, because they set the isAuthenticated flag it reads. Every method also advances
 * static counters shared by all instances.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.cipher.CipherState;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ErrorReporter2;
import unnamed.ReflectiveLoader;

class MFPReadSignatureCommand extends AbstractMIFAREPrimeCommand {

    /**
     * Static counters shared by every instance; each update takes the result modulo 128, so values
     * built from non-negative sums stay in 0..127.
     */
    private static int parityCounter;
    private static int branchCounter = 1;
    /**
     * Written by both communication-mode methods and read by handleResponse to decide whether
     * padding must be removed.
     */
    private boolean isAuthenticated;
    /**
     * Holds the payload from the last handleResponse; it stays null until a response has been
     * stored.
     */
    private byte[] readSignatureResponse;
    private static int writeCounter;
    /**
     * Passed as the second int argument of each per-character call in decryptString.
     */
    private static int sKey = 2105204192;
    private static int readCounter = 1;

    public MFPReadSignatureCommand() {}

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decryptString(boolean reverse, int length, int shift, String encoded, int offset, Object[] out) {
        // The outer catch sends every throwable, checked ones included, through rethrow, so this
        // method declares no exceptions.
        try {
            Integer keyMethodId = 271332150;
            Integer stepMethodId = 2077048767;
            char[] source;
            if (encoded != null) {
                source = encoded.toCharArray();
            } else {
                source = null;
            }

            // state carries the loop index and the current source character between this method
            // and the reflectively loaded step method.
            CipherState state = new CipherState();
            char[] result = new char[length];
            state.index = 0;
            Throwable failure;
            // Each pass decodes one character. The method never increments state.index itself; it
            // relies on the step call at the end of the pass to advance it.
            decoding: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates the decoded characters left by shift. For example, length 5, shift 2
                    // and "abcde": copy[0..2] goes to the tail and copy[2..5] to the head, giving
                    // "cdeab".
                    if (shift > 0) {
                        readCounter = (writeCounter + 125) % 128;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tailLength = state.shift;
                        System.arraycopy(copy, 0, result, length - tailLength, tailLength);
                        int headStart = state.shift;
                        System.arraycopy(copy, headStart, result, 0, length - headStart);
                    }

                    // Builds a reversed copy, position by position, and replaces result with it
                    // once every position is filled.
                    if (reverse) {
                        int counter = readCounter = (writeCounter + 55) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        writeCounter = (counter + 23) % 128;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            int step = writeCounter + 61;
                            readCounter = step % 128;
                            if (step % 2 == 0) {
                                reversed[position] = result[length / position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    HashMap cache = ReflectiveLoader.cache;
                                    // Loaded methods are cached in ReflectiveLoader.cache under a
                                    // fixed integer id, so each lookup loads a class at most once
                                    // per id.
                                    Object method = cache.get(stepMethodId);
                                    if (method == null) {
                                        char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectiveLoader.loadClass(seed,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7,
                                                ViewConfiguration.getMinimumFlingVelocity() >> 16))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(stepMethodId, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                            } else {
                                // Mirror mapping: with length 4, position 0 takes result[3] and
                                // position 3 takes result[0].
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    HashMap cache = ReflectiveLoader.cache;
                                    Object method = cache.get(stepMethodId);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        char seed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        int size = 8 - View.MeasureSpec.getMode(0);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectiveLoader.loadClass(seed, size,
                                                1 - (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(stepMethodId, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                            }
                        }
                    }

                    String decoded = new String(result);
                    writeCounter = (readCounter + 19) % 128;
                    out[0] = decoded;
                    return;
                }

                readCounter = (writeCounter + 9) % 128;
                // The encoded character plus offset is stored (char arithmetic wraps at 16 bits),
                // and the raw source character is recorded in state.current.
                char shifted = result[index] = (char) (offset + (state.current = source[index]));
                int key = sKey;
                HashMap cache;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    cache = ReflectiveLoader.cache;
                    Object method = cache.get(keyMethodId);
                    if (method == null) {
                        char seed = (char) Drawable.resolveOpacity(0, 0);
                        int size = ExpandableListView.getPackedPositionGroup(0L) + 8;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class loaded = (Class) ReflectiveLoader.loadClass(seed, size, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaded.getMethod("", parameterTypes);
                        cache.put(keyMethodId, method);
                    }
                    // The loaded two-int method maps the shifted character and sKey to the decoded
                    // character, which then overwrites the slot.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                result[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(stepMethodId);
                    if (method == null) {
                        method = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getTrimmedLength(""), TextUtils.getOffsetAfter("", 0) + 8,
                                TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                        cache.put(stepMethodId, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflection wraps failures from the invoked method, so the underlying cause is
            // rethrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Builds a request with a fixed four-byte header and a single zero byte as the command
        // header; this method takes nothing from format.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)(-112), (byte)(60), (byte)(0), (byte)(0));
        apdu.setCommandHeader(new byte[]{(byte)(0)});
        int counter = branchCounter + 111;
        parityCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        int counter = parityCounter + 95;
        branchCounter = counter % 128;
        this.isAuthenticated = isAuthenticated;
        if (counter % 2 == 0) {
            int trap = 96 / 0;
        }

        if (isAuthenticated) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Encrypted;
            int next = parityCounter + 77;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return mode;
        }

        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int next = parityCounter + 101;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
        if (isAuthenticated) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Encrypted;
            int counter = branchCounter + 69;
            parityCounter = counter % 128;
            if (counter % 2 != 0) {
                int trap = 44 / 0;
            }
            return mode;
        }

        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int counter = parityCounter + 63;
        branchCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        int counter = branchCounter + 121;
        parityCounter = counter % 128;
        if (counter % 2 != 0) {
            Error.checkForISO7816Error(apdu.getResponseCode());
            this.readSignatureResponse = apdu.getResponseData();
            throw null;
        }

        // The status word is checked before the data is read, so an error code stops processing
        // before any data is stored.
        Error.checkForISO7816Error(apdu.getResponseCode());
        byte[] responseData = apdu.getResponseData();
        this.readSignatureResponse = responseData;
        if (this.isAuthenticated) {
            parityCounter = (branchCounter + 117) % 128;
            // In an authenticated session the payload carries padding, which is removed before the
            // length test. The stored field is updated so returnResponse yields the unpadded
            // bytes.
            responseData = CryptoUtil.removeMethod2Padding(responseData);
            this.readSignatureResponse = responseData;
            parityCounter = (branchCounter + 31) % 128;
        }

        // A valid signature response is 56 bytes long
        if (responseData.length == 56) {
            this.setExecutionOver(true);
            return;
        }

        // The length, shift and offset arguments for decryptString are computed from library calls
        // on constant inputs. The decoded text is interned and passed to ErrorReporter2.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 55;
        int shift = 12 - TextUtils.getOffsetBefore("", 0);
        float value = TypedValue.complexToFloat(0);
        int offset = (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 189;
        Object[] decoded = new Object[1];
        decryptString(true, length, shift,
                "",
                offset, decoded);
        ErrorReporter2.report(((String) decoded[0]).intern());
    }

    @Override
    public boolean isAuthenticationRequired() {
        int counter = parityCounter + 63;
        branchCounter = counter % 128;
        return counter % 2 == 0;
    }

    @Override
    public Object returnResponse() {
        int counter = parityCounter = (branchCounter + 43) % 128;
        byte[] result = this.readSignatureResponse;
        branchCounter = (counter + 45) % 128;
        return result;
    }

    /**
     * The cast to T is erased, so it never fails and any throwable escapes unchecked. The
     * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
