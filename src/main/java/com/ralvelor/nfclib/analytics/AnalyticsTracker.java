/*
 * Forwards library events to Firebase Analytics through a lazily created singleton. A caller first
 * sets the application context and then passes sendEvent a delimited string. Its first three
 * tokens become caller, event and detail, and sendFirebaseEvent logs an event named by caller,
 * with event and detail in a bundle. Keys, delimiters and three labels come from decryptString,
 * which relies on xorKey being set in the static initializer. Failures inside sendEvent are logged
 * through NxpLogUtils rather than passed to the caller.
 */
package com.ralvelor.nfclib.analytics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvelor.nfclib.utils.NxpLogUtils;
import com.strings.decoder.ShiftDecodeState;

import java.util.StringTokenizer;

public class AnalyticsTracker {

	/**
	 * Decoded once in the constructor through decryptString.
	 */
	private final String primaryLabel;
	private final String secondaryLabel;
	private final String tertiaryLabel;
	private static AnalyticsTracker instance = null;
	private static final String TAG = AnalyticsTracker.class.getName();
	private FirebaseAnalytics firebaseAnalytics;
	/**
	 * This must be set through setApplicationContext before an event is sent, because each event
	 * passes it to FirebaseAnalytics.getInstance.
	 */
	private Context appContext = null;


	private static int currentState;
	private static int pendingState = 1;

	/**
	 * Assigned by initXorKey during class initialisation; decryptString subtracts a value derived
	 * from it from every char.
	 */
	private static int xorKey;

	private AnalyticsTracker() {
		long threadTime = SystemClock.currentThreadTimeMillis();
		// The comparison yields -1, 0 or 1 depending on where threadTime falls against -1, so key
		// is 221, 222 or 223.
		int key = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 222;
		int length = 7 - TextUtils.lastIndexOf("", '0', 0);
		int rotation = 7 - TextUtils.indexOf("", "");
		primaryLabel = decryptString(false, key, length, "", rotation).intern();
		key = Color.green(0) + 221;
		length = 5 - TextUtils.lastIndexOf("", '0', 0);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// rotation is 5 minus the sign of the scroll friction, which gives 4 when the friction is
		// positive.
		rotation = 5 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
		secondaryLabel = decryptString(true, key, length, "", rotation).intern();
		key = ExpandableListView.getPackedPositionType(0L) + 216;
		// Shifting the pid right by 22 bits gives 0 for any pid below 4194304, which leaves length
		// at 5.
		length = 5 - (android.os.Process.myPid() >> 22);
		rotation = 5 - KeyEvent.normalizeMetaState(0);
		tertiaryLabel = decryptString(false, key, length, "", rotation).intern();
	}

	/**
	 * Being synchronized stops two threads from both seeing instance as null and building two
	 * trackers.
	 */
	public static synchronized AnalyticsTracker getInstance() {
		int i = 2 % 2;
		int i1 = pendingState + 23;
		currentState = i1 % 128;
		int i2 = i1 % 2;
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		AnalyticsTracker tracker = instance;

		int i3 = currentState + 13;
		pendingState = i3 % 128;
		int i4 = i3 % 2;

		return tracker;
	}

	/**
	 * The FirebaseAnalytics instance is fetched again on every event rather than kept from the
	 * first call.
	 */
	private synchronized void initAnalytics(Context context) {
		int i = 2 % 2;

		int i1 = pendingState + 81;
		currentState = i1 % 128;
		if (i1 % 2 == 0) {
			firebaseAnalytics = FirebaseAnalytics.getInstance(context);
			return;
		}
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		((Object) null).hashCode();
		throw null;
	}

	/**
	 * Sets application context.
	 *
	 * @param context
	 *            caller's context
	 */

	public void setApplicationContext(Context context) {
		int i = 2 % 2;

		int i1 = pendingState + 109;
		int i2 = i1 % 128;
		currentState = i2;

		// The context is only stored here; Firebase is first reached when an event is sent.
		this.appContext = context;

		if (i1 % 2 != 0) {
			int i4 = 50 / 0;
		}

		i2 += 51;
		pendingState = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}

	}

	/**
	 * To send events to firebase.
	 *
	 * @param eventInfo
	 *            takes a delimited string of caller/event/details
	 */
	public void sendEvent(String eventInfo) {

		int i = 2 % 2;

		// A null string is dropped silently, and so is any string with fewer than three tokens
		// below.
		if (eventInfo == null) {
			return;
		}

		String caller = null, event = null, detail = null;
		try {
			String delims = decryptString(true, 167 - Drawable.resolveOpacity(0, 0), 16 - Color.red(0),
					"", 9 - ExpandableListView.getPackedPositionGroup(0L)).intern();
			// The delimiter set is decoded on every call, and StringTokenizer treats each of its
			// chars as a separator.
			StringTokenizer st = new StringTokenizer((eventInfo), delims);
			// At least three tokens are needed. With three tokens the loop below fills caller,
			// event and detail in that order, and any tokens after the third are ignored.
			if (st.countTokens() <= 2) {
				return;
			}
			if (st.hasMoreElements()) {
				int i1 = pendingState + 111;
				currentState = i1 % 128;
				int i2 = i1 % 2;
				caller = (String) st.nextElement();
			}
			if (st.hasMoreElements()) {
				int i1 = pendingState + 125;
				currentState = i1 % 128;
				int i2 = i1 % 2;
				event = (String) st.nextElement();
			}
			if (st.hasMoreElements()) {

				int i1 = currentState + 13;
				pendingState = i1 % 128;

				detail = (String) st.nextElement();

				if (i1 % 2 == 0) {
					int i3 = 9 / 0;
				}

			}
			if (null != caller && null != event) {
				this.sendFirebaseEvent(caller, event, detail);
			}
		} catch (Exception ex) {
			NxpLogUtils.e(TAG, ex.getMessage(), ex);
		}
	}

	private void sendFirebaseEvent(String caller, String event, String detail) {
		int i = 2 % 2;

		if (null != caller) {
			int i1 = currentState + 43;
			pendingState = i1 % 128;
			if (i1 % 2 == 0) {
				throw null;
			}

			if (null != event) {
				try {

					// Firebase is looked up from appContext on every event, so
					// setApplicationContext must have been called first.
					initAnalytics(appContext);

					Bundle firebaseBundle = new Bundle();
					// Both bundle keys come from decryptString, with event and detail as their
					// values.
					firebaseBundle.putString(decryptString(true,
							ExpandableListView.getPackedPositionType(0L) + 221,
							TextUtils.indexOf("", "") + 6,
							"", AndroidCharacter.getMirror('0') - 44).intern(),
							event);
					int detailKey = 215 - TextUtils.indexOf("", '0', 0, 0);
					long cpuTime = android.os.Process.getElapsedCpuTime();
					firebaseBundle.putString(decryptString(false,
							detailKey,
							(cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 4,
							"", 5 - TextUtils.indexOf("", "", 0)).intern(),
							detail);

					// caller becomes the Firebase event name, and the bundle supplies its
					// parameters.
					firebaseAnalytics.logEvent(caller, firebaseBundle);

				} catch (Exception ex) {
					// After a failure, the return skips the counter update that follows the try.
					NxpLogUtils.e(TAG, ex.getMessage(), ex);
					return;
				}

				int i2 = pendingState + 1;
				currentState = i2 % 128;
				if (i2 % 2 != 0) {
					throw null;
				}
			}
		}
	}

	private static int stateCounter;
	private static int stateSlot = 1;

	// Shifts each char by the key, rotates left by eKey and optionally reverses the result
	private static String decryptString(boolean needsReversing, int key, int delta, String encryptedString, int eKey) {
		int i = 2 % 2;


		char[] encryptedStringArray;
		int i3 = stateCounter + 45;
		stateSlot = i3 % 128;

		if (i3 % 2 == 0) {
			int i4 = 94 / 0;
			if (encryptedString == null) {
				encryptedStringArray = null;
			} else {
				encryptedStringArray = encryptedString.toCharArray();
			}

		} else if (encryptedString == null) {
			encryptedStringArray = null;
		} else {
			encryptedStringArray = encryptedString.toCharArray();
		}

		ShiftDecodeState holder = new ShiftDecodeState();
		char[] retValue = new char[delta];

		for (holder.index = 0; holder.index < delta; holder.index++) {
			int i4 = stateCounter + 95;
			stateSlot = i4 % 128;
			int i5 = i4 % 2;

			holder.value = encryptedStringArray[holder.index];
			retValue[holder.index] = (char) (holder.value + key);
			retValue[holder.index] -= (int) (xorKey ^ 0xfaacd80d0ec6fcfdL);
		}

		// This is a left rotation by eKey: with delta 5 and eKey 2, the array "abcde" becomes
		// "cdeab" because its first two chars move to the end.
		if (eKey > 0) {
			holder.shift = eKey;
			char[] ret = new char[delta];
			System.arraycopy(retValue, 0, ret, 0, delta);
			System.arraycopy(ret, 0, retValue, delta - holder.shift, holder.shift);
			System.arraycopy(ret, holder.shift, retValue, 0, delta - holder.shift);
		}

		// Reversal runs after the rotation, so the example above ends as "baedc".
		if (needsReversing) {
			char[] ret = new char[delta];
			for (holder.index = 0; holder.index < delta; holder.index++) {

				int i4 = stateCounter + 67;
				stateSlot = i4 % 128;
				int i5 = i4 % 2;

				ret[holder.index] = retValue[delta - holder.index - 1];
			}
			retValue = ret;
		}

		return new String(retValue);
	}

	static void initXorKey() {
		
		xorKey = 247921797;
	}

	static {
		// This runs during class initialisation, which completes before getInstance can build the
		// first tracker, whose constructor decodes with xorKey.
		initXorKey();

		ViewConfiguration.getWindowTouchSlop();
		AudioTrack.getMaxVolume();
		TextUtils.indexOf("", "");
		Color.green(0);
		Color.alpha(0);
		View.getDefaultSize(0, 0);

		// pendingState still holds its initial 1 here, so i is 118 and currentState becomes 118.
		int i = pendingState + 117;
		currentState = i % 128;
		int i1 = i % 2;
	}
}
