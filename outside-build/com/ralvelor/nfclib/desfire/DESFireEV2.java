package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import unnamed.AuthParameters;
import unnamed.CacheHolder;
import unnamed.KeyInfo;
import unnamed.SslPlatform;

/** Base of the DESFire EV2/EV3 card classes: the session state its subclasses read and the common card calls. */
public class DESFireEV2 {
	protected CacheHolder modulesObj;
	protected SslPlatform mUtility;
	protected CardType mType;
	protected boolean mIsAuthenticated;
	protected boolean mIsEv2Authenticated;
	protected boolean mIsT4T;
	protected IDESFireEV1.AuthType mCurrentAuth;
	protected int mCurrentKeyNo;
	protected IDESFireEV1.CommandSet mCmdSet = IDESFireEV1.CommandSet.Native;
	protected int mSelectedApplication;
	protected boolean iSAI;
	protected byte[] mIV;
	protected AuthParameters sessionKey;
	protected KeyInfo macSessionKeyInfo;

	public DESFireEV2(CacheHolder modules) {
		this.modulesObj = modules;
		this.mType = CardType.DESFireEV2;
	}

	public IDESFireEV1.CommandSet getCommandSet() {
		return mCmdSet;
	}

	public void setCommandSet(IDESFireEV1.CommandSet commandSet) {
		this.mCmdSet = commandSet;
	}

	public CardType getType() {
		return mType;
	}

	public boolean isT4T() {
		return mIsT4T;
	}
}
