package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.CardType;
import unnamed.CardSession;
import unnamed.TableLoader;

class DESFireEV3
		extends DESFireEV2
		implements IDESFireEV3 {
	
	private static int decoderCounter;
	private static int decoderState = 1;
	private static int flowState = 1;
	private static long tableKey;
	private static char[] charTable;
	private static final String TAG;
	private static int flowIndex;
	
	private byte actBitRate;
	private boolean isFormatT4tInvoked = false;
	private boolean isActBitRatePresent = false;
	private String mNxpPublicKey;

	// Builds the character table, then decodes the log tag from it.
	static {
		loadCharTable();
		int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
		char c = (char) View.MeasureSpec.getMode(0);
		int i1 = Color.argb(0, 0, 0, 0) + 198;
		Object[] os = new Object[1];
		decodeString(i, c, i1, os);
		TAG = ((String) os[0]).intern();
		int i2 = flowState + 31;
		flowIndex = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
	}

	public DESFireEV3(CardSession ud) {
		super(ud);
		int i = ExpandableListView.getPackedPositionChild(0L) + 115;
		char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52346);
		int normalizeMetaState = KeyEvent.normalizeMetaState(0);
		Object[] os = new Object[1];
		decodeString(i, c, normalizeMetaState, os);
		mNxpPublicKey = ((String) os[0]).intern();
		mType = CardType.DESFireEV3;
	}

	public static void loadCharTable() {
		char[] cs = new char[4156];
		TableLoader.decodeChars("",
				"ISO-8859-1", cs, 0, 4156);
		charTable = cs;
		tableKey = -5045958134479350230L;
	}

}
