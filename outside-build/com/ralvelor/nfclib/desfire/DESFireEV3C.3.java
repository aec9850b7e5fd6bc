package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.decode.DecodeState2;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLoader;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {

	private static int lastSlot;
	private static int slotCursor = 1;
	private static long Base64;
	private static char[] apduExchange;

	/**
	 * Decodes {@code transferLength} characters of {@link #apduExchange} starting at {@code offset}
	 * through reflectively resolved helpers and stores the resulting string in {@code outputExchange[0]}.
	 */
	private static void decodeString(char m, int transferLength, int offset, Object[] outputExchange) {
		try {
			Integer mixKey = 1079641898;
			Integer charKey = 1970509822;
			Integer stepKey = -647404888;
			DecodeState2 inst = new DecodeState2();
			long[] dataExchange = new long[transferLength];
			inst.apduExchange = 0;
			slotCursor = (lastSlot + 53) % 128;
			Throwable failure;
			while (true) {
				int index = inst.apduExchange;
				if (index >= transferLength) {
					// Second pass. Each mixed long is narrowed to a char, which keeps only its low
					// 16 bits.
					char[] dataAsChar = new char[transferLength];
					inst.apduExchange = 0;
					while (true) {
						int charIndex = inst.apduExchange;
						if (charIndex >= transferLength) {
							outputExchange[0] = new String(dataAsChar);
							return;
						}
						// slotCursor does not change inside this loop, so every character takes
						// the same branch.
						int nextSlot = slotCursor + 75;
						lastSlot = nextSlot % 128;
						if (nextSlot % 2 != 0) {
							dataAsChar[charIndex] = (char) (int) dataExchange[charIndex];
							try {
								Object[] stepArgs = new Object[2];
								stepArgs[1] = inst;
								stepArgs[0] = inst;
								// Resolved methods are cached under fixed Integer keys, so each
								// lookup happens once and is shared by later calls.
								HashMap methodCache = ReflectiveLoader.methodCache;
								Object stepMethod = methodCache.get(stepKey);
								if (stepMethod == null) {
									char loaderChar = (char) ExpandableListView.getPackedPositionType(0L);
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									stepMethod = ((Class) ReflectiveLoader.loadClass(loaderChar,
											(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
											ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
											.getMethod("b", Object.class, Object.class);
									methodCache.put(stepKey, stepMethod);
								}
								((Method) stepMethod).invoke(null, stepArgs);
							} catch (Throwable caught) {
								failure = caught;
								break;
							}
							int trap = 74 / 0;
							continue;
						}
						dataAsChar[charIndex] = (char) (int) dataExchange[charIndex];
						try {
							Object[] stepArgs = new Object[2];
							stepArgs[1] = inst;
							stepArgs[0] = inst;
							HashMap methodCache = ReflectiveLoader.methodCache;
							Object stepMethod = methodCache.get(stepKey);
							if (stepMethod == null) {
								stepMethod = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getTouchSlop() >> 8),
										(byte) KeyEvent.getModifierMetaStateMask() + 9, View.resolveSize(0, 0)))
										.getMethod("b", Object.class, Object.class);
								methodCache.put(stepKey, stepMethod);
							}
							((Method) stepMethod).invoke(null, stepArgs);
						} catch (Throwable caught) {
							failure = caught;
							break;
						}
					}
					break;
				}
				// This index is not bounds-checked. If offset plus transferLength exceeds the
				// array, the failure propagates through the outer catch.
				char tempChar = DESFireEV3C.apduExchange[offset + index];
				Object[] charArgs;
				HashMap methodCache;
				Object charMethod;
				try {
					charArgs = new Object[]{(int) tempChar};
					methodCache = ReflectiveLoader.methodCache;
					charMethod = methodCache.get(charKey);
				} catch (Throwable caught) {
					failure = caught;
					break;
				}
				Class<Integer> intType = int.class;
				Long keyByte;
				try {
					if (charMethod == null) {
						charMethod = ((Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								8 - (ViewConfiguration.getFadingEdgeLength() >> 16), KeyEvent.getMaxKeyCode() >> 16))
								.getMethod("a", intType);
						methodCache.put(charKey, charMethod);
					}
					keyByte = (Long) ((Method) charMethod).invoke(null, charArgs);
				} catch (Throwable caught) {
					failure = caught;
					break;
				}
				// The mix receives the looked-up key value, the current position, the Base64 seed
				// and m.
				long dataByte = inst.apduExchange;
				long seed = Base64;
				long mixed;
				try {
					Object[] mixArgs = new Object[4];
					mixArgs[3] = (int) m;
					mixArgs[2] = seed;
					mixArgs[1] = dataByte;
					mixArgs[0] = keyByte;
					Object mixMethod = methodCache.get(mixKey);
					if (mixMethod == null) {
						Class mixClass = (Class) ReflectiveLoader.loadClass((char) (TextUtils.indexOf("", '0') + 1),
								ExpandableListView.getPackedPositionChild(0L) + 9, Color.green(0));
						Class[] mixTypes = new Class[4];
						Class<Long> longType = long.class;
						mixTypes[0] = longType;
						mixTypes[1] = longType;
						mixTypes[2] = longType;
						mixTypes[3] = intType;
						mixMethod = mixClass.getMethod("c", mixTypes);
						methodCache.put(mixKey, mixMethod);
					}
					mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
				} catch (Throwable caught) {
					failure = caught;
					break;
				}
				dataExchange[index] = mixed;
				try {
					Object[] stepArgs = new Object[2];
					stepArgs[1] = inst;
					stepArgs[0] = inst;
					Object stepMethod = methodCache.get(stepKey);
					if (stepMethod == null) {
						stepMethod = ((Class) ReflectiveLoader.loadClass((char) TextUtils.getOffsetAfter("", 0),
								AndroidCharacter.getMirror('0') - 40, -1 - MotionEvent.axisFromString("")))
								.getMethod("b", Object.class, Object.class);
						methodCache.put(stepKey, stepMethod);
					}
					((Method) stepMethod).invoke(null, stepArgs);
					continue;
				} catch (Throwable caught) {
					failure = caught;
				}
				break;
			}
			// Unwrap reflective invocation failures before rethrowing.
			Throwable cause = failure.getCause();
			// The cause of a reflective call failure is thrown in preference to the wrapper.
			// Failures without a cause are thrown as they are.
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared$) {
			// This lets checked throwables leave a method that declares none.
			throw rethrow$(undeclared$);
		}
	}
}
