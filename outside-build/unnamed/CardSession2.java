package unnamed;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.DecodeState2;
import com.ralvelor.nfclib.CardType;

import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class CardSession2 implements CardInterface {

    public static int guardState = 1;
    public static char[] encodedChars;
    public static long decodeKey;
    public static int guardSeed;
    public static int decodeSeed = 1;
    public static int decodeGuard = 0;
    static {
        initEncodedChars();
        android.os.Process.myPid();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionForGroup(0);
        guardState = (guardSeed + 15) % 128;
        if (((guardSeed + 15) % 2 == 0)) {
            int unused = 43 / 0;
        }
    }

    public static void initEncodedChars() {
        char[] chars = new char[2764];
        StringDecoder2.decodeInto("", "ISO-8859-1", chars, 0, 2764);
        encodedChars = chars;
        decodeKey = 2512494587626862730L;
    }

    // Decodes `length` chars of the encoded table starting at `while_var`; the string is stored in result[0].
    public static void decodeString(int length, int while_var, char tag, Object[] result) {
        try {
            Integer mixKey = 1079641898;
            Integer toLongKey = 1970509822;
            Integer advanceKey = -647404888;
            final DecodeState2 state = new DecodeState2();
            long[] localArray = new long[length];
            state.apduExchange = 0;
            decodeGuard = (decodeSeed + 101) % 128;
            Throwable throwable;
            while (true)
            {
                int index = state.apduExchange;
                if (index >= length) {

                    ///===final decoding loop===///
                    char[] localArray2 = new char[length];
                    state.apduExchange = 0;
                    while (true)
                    {
                        int index2 = state.apduExchange;
                        if (index2 >= length) {
                            result[0] = new String(localArray2);
                            return;
                        }
                        decodeGuard = (decodeSeed + 53) % 128;
                        localArray2[index2] = (char) localArray[index2];
                        try{
                            Object[] tempArray = new Object[2];
                            tempArray[1] = state;
                            tempArray[0] = state;
                            HashMap cache = ReflectiveLoader.methodCache;
                            Object obj = cache.get(advanceKey);
                            if (obj == null) {
                                obj = ((Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("", "", 0), 8 - Color.argb(0, 0, 0, 0),
                                        48 - AndroidCharacter.getMirror('0')))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(advanceKey, obj);
                            }
                            ((Method) obj).invoke(null, tempArray);
                        }
                        catch(Throwable t)
                        {
                            throwable = t;
                            break;
                        }
                    }
                    ///===end of final decoding loop===///

                    break;
                }

                ///===first decoding loop===///
                int step = decodeGuard + 9;
                decodeSeed = step % 128;
                if ((step % 2 == 0)) {
                    char c = encodedChars[while_var % index];
                    int i = c;
                    HashMap cache;
                    Long tempLong;
                    try{
                        Object[] tempArray = {i};
                        cache = ReflectiveLoader.methodCache;
                        Object obj = cache.get(toLongKey);
                        if (obj == null) {
                            char classTag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            obj = ((Class) ReflectiveLoader.loadClass(classTag, 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                            cache.put(toLongKey, obj);
                        }
                        tempLong = (Long) ((Method) obj).invoke(null, tempArray);
                        tempLong.getClass();
                    }
                    catch(Throwable t)
                    {
                        throwable = t;
                        break;
                    }
                    long position = state.apduExchange;
                    long key = decodeKey;
                    long tempLong1;
                    try{
                        Object[] tempArray = new Object[4];
                        tempArray[3] = (int) tag;
                        tempArray[2] = key;
                        tempArray[1] = position;
                        tempArray[0] = tempLong;
                        Object obj = cache.get(mixKey);
                        if (obj == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            obj = ((Class) ReflectiveLoader.loadClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    8 - (ViewConfiguration.getPressedStateDuration() >> 16), Color.red(0)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            cache.put(mixKey, obj);
                        }
                        tempLong1 = (Long) ((Method) obj).invoke(null, tempArray);
                    }
                    catch(Throwable t)
                    {
                        throwable = t;
                        break;
                    }
                    localArray[index] = tempLong1;
                    try{
                        Object[] tempArray = new Object[2];
                        tempArray[1] = state;
                        tempArray[0] = state;
                        Object obj = cache.get(advanceKey);
                        if (obj == null) {
                            obj = ((Class) ReflectiveLoader.loadClass((char) View.getDefaultSize(0, 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 8, -1 - TextUtils.indexOf("", '0', 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, obj);
                        }
                        ((Method) obj).invoke(null, tempArray);
                        continue;
                    }
                    catch(Throwable t)
                    {
                        throwable = t;
                    }
                }
                else {
                    char c = encodedChars[while_var + index];
                    int i = c;
                    HashMap cache;
                    Long tempLong;
                    try{
                        Object[] tempArray = {i};
                        cache = ReflectiveLoader.methodCache;
                        Object obj = cache.get(toLongKey);
                        if (obj == null) {
                            obj = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 8 - Color.alpha(0),
                                    TextUtils.indexOf("", ""))).getMethod("", int.class);
                            cache.put(toLongKey, obj);
                        }
                        tempLong = (Long) ((Method) obj).invoke(null, tempArray);
                        tempLong.getClass();
                    }
                    catch(Throwable t)
                    {
                        throwable = t;
                        break;
                    }
                    long position = state.apduExchange;
                    long key = decodeKey;
                    long tempLong1;
                    try{
                        Object[] tempArray = new Object[4];
                        tempArray[3] = (int) tag;
                        tempArray[2] = key;
                        tempArray[1] = position;
                        tempArray[0] = tempLong;
                        Object obj = cache.get(mixKey);
                        if (obj == null) {
                            char classTag = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                            int classIndex = 8 - Color.blue(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            obj = ((Class) ReflectiveLoader.loadClass(classTag, classIndex, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            cache.put(mixKey, obj);
                        }
                        tempLong1 = (Long) ((Method) obj).invoke(null, tempArray);
                    }
                    catch(Throwable t)
                    {
                        throwable = t;
                        break;
                    }
                    localArray[index] = tempLong1;
                    try{
                        Object[] tempArray = new Object[2];
                        tempArray[1] = state;
                        tempArray[0] = state;
                        Object obj = cache.get(advanceKey);
                        if (obj == null) {
                            obj = ((Class) ReflectiveLoader.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, View.MeasureSpec.getMode(0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(advanceKey, obj);
                        }
                        ((Method) obj).invoke(null, tempArray);
                        continue;
                    }
                    catch(Throwable t)
                    {
                        throwable = t;
                    }
                }
                ///===end of first decoding loop===///

                break;
            }

            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final NfcReader getReader() {
        guardState = (87 + guardSeed) % 128;
        CacheHolder holder = this.discard_Referent;
        if (((87 + guardSeed) % 2 == 0)) {
            NfcReader reader = (NfcReader) holder.entry.value;
            int unused = 37 / 0;
            return reader;
        }
        return (NfcReader) holder.entry.value;
    }

    public CardType cardType;
    @Override
    public final byte[] getUID() {
        guardState = ((79 + guardSeed)) % 128;
        NfcReader reader = getReader();
        byte[] uid = reader.getCardData().uid;
        guardState = ((113 + guardSeed)) % 128;
        if ((((113 + guardSeed)) % 2 == 0)) {
            throw null;
        }
        return uid;
    }

    public int status;
    public CacheHolder discard_Referent;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
