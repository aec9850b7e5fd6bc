package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.interfaces.ILogger$LogLevel;
import java.util.Arrays;
import unnamed.CryptoImpl;
import unnamed.ErrorReporter;
import unnamed.LogHandler;
import unnamed.ResponseErrorReporter;
import unnamed.UtilityImpl;

/**
 * DESFireEV3 adds the proximity-check exchange on top of DESFireEV2. prepareProximityCheck records
 * the card's option bytes, and proximityCheck runs the challenge exchange. Each response is passed
 * through invalidPCResponse.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {
    private byte actBitRate;
    private static int flowCounter = 1;
    private static int flowIndex;
    private boolean isActBitRatePresent = false;

    /**
     * Checks one proximity-check response for the given command byte. A null payload is reported
     * through ErrorReporter. Otherwise known status values are reported through
     * ResponseErrorReporter and the method returns. Unlisted values pass without any report, and
     * nothing is returned to the caller.
     */
    private void invalidPCResponse(byte[] arr, byte COMMAND, byte SW1, byte SW2) {
        flowIndex = (flowCounter + 23) % 128;
        // Null is handled before the switch because the Native branch reads arr[1].
        if (arr == null) {
            int length = TextUtils.lastIndexOf("", '0') + 27;
            char key = (char) (-1 - MotionEvent.axisFromString(""));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3379;
            Object[] out = new Object[1];
            decodeString(length, key, offset, out);
            ErrorReporter.reportError(((String) out[0]).intern());
            return;
        }
        // Native responses take their status from byte 1 of the payload and are then also checked
        // against SW1/SW2 below. ISO responses go straight to the SW1/SW2 check. Any other command
        // set returns without a check.
        switch (mCmdSet) {
            case Native: {
                // Reading arr[1] needs at least two bytes, so a shorter non-null payload throws
                // ArrayIndexOutOfBoundsException.
                byte status = arr[1];
                // A status of -112 ends the check for every command byte, and the SW1/SW2 check
                // below is skipped as well.
                if (status == -112) {
                    flowCounter = (flowIndex + 89) % 128;
                    return;
                }
                if (COMMAND == -16) {
                    if (status == 11) {
                        int length = 76 - Drawable.resolveOpacity(0, 0);
                        char key = (char) (ImageFormat.getBitsPerPixel(0) + 8989);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 3404 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 12) {
                        int length = 35 - (byte) KeyEvent.getModifierMetaStateMask();
                        char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 29153);
                        int offset = 3479 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    // Any other status for -16 leaves the switch and is checked again against
                    // SW1/SW2.
                    break;
                }
                if (COMMAND == -14) {
                    flowCounter = (flowIndex + 117) % 128;
                    // For -14, a payload of exactly 8 bytes skips all status checks, so such a
                    // response is never reported here.
                    if (arr.length != 8) {
                        if (status == 11) {
                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                            char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29241);
                            int offset = TextUtils.indexOf("", '0', 0, 0) + 3517;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                        if (status == 12) {
                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 60;
                            char key = (char) (TextUtils.indexOf("", "", 0) + 2731);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3533;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                        if (status == 7) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44;
                            char key = (char) TextUtils.getCapsMode("", 0, 0);
                            int offset = -16773623 - Color.rgb(0, 0, 0);
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                        if (status == -54) {
                            int length = 49 - TextUtils.indexOf("", "");
                            char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                            int offset = 3638 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            ResponseErrorReporter.reportError(((String) out[0]).intern());
                            return;
                        }
                    }
                    break;
                }
                if (COMMAND == -3) {
                    flowCounter = (flowIndex + 81) % 128;
                    if (status == 11) {
                        float minVolume = AudioTrack.getMinVolume();
                        int length = 18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 29242);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int offset = 3517 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 12) {
                        int length = 36 - TextUtils.getCapsMode("", 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char key = (char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3687;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == -54) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49;
                        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        int offset = 3638 - (android.os.Process.myPid() >> 22);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                }
                break;
            }
            case ISO:
                break;
            default:
                flowCounter = (flowIndex + 3) % 128;
                return;
        }
        // Status words of the response are checked for both command sets
        byte status = SW2;
        // SW2 is compared only when SW1 is -111. Any other SW1 leaves the response unreported.
        if (SW1 == -111) {
            if (COMMAND == -16) {
                if (status == 11) {
                    int length = Color.blue(0) + 76;
                    char key = (char) (8988 - Color.green(0));
                    int offset = 3404 - Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
                if (status == 12) {
                    int length = 36 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 29154);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3481;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
            } else if (COMMAND == -14) {
                // The same 8-byte length rule applies here as in the Native branch.
                if (arr.length != 8) {
                    if (status == 11) {
                        int length = 18 - ExpandableListView.getPackedPositionGroup(0L);
                        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 29241);
                        int offset = 3516 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 12) {
                        int length = 59 - Color.argb(0, 0, 0, 0);
                        char key = (char) (2730 - TextUtils.indexOf("", '0', 0));
                        int offset = 3533 - MotionEvent.axisFromString("");
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == 7) {
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 45;
                        char key = (char) Color.argb(0, 0, 0, 0);
                        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3593;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                    if (status == -54) {
                        int length = 48 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char key = (char) TextUtils.getOffsetAfter("", 0);
                        int offset = ExpandableListView.getPackedPositionGroup(0L) + 3638;
                        Object[] out = new Object[1];
                        decodeString(length, key, offset, out);
                        ResponseErrorReporter.reportError(((String) out[0]).intern());
                        return;
                    }
                }
            } else if (COMMAND == -3) {
                if (status == 11) {
                    int length = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                    char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 29241);
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 3516;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
                if (status == 12) {
                    int length = 35 - TextUtils.indexOf("", '0', 0);
                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 3688;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
                if (status == -54) {
                    int length = TextUtils.getOffsetAfter("", 0) + 49;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3638;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    ResponseErrorReporter.reportError(((String) out[0]).intern());
                    return;
                }
            }
        }
        flowCounter = (flowIndex + 3) % 128;
    }

    /**
     * Sends command -16 in plain mode and checks the response. It then stores the option bytes
     * and, depending on the first option byte, either pps1 or actBitRate.
     */
    private void prepareProximityCheck() {
        IDESFireEV1.CommunicationType communicationType;
        DESFireCommand command = new DESFireCommand((byte) -16, communicationType = IDESFireEV1.CommunicationType.Plain, mCmdSet);
        DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
        transceive(command, response);
        // The response is checked before any of its bytes are read.
        invalidPCResponse(response.getData(), (byte) -16, response.mSW1, response.mSW2);
        byte[] data = response.getData();
        switch (mCmdSet) {
            case Native: {
                byte[] options;
                // In the Native layout the leading status byte shifts the fields by one, so the
                // options are bytes 1 to 3. An options[0] of 1 marks a PPS1 byte and 2 marks an
                // actBitRate byte.
                this.optionAndPubRespTime = options = Arrays.copyOfRange(data, 1, 4);
                if (data.length > 4 && options[0] == 1) {
                    this.pps1 = data[5];
                    this.isPPS1Present = true;
                } else if (data.length > 4 && options[0] == 2) {
                    this.actBitRate = data[5];
                    this.isActBitRatePresent = true;
                }
                LogHandler logHandler = modulesObj.logHandler;
                ILogger$LogLevel level = ILogger$LogLevel.Info;
                int length = 9 - (byte) KeyEvent.getModifierMetaStateMask();
                char key = (char) Color.argb(0, 0, 0, 0);
                int offset = 198 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                String tag = ((String) out[0]).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int messageLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39;
                char messageKey = (char) (426 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int messageOffset = android.os.Process.getGidForName("") + 3283;
                Object[] messageOut = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, messageOut);
                logHandler.log(level, tag, ((String) messageOut[0]).intern());
                // Native responses continue with the parsing below as well
                break;
            }
            case ISO:
                break;
            default:
                return;
        }
        byte[] options;
        // In this layout the options are bytes 0 to 2. copyOfRange zero-pads when the payload is
        // shorter than 3 bytes, so an empty payload gives three zero bytes rather than an
        // exception.
        this.optionAndPubRespTime = options = Arrays.copyOfRange(data, 0, 3);
        checkOptions:
        {
            // At most one of pps1 and actBitRate is set here, because the labelled block is left
            // as soon as PPS1 is stored.
            if (data.length > 3) {
                int next = flowCounter + 85;
                flowIndex = next % 128;
                if (next % 2 != 0 ? options[0] == 1 : options[0] == 1) {
                    this.pps1 = data[3];
                    this.isPPS1Present = true;
                    break checkOptions;
                }
            }
            if (data.length > 3 && options[0] == 2) {
                int next = flowIndex + 39;
                flowCounter = next % 128;
                this.actBitRate = next % 2 == 0 ? data[5] : data[3];
                this.isActBitRatePresent = true;
            }
        }
        LogHandler logHandler = modulesObj.logHandler;
        ILogger$LogLevel level = ILogger$LogLevel.Info;
        int length = 10 - KeyEvent.getDeadChar(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 199;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String tag = ((String) out[0]).intern();
        int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
        char messageKey = (char) (425 - TextUtils.lastIndexOf("", '0', 0));
        int messageOffset = 3282 - TextUtils.getCapsMode("", 0, 0);
        Object[] messageOut = new Object[1];
        decodeString(messageLength, messageKey, messageOffset, messageOut);
        logHandler.log(level, tag, ((String) messageOut[0]).intern());
        flowIndex = (flowCounter + 35) % 128;
    }

    /**
     * Splits an 8-byte random challenge over the given number of -14 commands. chalRespBuffer is
     * built from each step's response bytes followed by the challenge bytes sent in that step.
     * steps must be at least 1, since 0 throws ArithmeticException at the division.
     */
    private void proximityCheck(int steps) {
        flowIndex = (flowCounter + 37) % 128;
        byte[] challenge = ((CryptoImpl) mCrypto).randomBytes(8);
        // This is integer division, so the remainder goes to the last step. For example, steps 3
        // gives a chunkLength of 2: steps 1 and 2 send 2 bytes each and step 3 sends the remaining
        // 4. Any steps above 8 gives a chunkLength of 0, so the earlier steps send only a zero
        // length byte and the last step carries all 8.
        int chunkLength = 8 / steps;
        // Reset here so a repeated check does not append to the buffer from a previous run.
        this.chalRespBuffer = null;
        for (int step = 1; step <= steps; step++) {
            flowIndex = (flowCounter + 85) % 128;
            if (step == steps) {
                // The last step sends the whole remaining challenge
                int length = challenge.length;
                // Every payload is a single length byte followed by that many challenge bytes.
                byte[] lengthBytes = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{((UtilityImpl) this.mUtility).intToBytes(length, 1)});
                byte[] payload = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{lengthBytes, challenge});
                IDESFireEV1.CommunicationType communicationType;
                DESFireCommand command = new DESFireCommand((byte) -14, null, payload,
                        communicationType = IDESFireEV1.CommunicationType.Plain, mCmdSet);
                DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
                transceive(command, response);
                invalidPCResponse(response.getData(), (byte) -14, response.mSW1, response.mSW2);
                // As many response bytes are taken as challenge bytes were sent, and copyOfRange
                // zero-pads a shorter response. The response bytes go before the challenge bytes,
                // in the same order as the earlier steps.
                this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, Arrays.copyOfRange(response.getData(), 0, challenge.length)});
                this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, challenge});
                return;
            }
            byte[] lengthBytes = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{((UtilityImpl) this.mUtility).intToBytes(chunkLength, 1)});
            byte[] payload = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{lengthBytes, Arrays.copyOfRange(challenge, 0, chunkLength)});
            IDESFireEV1.CommunicationType communicationType;
            DESFireCommand command = new DESFireCommand((byte) -14, null, payload,
                    communicationType = IDESFireEV1.CommunicationType.Plain, mCmdSet);
            DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
            transceive(command, response);
            // In the earlier steps the buffer is extended before the response is checked. The last
            // step checks the response first.
            this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, Arrays.copyOfRange(response.getData(), 0, chunkLength)});
            this.chalRespBuffer = ((UtilityImpl) this.mUtility).concatAll(new byte[][]{this.chalRespBuffer, Arrays.copyOfRange(challenge, 0, chunkLength)});
            invalidPCResponse(response.getData(), (byte) -14, response.mSW1, response.mSW2);
            // The bytes just sent are dropped, so the next step and the final step start at the
            // unsent part of the challenge.
            challenge = Arrays.copyOfRange(challenge, chunkLength, challenge.length);
        }
        int next = flowCounter + 63;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 49 / 0;
        }
    }
}
