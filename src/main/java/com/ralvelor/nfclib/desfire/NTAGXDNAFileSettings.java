/*
 * Holds the extra settings of a data file on top of the inherited data-file settings: byte-array
 * offsets and limits (PICC data, UID, read counter, MAC input, MAC, encryption offset and length,
 * read-counter limit, access rights) and five enable flags. Each getter and setter also writes at
 * least one of two shared static counters, stateC and stateD, which stay in 0..127 through modulo
 * 128. toString appends a label from one of two private helpers, decryptString or decodeText, and
 * then each field's value. Both helpers look up their inner steps by reflection, cache each
 * resolved Method in ReflectiveLoader.methodCache, and rethrow failures unchecked through
 * sneakyThrow.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.DecodeBuffer;
import com.decoder.state.DecodeState3;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ByteFormatter;
import unnamed.FormatUtils;
import unnamed.HexFormatter;
import unnamed.ReflectiveLoader;

/**
 * Adds the offset, limit and flag fields to MFPDESFireFile.DataFileSettings; communication mode
 * and the four access bytes stay in the superclass and are only read here by toString.
 */
public final class NTAGXDNAFileSettings extends MFPDESFireFile.DataFileSettings {

    /**
     * The setters store the caller's array reference as is, with no copy and no length check, so
     * later changes to the caller's array show through the getters and toString. Each array is
     * null until its setter runs.
     */
    private byte[] piccDataOffset;
    private byte[] sdmEncryptionLength;
    private byte[] sdmEncryptionOffset;
    private byte[] sdmMacInputOffset;
    private byte[] sdmMacOffset;
    private byte[] sdmReadCounterLimit;
    private byte[] sdmReadCounterOffset;
    private byte[] uidOffset;
    /**
     * The flags are false until their setters run; toString prints each one through
     * StringBuilder.append(boolean), so the output reads true or false.
     */
    private boolean isSDMEnabled;
    private boolean isSDMEncryptFileDataEnabled;
    private boolean isSDMReadCounterEnabled;
    private boolean isSDMReadCounterLimitEnabled;
    private boolean isUIDMirroringEnabled;
    /**
     * Unlike the other arrays, this one is printed first among the byte-array fields in toString,
     * right after the flags.
     */
    private byte[] sdmAccessRights;

    /**
     * These six values are read only inside decryptString and decodeText, where each is combined
     * with a fixed mask. Changing any of them changes the labels that toString produces.
     */
    private static int keyInt = -1177725712;
    private static int keyCode = 1693201363;
    private static int keyBaseInt = -1717065491;
    private static char keyChar = '\u4966';
    private static int keyMask = -1425371509;
    private static long keyLong = 4139961190130886893L;
    /**
     * Both are written modulo 128 by the two helpers. The parity of stepCounter plus a fixed step
     * picks which branch decodeText takes.
     */
    private static int stepIndex = 1;
    private static int stepCounter;
    /**
     * decodeText reads this table only on paths where byteTable is null: for the length, and for
     * the per-character loop.
     */
    private static short[] shortTable;

    /**
     * decodeText reads this array and builds transformed copies in new arrays; shown code never
     * writes to the static array itself.
     */
    private static byte[] byteTable = {
    };

    /**
     * Every getter and setter writes at least one of these two counters, and toString and
     * decryptString-free paths leave them alone except at the end of toString. They start at 1 and
     * 0, each update adds a small positive step and takes modulo 128, so both stay within 0..127.
     */
    private static int stateC = 1;
    private static int stateD;

    /**
     * Passes all five arguments straight to the superclass; the new offsets start null and the
     * flags start false.
     */
    public NTAGXDNAFileSettings(final MFPCard.CommunicationMode mode, final byte readAccess, final byte writeAccess,
                                final byte readWriteAccess, final byte changeAccess) {
        super(mode, readAccess, writeAccess, readWriteAccess, changeAccess);
    }

    /**
     * Returns the stored reference and sets stateD to stateC plus 47, modulo 128. With the
     * starting stateC of 1, stateD becomes 48.
     */
    public final byte[] getPiccDataOffset() {
        int current = stateC;
        byte[] piccDataOffset = this.piccDataOffset;
        stateD = (current + 47) % 128;
        return piccDataOffset;
    }

    /**
     * The sum stateD plus 21 is stored modulo 128 in stateC, and its parity picks the path. With
     * stateD 48, the sum is 69, which is odd, so stateC becomes 69, then stateD becomes 69 plus
     * 11, which is 80, and the array is returned.
     */
    public final byte[] getSdmAccessRights() {
        int next = stateD + 21;
        int wrapped = next % 128;
        stateC = wrapped;
        int parity = next % 2;
        byte[] sdmAccessRights = this.sdmAccessRights;
        if (parity == 0) {
            throw null;
        }
        wrapped += 11;
        stateD = wrapped % 128;
        return sdmAccessRights;
    }

    /**
     * Chains both counters: stateC becomes (stateD + 113) % 128 and stateD becomes (stateC + 113)
     * % 128. From stateD 0, stateC is 113 and the step is 226, which is even, so stateD becomes 98
     * and the stored array is returned.
     */
    public final byte[] getSdmEncryptionLength() {
        int next = stateC = (stateD + 113) % 128;
        byte[] sdmEncryptionLength = this.sdmEncryptionLength;
        int step = next + 113;
        stateD = step % 128;
        if (step % 2 != 0) {
            int unused = 44 / 0;
        }
        return sdmEncryptionLength;
    }

    /**
     * Only stateC changes here, to (stateD + 77) % 128, and the parity of the unreduced sum picks
     * the path. From stateD 0 the sum is 77, which is odd, so stateC is 77 and the array comes
     * back.
     */
    public final byte[] getSdmEncryptionOffset() {
        int next = stateD + 77;
        stateC = next % 128;
        int parity = next % 2;
        byte[] sdmEncryptionOffset = this.sdmEncryptionOffset;
        if (parity == 0) {
            int unused = 17 / 0;
        }
        return sdmEncryptionOffset;
    }

    /**
     * Reads stateD before touching anything and sets stateC to (stateD + 87) % 128. For example,
     * stateD 50 gives 137, which wraps to 9.
     */
    public final byte[] getSdmMacInputOffset() {
        int current = stateD;
        byte[] sdmMacInputOffset = this.sdmMacInputOffset;
        stateC = (current + 87) % 128;
        return sdmMacInputOffset;
    }

    /**
     * stateC becomes (stateD + 17) % 128, then stateD becomes (stateC + 51) % 128. From stateD 0
     * this gives 17, then 68; 68 is even, so the method returns the array with stateD at 68.
     */
    public final byte[] getSdmMacOffset() {
        int next = stateC = (stateD + 17) % 128;
        byte[] sdmMacOffset = this.sdmMacOffset;
        int step = next + 51;
        stateD = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sdmMacOffset;
    }

    /**
     * Updates both counters unconditionally. From stateD 127, stateC wraps to 0 and stateD becomes
     * 111.
     */
    public final byte[] getSdmReadCounterLimit() {
        int next = stateC = (stateD + 1) % 128;
        byte[] sdmReadCounterLimit = this.sdmReadCounterLimit;
        stateD = (next + 111) % 128;
        return sdmReadCounterLimit;
    }

    /**
     * Writes stateC twice, and the second value, (stateD + 27) % 128, is the one that remains.
     * From stateD 0 the first sum is 121, which is odd, so stateC is briefly 121 and ends at 27.
     */
    public final byte[] getSdmReadCounterOffset() {
        int current = stateD;
        int next = current + 121;
        stateC = next % 128;
        int parity = next % 2;
        byte[] sdmReadCounterOffset = this.sdmReadCounterOffset;
        if (parity == 0) {
            int unused = 97 / 0;
        }
        current += 27;
        stateC = current % 128;
        return sdmReadCounterOffset;
    }

    /**
     * Only stateD changes, to (stateC + 49) % 128, and parity picks the path. From the initial
     * stateC of 1 the sum is 50, which is even, so stateD becomes 50 and the array is returned.
     */
    public final byte[] getUidOffset() {
        int next = stateC + 49;
        stateD = next % 128;
        int parity = next % 2;
        byte[] uidOffset = this.uidOffset;
        if (parity != 0) {
            throw null;
        }
        return uidOffset;
    }

    /**
     * Copies the flag first, then sets stateD to (stateC + 119) % 128. With stateC 1 the sum is
     * 120, which is even, so the flag is returned and stateD is 120.
     */
    public final boolean isSDMEnabled() {
        int current = stateC;
        boolean isSDMEnabled = this.isSDMEnabled;
        int next = current + 119;
        stateD = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return isSDMEnabled;
    }

    /**
     * Sets stateC to (stateD + 69) % 128 with no branch. For example, stateD 100 gives 169, which
     * wraps to 41.
     */
    public final boolean isSDMEncryptFileDataEnabled() {
        int current = stateD;
        boolean isSDMEncryptFileDataEnabled = this.isSDMEncryptFileDataEnabled;
        stateC = (current + 69) % 128;
        return isSDMEncryptFileDataEnabled;
    }

    /**
     * stateC becomes (stateD + 19) % 128, and the parity of the sum picks the path. From stateD 0
     * the sum is 19, which is odd, so the flag is returned with stateC at 19.
     */
    public final boolean isSDMReadCounterEnabled() {
        int next = stateD + 19;
        stateC = next % 128;
        int parity = next % 2;
        boolean isSDMReadCounterEnabled = this.isSDMReadCounterEnabled;
        if (parity == 0) {
            throw null;
        }
        return isSDMReadCounterEnabled;
    }

    /**
     * Sets stateC to (stateD + 39) % 128 with no branch. For example, stateD 90 gives 129, which
     * wraps to 1.
     */
    public final boolean isSDMReadCounterLimitEnabled() {
        int current = stateD;
        boolean isSDMReadCounterLimitEnabled = this.isSDMReadCounterLimitEnabled;
        stateC = (current + 39) % 128;
        return isSDMReadCounterLimitEnabled;
    }

    /**
     * stateC becomes (stateD + 107) % 128, and parity picks the path. From stateD 0 the sum is
     * 107, which is odd, so the flag is returned with stateC at 107.
     */
    public final boolean isUIDMirroringEnabled() {
        int next = stateD + 107;
        stateC = next % 128;
        int parity = next % 2;
        boolean isUIDMirroringEnabled = this.isUIDMirroringEnabled;
        if (parity == 0) {
            int unused = 72 / 0;
        }
        return isUIDMirroringEnabled;
    }

    /**
     * Assigns the field on both branches before any later parity check, so the new reference is
     * stored however the call ends. stateC ends at (stateD + 27) % 128. From stateD 0 the first
     * sum is 121 and the second is 27; both are odd, so the method returns normally.
     */
    public final void setPiccDataOffset(final byte[] piccDataOffset) {
        int current = stateD;
        int next = current + 121;
        stateC = next % 128;
        if (next % 2 == 0) {
            this.piccDataOffset = piccDataOffset;
            throw null;
        }
        this.piccDataOffset = piccDataOffset;
        current += 27;
        stateC = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the flag between the two counter updates: stateC becomes (stateD + 31) % 128 and
     * stateD becomes (stateC + 95) % 128. From stateD 0 these are 31 and 126; 126 is even, so the
     * call returns.
     */
    public final void setSDMEnabled(final boolean isSDMEnabled) {
        int next = stateC = (stateD + 31) % 128;
        this.isSDMEnabled = isSDMEnabled;
        int step = next + 95;
        stateD = step % 128;
        if (step % 2 != 0) {
            int unused = 92 / 0;
        }
    }

    /**
     * Both branches assign the flag, so the stored value never depends on parity. stateD becomes
     * (stateC + 89) % 128, then stateC becomes stateD + 3 modulo 128. From stateC 1 that is 90,
     * then 93.
     */
    public final void setSDMEncryptFileDataEnabled(final boolean isSDMEncryptFileDataEnabled) {
        int next = stateC + 89;
        int wrapped = next % 128;
        stateD = wrapped;
        if (next % 2 != 0) {
            this.isSDMEncryptFileDataEnabled = isSDMEncryptFileDataEnabled;
            int unused = 12 / 0;
        } else {
            this.isSDMEncryptFileDataEnabled = isSDMEncryptFileDataEnabled;
        }
        wrapped += 3;
        stateC = wrapped % 128;
    }

    /**
     * Stores the flag and sets stateD to (stateC + 43) % 128 with no branch. From stateC 1 this
     * gives 44.
     */
    public final void setSDMReadCounterEnabled(boolean isSDMReadCounterEnabled) {
        int current = stateC;
        this.isSDMReadCounterEnabled = isSDMReadCounterEnabled;
        stateD = (current + 43) % 128;
    }

    /**
     * Assigns the flag before either parity check, and stateD ends at (stateC + 123) % 128. From
     * stateC 1 the first sum is 98 and the second is 124; both are even, so the call returns with
     * stateD 124.
     */
    public final void setSDMReadCounterLimitEnabled(boolean isSDMReadCounterLimitEnabled) {
        int current = stateC;
        int next = current + 97;
        stateD = next % 128;
        if (next % 2 != 0) {
            this.isSDMReadCounterLimitEnabled = isSDMReadCounterLimitEnabled;
            throw null;
        }
        this.isSDMReadCounterLimitEnabled = isSDMReadCounterLimitEnabled;
        current += 123;
        stateD = current % 128;
        if (current % 2 != 0) {
            int unused = 58 / 0;
        }
    }

    /**
     * Assigns the reference on both paths, and stateC becomes (stateD + 35) % 128. From stateD 0
     * the sum is 35, which is odd, so the call returns with stateC 35.
     */
    public final void setSdmAccessRights(final byte[] sdmAccessRights) {
        int next = stateD + 35;
        stateC = next % 128;
        if (next % 2 == 0) {
            this.sdmAccessRights = sdmAccessRights;
            throw null;
        }
        this.sdmAccessRights = sdmAccessRights;
    }

    /**
     * Stores the reference and updates both counters with no branch. From stateC 1, stateD becomes
     * 80 and stateC becomes 137 % 128, which is 9.
     */
    public final void setSdmEncryptionLength(final byte[] sdmEncryptionLength) {
        int next = stateD = (stateC + 79) % 128;
        this.sdmEncryptionLength = sdmEncryptionLength;
        stateC = (next + 57) % 128;
    }

    /**
     * The field is assigned before the parity check. stateD becomes (stateC + 103) % 128, then
     * stateC becomes stateD + 15 modulo 128. From stateC 1 these are 104 and 119; 119 is odd, so
     * the call returns.
     */
    public final void setSdmEncryptionOffset(final byte[] sdmEncryptionOffset) {
        int next = stateD = (stateC + 103) % 128;
        this.sdmEncryptionOffset = sdmEncryptionOffset;
        int step = next + 15;
        stateC = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Assigns the field before both parity checks, and stateD ends at (stateC + 97) % 128. From
     * stateC 1 the sums are 32 and 98; both are even, so the call returns with stateD 98.
     */
    public final void setSdmMacInputOffset(final byte[] sdmMacInputOffset) {
        int current = stateC;
        int next = current + 31;
        stateD = next % 128;
        if (next % 2 != 0) {
            this.sdmMacInputOffset = sdmMacInputOffset;
            throw null;
        }
        this.sdmMacInputOffset = sdmMacInputOffset;
        current += 97;
        stateD = current % 128;
        if (current % 2 != 0) {
            int unused = 55 / 0;
        }
    }

    /**
     * stateD becomes (stateC + 61) % 128 and, on the returning path, stateC becomes stateD + 17
     * modulo 128. From stateC 1 the sum is 62, which is even, so the reference is stored and
     * stateC ends at 79.
     */
    public final void setSdmMacOffset(final byte[] sdmMacOffset) {
        int next = stateC + 61;
        int wrapped = next % 128;
        stateD = wrapped;
        if (next % 2 != 0) {
            this.sdmMacOffset = sdmMacOffset;
            throw null;
        }
        this.sdmMacOffset = sdmMacOffset;
        wrapped += 17;
        stateC = wrapped % 128;
    }

    /**
     * stateC becomes (stateD + 45) % 128, and on the returning path stateD becomes stateC + 125
     * modulo 128. From stateD 0 the sum is 45, which is odd, so the reference is stored, then
     * stateD is 170 % 128, which is 42.
     */
    public final void setSdmReadCounterLimit(final byte[] sdmReadCounterLimit) {
        int next = stateD + 45;
        int wrapped = next % 128;
        stateC = wrapped;
        if (next % 2 == 0) {
            this.sdmReadCounterLimit = sdmReadCounterLimit;
            throw null;
        }
        this.sdmReadCounterLimit = sdmReadCounterLimit;
        wrapped += 125;
        stateD = wrapped % 128;
    }

    /**
     * Both branches assign the reference. stateD ends at (stateC + 57) % 128, overwriting the
     * first value. From stateC 1 the first sum is 96, which is even, and stateD finishes at 58.
     */
    public final void setSdmReadCounterOffset(byte[] sdmReadCounterOffset) {
        int current = stateC;
        int next = current + 95;
        stateD = next % 128;
        if (next % 2 != 0) {
            this.sdmReadCounterOffset = sdmReadCounterOffset;
            int unused = 49 / 0;
        } else {
            this.sdmReadCounterOffset = sdmReadCounterOffset;
        }
        current += 57;
        stateD = current % 128;
    }

    /**
     * Stores the flag and sets stateC to (stateD + 55) % 128 with no branch. From stateD 0 this
     * gives 55.
     */
    public final void setUIDMirroringEnabled(boolean isUIDMirroringEnabled) {
        int current = stateD;
        this.isUIDMirroringEnabled = isUIDMirroringEnabled;
        stateC = (current + 55) % 128;
    }

    /**
     * Stores the reference between updates: stateD becomes (stateC + 75) % 128, then stateC
     * becomes stateD + 51 modulo 128. From stateC 1 these are 76 and 127; 127 is odd, so the call
     * returns.
     */
    public final void setUidOffset(byte[] uidOffset) {
        int next = stateD = (stateC + 75) % 128;
        this.uidOffset = uidOffset;
        int step = next + 51;
        stateC = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Output order is fixed: file type, communication mode, the four access values, the five flags
     * in order (enabled, UID mirroring, read counter, counter limit, encrypt), then the eight byte
     * arrays, and finally a closing brace. Each value comes right after its label, so a label
     * block and its append must move together.
     */
    @Override
    public final String toString() {
        // One builder collects the whole text; each label helper writes its string into element 0
        // of a fresh one-element array, which is then read back and cast to String.
        StringBuilder builder = new StringBuilder();
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char fileTypeSeed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23380);
        Object[] fileTypeLabel = new Object[1];
        // The key and seed arguments come from platform calls with zero or empty inputs plus fixed
        // offsets; the helper's result is interned before it is appended, which changes only
        // identity, not content.
        decryptString(keyCodeFromString, fileTypeSeed, "",
                "",
                "\0\0\0\0", fileTypeLabel);
        builder.append(((String) fileTypeLabel[0]).intern());
        // fileType is inherited; its getFileType result is appended with no separator beyond what
        // the label holds.
        builder.append(fileType.getFileType());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short modeShort = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        byte modeByte = (byte) (android.os.Process.myPid() >> 22);
        int modeStart = 806961962 - (android.os.Process.myPid() >> 22);
        int modeLength = -91 - TextUtils.indexOf("", "");
        int modeOffset = -315087393 - KeyEvent.keyCodeFromString("");
        Object[] modeLabel = new Object[1];
        decodeText(modeShort, modeByte, modeStart, modeLength, modeOffset, modeLabel);
        builder.append(((String) modeLabel[0]).intern());
        // StringBuilder.append(Object) goes through String.valueOf, so an unset mode prints as
        // null rather than throwing.
        builder.append(communicationMode);
        short readShort = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
        byte readByte = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
        int readStart = ExpandableListView.getPackedPositionType(0L) + 806961962;
        int readLength = -91 - Drawable.resolveOpacity(0, 0);
        int readOffset = ImageFormat.getBitsPerPixel(0) - 315087372;
        Object[] readLabel = new Object[1];
        decodeText(readShort, readByte, readStart, readLength, readOffset, readLabel);
        builder.append(((String) readLabel[0]).intern());
        builder.append(readAccess);
        int red = Color.red(0);
        char writeSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 4438);
        Object[] writeLabel = new Object[1];
        decryptString(red, writeSeed, "",
                "", "\0\0\0\0", writeLabel);
        builder.append(((String) writeLabel[0]).intern());
        builder.append(writeAccess);
        short readWriteShort = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte readWriteByte = (byte) (TextUtils.indexOf("", '0') + 1);
        int readWriteStart = ExpandableListView.getPackedPositionType(0L) + 806961962;
        int readWriteLength = -91 - ExpandableListView.getPackedPositionGroup(0L);
        int readWriteOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 315087359;
        Object[] readWriteLabel = new Object[1];
        decodeText(readWriteShort, readWriteByte, readWriteStart, readWriteLength, readWriteOffset, readWriteLabel);
        builder.append(((String) readWriteLabel[0]).intern());
        builder.append(readWriteAccess);
        int changeKey = -1151744167 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char changeSeed = (char) (17877 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] changeLabel = new Object[1];
        decryptString(changeKey, changeSeed, "",
                "",
                "\0\0\0\0", changeLabel);
        builder.append(((String) changeLabel[0]).intern());
        builder.append(changeAccess);
        short sdmShort = (short) KeyEvent.keyCodeFromString("");
        byte sdmByte = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int sdmStart = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 806962023;
        int sdmLength = TextUtils.lastIndexOf("", '0', 0) - 90;
        int sdmOffset = -315087342 - View.resolveSizeAndState(0, 0, 0);
        Object[] sdmLabel = new Object[1];
        decodeText(sdmShort, sdmByte, sdmStart, sdmLength, sdmOffset, sdmLabel);
        builder.append(((String) sdmLabel[0]).intern());
        // Flags start the second group; their labels alternate between the two helpers, and both
        // helpers fill their result array the same way.
        builder.append(isSDMEnabled);
        int mirroringKey = ViewConfiguration.getPressedStateDuration() >> 16;
        char mirroringSeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] mirroringLabel = new Object[1];
        decryptString(mirroringKey, mirroringSeed, "",
                "",
                "\0\0\0\0", mirroringLabel);
        builder.append(((String) mirroringLabel[0]).intern());
        builder.append(isUIDMirroringEnabled);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int counterKey = packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1;
        char counterSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 52901);
        Object[] counterLabel = new Object[1];
        decryptString(counterKey, counterSeed, "",
                "",
                "\0\0\0\0", counterLabel);
        builder.append(((String) counterLabel[0]).intern());
        builder.append(isSDMReadCounterEnabled);
        int limitEnabledKey = -465479354 - (android.os.Process.myPid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        char limitEnabledSeed = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8677);
        Object[] limitEnabledLabel = new Object[1];
        decryptString(limitEnabledKey, limitEnabledSeed, "",
                "",
                "\0\0\0\0", limitEnabledLabel);
        builder.append(((String) limitEnabledLabel[0]).intern());
        builder.append(isSDMReadCounterLimitEnabled);
        int encryptKey = android.os.Process.getGidForName("") + 1;
        char encryptSeed = (char) (40446 - TextUtils.indexOf("", '0', 0));
        Object[] encryptLabel = new Object[1];
        decryptString(encryptKey, encryptSeed, "",
                "",
                "\0\0\0\0", encryptLabel);
        builder.append(((String) encryptLabel[0]).intern());
        builder.append(isSDMEncryptFileDataEnabled);
        float minVolume = AudioTrack.getMinVolume();
        short rightsShort = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte rightsByte = (byte) (TextUtils.indexOf("", '0') + 1);
        float rightsFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int rightsStart = 806961962 - (rightsFraction > 0.0F ? 1 : rightsFraction == 0.0F ? 0 : -1);
        int rightsLength = -92 - ImageFormat.getBitsPerPixel(0);
        int rightsOffset = android.os.Process.getGidForName("") - 315087328;
        Object[] rightsLabel = new Object[1];
        decodeText(rightsShort, rightsByte, rightsStart, rightsLength, rightsOffset, rightsLabel);
        // appendLabel receives the builder and the label and returns a ByteFormatter, which is
        // cast to HexFormatter. An object of any other type would fail here with
        // ClassCastException.
        ByteFormatter rightsFormat = FormatUtils.appendLabel(builder, (String) rightsLabel[0]);
        // The same pattern repeats for every byte-array field: get a formatter from appendLabel,
        // read the field directly (not through its getter, so the counters are not moved), and
        // append the formatted bytes.
        byte[] sdmAccessRights = this.sdmAccessRights;
        builder.append(((HexFormatter) rightsFormat).format(sdmAccessRights));
        short uidShort = (short) ExpandableListView.getPackedPositionType(0L);
        byte uidByte = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int uidStart = 806961962 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float uidFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int uidLength = (uidFraction > 0.0F ? 1 : uidFraction == 0.0F ? 0 : -1) - 91;
        int uidOffsetKey = -315087312 - TextUtils.lastIndexOf("", '0');
        Object[] uidLabel = new Object[1];
        decodeText(uidShort, uidByte, uidStart, uidLength, uidOffsetKey, uidLabel);
        ByteFormatter uidFormat = FormatUtils.appendLabel(builder, (String) uidLabel[0]);
        byte[] uidOffset = this.uidOffset;
        builder.append(((HexFormatter) uidFormat).format(uidOffset));
        short counterOffsetShort = (short) Color.alpha(0);
        float counterOffsetFloat = TypedValue.complexToFloat(0);
        byte counterOffsetByte = (byte) (counterOffsetFloat > 0.0F ? 1 : counterOffsetFloat == 0.0F ? 0 : -1);
        int counterOffsetStart = ImageFormat.getBitsPerPixel(0) + 806961963;
        int counterOffsetLength = Color.blue(0) - 91;
        int counterOffsetKey = View.MeasureSpec.getSize(0) - 315087299;
        Object[] counterOffsetLabel = new Object[1];
        decodeText(counterOffsetShort, counterOffsetByte, counterOffsetStart, counterOffsetLength, counterOffsetKey,
                counterOffsetLabel);
        ByteFormatter counterOffsetFormat = FormatUtils.appendLabel(builder, (String) counterOffsetLabel[0]);
        byte[] sdmReadCounterOffset = this.sdmReadCounterOffset;
        builder.append(((HexFormatter) counterOffsetFormat).format(sdmReadCounterOffset));
        int piccKey = TextUtils.getTrimmedLength("") - 1955315093;
        char piccSeed = (char) (47147 - TextUtils.getOffsetAfter("", 0));
        Object[] piccLabel = new Object[1];
        decryptString(piccKey, piccSeed, "",
                "",
                "\0\0\0\0", piccLabel);
        ByteFormatter piccFormat = FormatUtils.appendLabel(builder, (String) piccLabel[0]);
        byte[] piccDataOffset = this.piccDataOffset;
        builder.append(((HexFormatter) piccFormat).format(piccDataOffset));
        float macInputVolume = AudioTrack.getMinVolume();
        short macInputShort = (short) (macInputVolume > 0.0F ? 1 : macInputVolume == 0.0F ? 0 : -1);
        byte macInputByte = (byte) View.getDefaultSize(0, 0);
        int macInputStart = 806961962 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int macInputLength = Color.green(0) - 91;
        int macInputKey = -315087276 - ExpandableListView.getPackedPositionType(0L);
        Object[] macInputLabel = new Object[1];
        decodeText(macInputShort, macInputByte, macInputStart, macInputLength, macInputKey, macInputLabel);
        ByteFormatter macInputFormat = FormatUtils.appendLabel(builder, (String) macInputLabel[0]);
        byte[] sdmMacInputOffset = this.sdmMacInputOffset;
        builder.append(((HexFormatter) macInputFormat).format(sdmMacInputOffset));
        float encOffsetVolume = AudioTrack.getMinVolume();
        short encOffsetShort = (short) (encOffsetVolume > 0.0F ? 1 : encOffsetVolume == 0.0F ? 0 : -1);
        byte encOffsetByte = (byte) View.MeasureSpec.getSize(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int encOffsetStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 806961961;
        int encOffsetLength = -91 - (ViewConfiguration.getTapTimeout() >> 16);
        int encOffsetKey = TextUtils.indexOf("", '0') - 315087255;
        Object[] encOffsetLabel = new Object[1];
        decodeText(encOffsetShort, encOffsetByte, encOffsetStart, encOffsetLength, encOffsetKey, encOffsetLabel);
        ByteFormatter encOffsetFormat = FormatUtils.appendLabel(builder, (String) encOffsetLabel[0]);
        byte[] sdmEncryptionOffset = this.sdmEncryptionOffset;
        builder.append(((HexFormatter) encOffsetFormat).format(sdmEncryptionOffset));
        int indexOf = TextUtils.indexOf("", "");
        char encLengthSeed = (char) Color.red(0);
        Object[] encLengthLabel = new Object[1];
        decryptString(indexOf, encLengthSeed, "",
                "",
                "\0\0\0\0", encLengthLabel);
        ByteFormatter encLengthFormat = FormatUtils.appendLabel(builder, (String) encLengthLabel[0]);
        byte[] sdmEncryptionLength = this.sdmEncryptionLength;
        builder.append(((HexFormatter) encLengthFormat).format(sdmEncryptionLength));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int macKey = -1594163879 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long macUptime = SystemClock.uptimeMillis();
        char macSeed = (char) ((macUptime < 0L ? -1 : macUptime == 0L ? 0 : 1) + 49677);
        Object[] macLabel = new Object[1];
        decryptString(macKey, macSeed, "",
                "",
                "\0\0\0\0", macLabel);
        ByteFormatter macFormat = FormatUtils.appendLabel(builder, (String) macLabel[0]);
        byte[] sdmMacOffset = this.sdmMacOffset;
        builder.append(((HexFormatter) macFormat).format(sdmMacOffset));
        long counterLimitTimeout = ViewConfiguration.getZoomControlsTimeout();
        short counterLimitShort = (short) (1 - (counterLimitTimeout < 0L ? -1 : counterLimitTimeout == 0L ? 0 : 1));
        byte counterLimitByte = (byte) Gravity.getAbsoluteGravity(0, 0);
        int counterLimitStart = (ViewConfiguration.getScrollBarSize() >> 8) + 806961962;
        int counterLimitLength = KeyEvent.keyCodeFromString("") - 91;
        int counterLimitKey = -315087234 - View.MeasureSpec.getMode(0);
        Object[] counterLimitLabel = new Object[1];
        decodeText(counterLimitShort, counterLimitByte, counterLimitStart, counterLimitLength, counterLimitKey,
                counterLimitLabel);
        ByteFormatter counterLimitFormat = FormatUtils.appendLabel(builder, (String) counterLimitLabel[0]);
        byte[] sdmReadCounterLimit = this.sdmReadCounterLimit;
        // The closing brace is appended in the same chain that ends the byte-array section, and
        // toString is called once on the finished builder.
        String text = builder.append(((HexFormatter) counterLimitFormat).format(sdmReadCounterLimit)).append('}')
                .toString();
        // Only after the text is built does stateC advance by 17 from stateD, so building the
        // string leaves stateD unchanged.
        int step = stateD + 17;
        stateC = step % 128;
        if (step % 2 == 0) {
            int unused = 96 / 0;
        }
        return text;
    }

    // Builds a string from the given char data and keys into result[0], using reflectively resolved mixing steps.
    private static void decryptString(int key1, char key2, String key3, String key4, String key5, Object[] result) {
        // For each position of the data chars, runs four cached reflective steps on a shared
        // DecodeState3: two that return indexes, one that updates the state from a seed product
        // and a key char, and one that mixes those into a new char. Each output char is then the
        // state's value combined with the data char and masks taken from keyLong, keyBaseInt and
        // keyChar.
        try {
            // These four Integer constants are the keys under which the resolved Methods live in
            // ReflectiveLoader.methodCache, so each Method is resolved only the first time its key
            // is missing.
            Integer charMixKey = -2106076675;
            Integer updateKey = -82046290;
            Integer secondIndexKey = 1360163531;
            Integer firstIndexKey = 1571514444;
            // stepCounter takes stepIndex plus 91 modulo 128, and the non-null branches below move
            // stepIndex on from it.
            int counter = (stepIndex + 91) % 128;
            stepCounter = counter;
            Object keyChars;
            // A null key5 leaves keyArray null, so the later keyArray.length throws
            // NullPointerException; key4 and key3 behave the same way for the data and seed
            // arrays.
            if (key5 != null) {
                counter += 57;
                stepIndex = counter % 128;
                keyChars = key5.toCharArray();
            } else {
                keyChars = key5;
            }
            char[] keyArray = (char[]) keyChars;
            Object dataChars;
            if (key4 != null) {
                int step = stepCounter + 111;
                stepIndex = step % 128;
                if (step % 2 == 0) {
                    key4.toCharArray();
                    throw null;
                }
                dataChars = key4.toCharArray();
            } else {
                dataChars = key4;
            }
            char[] dataArray = (char[]) dataChars;
            char[] seedArray = (char[]) (key3 != null ? key3.toCharArray() : key3);
            // The state object carries the loop index and the value produced by the update step
            // between the reflective calls.
            DecodeState3 state = new DecodeState3();
            int seedLength = seedArray.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyArray.length;
            char[] keyCopy = new char[keyLength];
            // The loop below writes into these copies, so the working seed and key arrays are
            // separate from the arrays built from the arguments.
            System.arraycopy(seedArray, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            // XORs only the first seed char with key2 and adds key1 only to key char 2, so the
            // seed needs at least one char and the key at least three.
            seedCopy[0] ^= key2;
            keyCopy[2] += (char) key1;
            int dataLength = dataArray.length;
            char[] output = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                stepCounter = (stepIndex + 111) % 128;
                Throwable failure;
                // Any Throwable from a reflective step is caught, stored in failure and breaks out
                // of this labelled block, which skips the char write for this position and goes to
                // the unwrap-and-rethrow code below.
                failed: {
                    HashMap cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        cache = ReflectiveLoader.methodCache;
                        Object firstMethod = cache.get(firstIndexKey);
                        if (firstMethod == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char classKey = (char) (1
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            int classIndex = TextUtils.lastIndexOf("", '0') + 9;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            firstMethod = ((Class) ReflectiveLoader.loadClass(classKey, classIndex,
                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                    .getMethod("", Object.class);
                            cache.put(firstIndexKey, firstMethod);
                        }
                        // firstIndex later indexes keyCopy, and secondIndex indexes both seedCopy
                        // and keyCopy, so both returned values must be within those arrays'
                        // bounds.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(secondIndexKey);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectiveLoader.loadClass(
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    7 - ImageFormat.getBitsPerPixel(0), ViewConfiguration.getFadingEdgeLength() >> 16))
                                    .getMethod("", Object.class);
                            cache.put(secondIndexKey, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // The seed position cycles through 0 to 3 with the loop index; for example,
                    // index 5 uses seedCopy[1], multiplied by 32718.
                    int seedProduct = seedCopy[state.index % 4] * 32718;
                    char keyValue = keyCopy[firstIndex];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) keyValue;
                        updateArgs[1] = seedProduct;
                        updateArgs[0] = state;
                        updateMethod = cache.get(updateKey);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (updateMethod == null) {
                            updateMethod = ((Class) ReflectiveLoader.loadClass(
                                    (char) (MotionEvent.axisFromString("") + 1),
                                    8 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    -1 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, intType, intType);
                            cache.put(updateKey, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    int mixProduct = seedCopy[secondIndex] * 32718;
                    char mixKey = keyCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixKey;
                        mixArgs[0] = mixProduct;
                        Object mixMethod = cache.get(charMixKey);
                        if (mixMethod == null) {
                            mixMethod = ((Class) ReflectiveLoader.loadClass(
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    TextUtils.getOffsetAfter("", 0) + 8, TextUtils.indexOf("", "", 0)))
                                    .getMethod("", intType, intType);
                            cache.put(charMixKey, mixMethod);
                        }
                        // The mix step's result is unboxed from Character, so a null return would
                        // throw NullPointerException here.
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    // The mixed char replaces the key char at secondIndex and the state's value
                    // replaces the seed char at the same index, so each position changes the
                    // inputs for the next one.
                    keyCopy[secondIndex] = mixed;
                    char current = seedCopy[secondIndex] = state.value;
                    int position = state.index;
                    // The output char is the new seed char XOR the data char XOR masks built from
                    // keyLong, keyBaseInt and keyChar, narrowed to char; the index then moves
                    // forward by exactly one.
                    long masked = current ^ dataArray[position] ^ (keyLong ^ 0x397418c499a7a8edL);
                    output[position] = (char) (int) ((int) (keyBaseInt ^ 0x397418c499a7a8edL) ^ masked
                            ^ (char) (int) (keyChar ^ 0x397418c499a7a8edL));
                    state.index = position + 1;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present and the caller
                // sees the target's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result has exactly as many chars as the data array, one per loop pass.
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave this method, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from the static tables and the given keys into result[0], using reflectively resolved steps.
    private static void decodeText(short key1, byte key2, int key3, int key4, int key5, Object[] result) {
        // Gets a length through a cached reflective step. If that step returns -1, the length is
        // worked out from byteTable or shortTable instead. Chars are then built one at a time into
        // stringBuilder, each from the previous char plus a table entry adjusted by key1 and key2,
        // and the table is read backwards from a computed start position.
        try {
            // lookupKey is also used for the table-index step further down, which has the same
            // (int, int) signature, so whichever Method is cached under it first serves both
            // lookups.
            Integer appendKey = -1969530793;
            Integer byteKey = 1971075851;
            Integer lookupKey = 2046339512;
            // The buffer carries position, counter, current and previous between the reflective
            // append step and the char loop.
            DecodeBuffer buffer = new DecodeBuffer();
            StringBuilder stringBuilder = new StringBuilder();
            int mask = keyMask;
            Throwable failure;
            failed: {
                Object[] lengthArgs;
                HashMap cache;
                Object lengthMethod;
                int byteIndex;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = mask;
                    Integer boxedKey = key4;
                    byteIndex = 0;
                    lengthArgs[0] = boxedKey;
                    cache = ReflectiveLoader.methodCache;
                    lengthMethod = cache.get(lookupKey);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        long elapsed = SystemClock.elapsedRealtime();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        lengthMethod = ((Class) ReflectiveLoader.loadClass(
                                (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8,
                                TextUtils.getOffsetAfter("", 0))).getMethod("", intType, intType);
                        cache.put(lookupKey, lengthMethod);
                    }
                    // Called with key4 and keyMask. A result of -1 is the only value that sends
                    // the length through the table path.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = stepCounter + 15;
                    stepIndex = step % 128;
                    byte[] table;
                    decoded: {
                        // The parity of stepCounter plus 15 picks the branch; both branches read
                        // byteTable and stop early if it is null.
                        if (step % 2 == 0) {
                            table = byteTable;
                            int unused = 68 / 0;
                            if (table == null) {
                                break decoded;
                            }
                        } else {
                            table = byteTable;
                            if (table == null) {
                                break decoded;
                            }
                        }
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        // Converts each raw table byte through the cached (int)->Byte step into a
                        // new array, so the static table is left untouched.
                        for (; byteIndex < tableLength; byteIndex++) {
                            byte raw = table[byteIndex];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                HashMap byteCache = ReflectiveLoader.methodCache;
                                Object byteMethod = byteCache.get(byteKey);
                                if (byteMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    byteMethod = ((Class) ReflectiveLoader.loadClass((char) ((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 7, pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                            .getMethod("", intType);
                                    byteCache.put(byteKey, byteMethod);
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            decodedTable[byteIndex] = decodedByte;
                        }
                        table = decodedTable;
                    }
                    // When a converted table exists, the length comes from one table entry chosen
                    // by a reflective index step on key5 and keyInt; otherwise it comes from
                    // shortTable at key5 plus a term derived from keyInt.
                    if (table != null) {
                        int branchStep = stepCounter + 121;
                        stepIndex = branchStep % 128;
                        int decodedLength;
                        if (branchStep % 2 == 0) {
                            byte[] source = byteTable;
                            int offset = keyInt;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = offset;
                                indexArgs[0] = key5;
                                HashMap indexCache = ReflectiveLoader.methodCache;
                                Object indexMethod = indexCache.get(lookupKey);
                                if (indexMethod == null) {
                                    indexMethod = ((Class) ReflectiveLoader.loadClass((char) Color.argb(0, 0, 0, 0),
                                            7 - TextUtils.lastIndexOf("", '0', 0), Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("", intType, intType);
                                    indexCache.put(lookupKey, indexMethod);
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            decodedLength = (byte) (int) (source[tableIndex] - 5816760347411517137L)
                                    % (int) (keyMask & 0x50b948b7ab0a8ed1L);
                        } else {
                            byte[] source = byteTable;
                            int offset = keyInt;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = offset;
                                indexArgs[0] = key5;
                                HashMap indexCache = ReflectiveLoader.methodCache;
                                Object indexMethod = indexCache.get(lookupKey);
                                if (indexMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    indexMethod = ((Class) ReflectiveLoader.loadClass((char) ((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            9 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1), Color.green(0)))
                                            .getMethod("", intType, intType);
                                    indexCache.put(lookupKey, indexMethod);
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            decodedLength = (byte) (int) (source[tableIndex] ^ 0x50b948b7ab0a8ed1L)
                                    + (int) (keyMask ^ 0x50b948b7ab0a8ed1L);
                        }
                        // The computed value is narrowed to byte, so a table-derived length is at
                        // most 127.
                        length = (byte) decodedLength;
                    } else {
                        length = (short) ((short) (int) (shortTable[key5
                                + (int) (keyInt ^ 0x50b948b7ab0a8ed1L)] ^ 0x50b948b7ab0a8ed1L)
                                + (int) (keyMask ^ 0x50b948b7ab0a8ed1L));
                    }
                }
                // A zero or negative length skips all char building, and result[0] becomes the
                // builder's contents, which are empty at that point.
                if (length > 0) {
                    int step = stepCounter + 57;
                    stepIndex = step % 128;
                    int start;
                    int adjust;
                    if (step % 2 == 0) {
                        start = (key5 - length) / 2 >> (int) (keyInt % 5816760347411517137L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = key5 + length - 2 + (int) (keyInt ^ 0x50b948b7ab0a8ed1L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // adjust is 1 only when the length came from the table path, so the two ways
                    // of getting a length start one position apart for the same start value.
                    buffer.position = start + adjust;
                    int code = keyCode;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = stringBuilder;
                        appendArgs[2] = code;
                        appendArgs[1] = key3;
                        appendArgs[0] = buffer;
                        HashMap appendCache = ReflectiveLoader.methodCache;
                        Object appendMethod = appendCache.get(appendKey);
                        if (appendMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            appendMethod = ((Class) ReflectiveLoader.loadClass((char) ((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 1),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 8,
                                    ViewConfiguration.getKeyRepeatDelay() >> 16))
                                    .getMethod("", Object.class, intType, intType, Object.class);
                            appendCache.put(appendKey, appendMethod);
                        }
                        // The append step receives the buffer, key3, keyCode and stringBuilder,
                        // and returns the StringBuilder that the first char, buffer.current, is
                        // appended to.
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    ((StringBuilder) appended).append(buffer.current);
                    buffer.previous = buffer.current;
                    // XORs each byte with a fixed mask into a new array; this copy only decides
                    // whether the table path is taken, because the loop reads byteTable directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decodedTable[j] = (byte) (int) (table[j] ^ 0x50b948b7ab0a8ed1L);
                        }
                        table = decodedTable;
                    }
                    int useTable = table != null ? 1 : 0;
                    int counter = 1;
                    // Counts from 1 up to length minus 1, so it writes length minus one chars to
                    // stringBuilder. For example, a length of 4 runs with counters 1, 2 and 3.
                    while (true) {
                        buffer.counter = counter;
                        if (buffer.counter >= length) {
                            break;
                        }
                        char next;
                        if (useTable != 0) {
                            int loopStep = stepCounter + 25;
                            stepIndex = loopStep % 128;
                            int parity = loopStep % 2;
                            int position = buffer.position;
                            if (parity == 0) {
                                byte[] source = byteTable;
                                buffer.position = position / 0;
                                byte value = (byte) (int) (source[position] % 5816760347411517137L);
                                next = (char) (buffer.previous << ((byte) (value - key1) ^ key2));
                            } else {
                                byte[] source = byteTable;
                                // The position drops by one per char, so entries are read from the
                                // start position downwards.
                                buffer.position = position - 1;
                                byte value = (byte) (int) (source[position] ^ 0x50b948b7ab0a8ed1L);
                                // Each char is the previous char plus ((entry + key1) XOR key2).
                                // For example, previous 'A' (65), entry 3, key1 2 and key2 0 give
                                // 65 + 5 = 70, which is 'F'.
                                next = (char) (buffer.previous + ((byte) (value + key1) ^ key2));
                            }
                            buffer.current = next;
                        } else {
                            // The shortTable path uses the same formula with a short entry and
                            // also walks the position downwards through the post-decrement.
                            short value = (short) (int) (shortTable[buffer.position--] ^ 0x50b948b7ab0a8ed1L);
                            next = (char) (buffer.previous + ((short) (value + key1) ^ key2));
                            buffer.current = next;
                        }
                        stringBuilder.append(next);
                        buffer.previous = buffer.current;
                        counter = buffer.counter + 1;
                    }
                }
                // result[0] receives only stringBuilder's contents.
                result[0] = stringBuilder.toString();
                return;
            }
            // As in decryptString, an InvocationTargetException is unwrapped so the target's own
            // exception reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the cast to T is erased, so the
        // original throwable, checked or not, propagates unchanged. The return type only lets
        // callers write throw sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
