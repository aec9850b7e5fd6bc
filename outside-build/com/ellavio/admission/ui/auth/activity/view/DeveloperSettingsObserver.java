/*
 * Reacts to committed state changes on the auth screen. It saves the remote developer settings,
 * serialized, under ADMISSION_DEVELOPER_SETTINGS. When they differ from the stored copy, it also
 * turns off two debug preferences and launches a coroutine tied to the activity's lifecycle.
 */
package com.ellavio.admission.ui.auth.activity.view;

import unnamed.CoroutineBuilders;
import unnamed.DeveloperSettings;
import unnamed.StateChange;
import unnamed.StateListener;
import unnamed.StringUtils2;

public final class DeveloperSettingsObserver implements StateListener
{
   public final AuthActivity activity;

   public DeveloperSettingsObserver(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStateChanged(StateChange change) {

      // Uncommitted changes are ignored, so nothing is written until a change is committed.
      if (change.isCommitted()) {
         DeveloperSettings settings = this.activity.remoteConfig;
         settings.serialize();

         String oldDevSettingsPref = this.activity.preferences().sharedPreferences.getString("ADMISSION_DEVELOPER_SETTINGS", "");

         // The comparison ignores case, so a serialization that differs from the stored one only
         // in letter case counts as unchanged and just rewrites the value.
         if(StringUtils2.equalsIgnoreCase(oldDevSettingsPref, settings.serialize(), false)){
            this.activity.preferences().putString("ADMISSION_DEVELOPER_SETTINGS", settings.serialize());

         } else{
                // developer settings changed: store them, reset the debug switches and relaunch
                this.activity.preferences().putString("ADMISSION_DEVELOPER_SETTINGS",
                        settings.serialize());
                this.activity.preferences().putBoolean("setting_http_tracing", false);
                this.activity.preferences().putBoolean("show_developer_settings", false);
                CoroutineBuilders.launch(androidx.lifecycle.a.a(this.activity.lifecycleOwner), null, null, new AuthActivity$onCreate$2$1(this.activity, null), 3);

        }
      }

   }
}
