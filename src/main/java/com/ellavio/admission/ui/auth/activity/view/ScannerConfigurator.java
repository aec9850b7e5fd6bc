/*
 * Each collected value triggers a fixed set of broadcasts that configure the device's barcode
 * scanner for this app; the value itself is ignored. The first broadcast sends a profile named
 * Admission, with barcode and intent plugins bound to this package. The second sets scan mode and
 * notification extras, and the last requests scanner status after the activity has registered the
 * receiver for that reply. Returning Unit lets collection continue once the broadcasts are sent.
 */
package com.ellavio.admission.ui.auth.activity.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScannerConfigurator implements FlowCollector
{
   public final AuthActivity activity;

   public ScannerConfigurator(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {

         AuthActivity activity = this.activity;
        // Barcode plugin parameters: scanner selection "auto", the i2of5 decoder and scanner input
        // switched on.
        Bundle barcodeParams = new Bundle();
         barcodeParams.putString("scanner_selection", "auto");
         barcodeParams.putString("decoder_i2of5", "true");
         barcodeParams.putString("scanner_input_enabled","true");

         Bundle barcodeConfig = new Bundle();
         barcodeConfig.putString("PLUGIN_NAME", "BARCODE");
         barcodeConfig.putString("RESET_CONFIG", "false");
         barcodeConfig.putBundle("PARAM_LIST", barcodeParams);

         // Intent plugin parameters turn intent output on, with the action string given here and
         // delivery value "2".
         Bundle intentParams = new Bundle();
         intentParams.putString("intent_output_enabled", "true");
         intentParams.putString("intent_action", "com.zebra.datacapture1.ACTION");
         intentParams.putString("intent_delivery", "2");

         Bundle intentConfig = new Bundle();
         intentConfig.putString("PLUGIN_NAME", "INTENT");
         intentConfig.putString("RESET_CONFIG", "false");
         intentConfig.putBundle("PARAM_LIST", intentParams);

         ArrayList pluginList = new ArrayList(Arrays.asList(new Bundle[]{barcodeConfig, intentConfig}));

         Bundle appConfig = new Bundle();
         appConfig.putString("PACKAGE_NAME", activity.getPackageName());
         appConfig.putStringArray("ACTIVITY_LIST", new String[]{"*"});

         Bundle profileConfig = new Bundle();
         profileConfig.putString("PROFILE_NAME", "Admission");
      profileConfig.putString("PROFILE_ENABLED", "true");
         // The profile is enabled, marked CREATE_IF_NOT_EXIST, and carries both plugin bundles,
         // barcode first, plus one app entry whose activity list is "*".
         profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
         profileConfig.putParcelableArrayList("PLUGIN_CONFIG", (ArrayList)pluginList);
      profileConfig.putParcelableArray("APP_LIST", (Parcelable[])(new Bundle[]{appConfig}));

         Intent createProfileIntent = new Intent("com.symbol.datawedge.api.ACTION");
      createProfileIntent.putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig);
      activity.sendBroadcast(createProfileIntent);

         // A separate broadcast under ACTION_BAR_SCANCFG sets EXTRA_SCAN_MODE, the three
         // EXTRA_SCAN_NOTY_ extras and SCAN_ENCODE; no other extras are sent.
         Intent soundEnableIntent = new Intent("ACTION_BAR_SCANCFG");
         soundEnableIntent.putExtra("EXTRA_SCAN_MODE", 3);
      soundEnableIntent.putExtra("EXTRA_SCAN_NOTY_LED", 1);
      soundEnableIntent.putExtra("EXTRA_SCAN_NOTY_VIB", 1);
         soundEnableIntent.putExtra("EXTRA_SCAN_NOTY_SND", 1);
               soundEnableIntent.putExtra("SCAN_ENCODE", 3);



      activity.sendBroadcast(soundEnableIntent);

      // The status receiver and its timeout job are in place before the status request below goes
      // out, so its reply is not missed.
      activity.registerDwStatusReceiver();


         // The status request uses the same action as the profile broadcast and differs only in
         // its extra key.
         Intent GET_DATAWEDGE_STATUS = new Intent();
         GET_DATAWEDGE_STATUS.setAction("com.symbol.datawedge.api.ACTION");
         GET_DATAWEDGE_STATUS.putExtra("com.symbol.datawedge.api.GET_DATAWEDGE_STATUS", "");
         activity.sendBroadcast(GET_DATAWEDGE_STATUS);

      return Unit.INSTANCE;
   }
}
