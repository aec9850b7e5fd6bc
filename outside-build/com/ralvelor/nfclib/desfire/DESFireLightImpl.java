package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import unnamed.AesEcbCryptoGram;
import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.Logger4;

class DESFireLightImpl implements IDESFireLight {

   private static int cipherRound;
   private static int cipherStep = 1;
   private static long AndroidApduHandler;
   private static char[] Base64;
   private static final byte NXP_VENDOR_ID = 4;
   private static final int TOTAL_USER_MEMORY = 640;
   private static int decode;
   private static final String mPublicKey;
   private static final String TAG;
   private static final byte[] DEFAULT_DF_NAME_DFL_APP;
   private static final byte[] NDEF_APP_DFNAME;
   private static final byte[] NDEF_APP_ID;
   private static final byte[] NDEF_CC_FID;
   private static final byte[] NDEF_DATA_FID;
   private static int apduExchange;
   AesEcbCryptoGram mECBdesCipher;
   private final byte[] KEY_AES128_DEFAULT = new byte[]{(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
   private final CacheHolder customModules;
   private final Logger4 mLogger;
   private final DESFireLightHelper mDESFireLightHelper;
   private final CryptoProvider mUtility;


   public DESFireLightImpl(CacheHolder customModules) {
      this.customModules = customModules;
      this.mLogger = customModules.settings;
      // Clears the process-wide secure messaging state, so any authenticated session left by an
      // earlier instance is dropped before this one is used.
      MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
      // The shared context keeps only one logger, so the most recently constructed instance's
      // logger replaces any earlier one.
      DESFireLightContext.getInstance().setLogger(customModules.settings);
      // The chaining handler is a single shared instance, so this rebinds its transport for every
      // user of it, and does so before the helper is built.
      ChainingAwareMIFAREAPDUHandler.INS.setAPDUHandler(customModules.storage);
      this.mDESFireLightHelper = new DESFireLightHelper(customModules);
      this.mUtility = CacheHolder.getCache();
   }

   static {
      apduExchange = 1;
      AndroidApduHandler();
      // Decodes the obfuscated string constants
      int i = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 114;
      int i1 = 4845 - TextUtils.indexOf("", '0', 0, 0);
      char c = (char)(android.os.Process.getGidForName("") + 41270);
      Object[] os = new Object[1];
      decryptString(i, i1, c, os);
      // Interning makes the decoded value share one instance with any equal string literal.
      mPublicKey = ((String)os[0]).intern();
      int i2 = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4542;
      char c1 = (char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21627);
      Object[] os1 = new Object[1];
      decryptString(i2, i3, c1, os1);
      TAG = ((String)os1[0]).intern();
      DEFAULT_DF_NAME_DFL_APP = new byte[]{(byte)-96, (byte)0, (byte)0, (byte)3, (byte)-106, (byte)86, (byte)67, (byte)65, (byte)3, (byte)-16, (byte)21, (byte)64, (byte)0, (byte)0, (byte)0, (byte)11};
      NDEF_APP_DFNAME = new byte[]{(byte)-46, (byte)118, (byte)0, (byte)0, (byte)-123, (byte)1, (byte)1};
      NDEF_APP_ID = new byte[]{(byte)-31, (byte)16};
      NDEF_CC_FID = new byte[]{(byte)-31, (byte)3};
      NDEF_DATA_FID = new byte[]{(byte)-31, (byte)4};
      int i4 = decode + 93;
      // For a non-negative sum this keeps the counter within 0 to 127.
      apduExchange = i4 % 128;
      if (i4 % 2 == 0) {
         throw null;
      }
   }
}
