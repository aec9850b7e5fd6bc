package unnamed;

import android.content.SharedPreferences;

import com.ellavio.admission.base.activity.BaseActivity;
import com.ellavio.admission.ui.scan.settings.enums.Language;
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

public final class SettingsChangeHandler implements Callback {
   public final int mode;
   public final SettingsFragment fragment;

   public SettingsChangeHandler(SettingsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object handleChange(Object value) {
      int mode = this.mode;
      boolean enabled = true;
      Unit unit = Unit.INSTANCE;
      SettingsFragment fragment = this.fragment;
      switch (mode) {
         case 0: {
            int minutes = (Integer)value;
            int zeroValue = SettingsFragment.ZERO_VALUE;
            fragment.getViewModel().setDimTimeout(minutes);
            ScreenBrightnessManager brightnessManager = fragment.settingsHelper;
            if (brightnessManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessManager");
               throw null;
            }

            if (minutes <= 0) {
               enabled = false;
            }

            long timeoutMillis;
            if (enabled) {
               timeoutMillis = minutes * 60 * 1000L;
            } else {
               timeoutMillis = 0L;
            }

            brightnessManager.dimTimeoutMillis = timeoutMillis;
            if (brightnessManager.dimEnabled != enabled) {
               brightnessManager.dimEnabled = enabled;
               if (enabled) {
                  brightnessManager.startDimTimer();
               } else {
                  brightnessManager.handler.removeCallbacks(brightnessManager.dimRunnable);
                  if (brightnessManager.dimmed) {
                     brightnessManager.setBrightness(-1.0F);
                     brightnessManager.dimmed = false;
                  }
               }
            }

            fragment.getLogger().log(6, "Dim display after : ".concat(fragment.getDimDisplayText(minutes)));
            return unit;
         }
         case 1: {
            Language language = (Language)value;
            int zeroValue = SettingsFragment.ZERO_VALUE;
            language.getClass();
            fragment.getLogger().log(6, "Change language : " + language.name());
            fragment.getViewModel().setLanguage(language);
            Locale locale;
            switch (language.ordinal()) {
               case 1:
                  locale = (Locale)com.zeugmasolutions.localehelper.a.a_3.getValue();
                  break;
               case 2:
                  locale = (Locale)com.zeugmasolutions.localehelper.a.c.getValue();
                  break;
               case 3:
                  locale = (Locale)com.zeugmasolutions.localehelper.a.d.getValue();
                  break;
               case 4:
                  locale = (Locale)com.zeugmasolutions.localehelper.a.e.getValue();
                  break;
               default:
                  locale = (Locale)com.zeugmasolutions.localehelper.a.b.getValue();
            }

            locale.getClass();
            BaseActivity activity = (BaseActivity)fragment.requireActivity();
            LocaleStore localeStore = activity.localeHolder;
            localeStore.getClass();
            LocaleHelper.a.getClass();
            SharedPreferences preferences = activity.getSharedPreferences(LocaleHelper.class.getName(), 0);
            preferences.getClass();
            preferences.edit().putString("Locale.Helper.Selected.Language", locale.getLanguage()).putString("Locale.Helper.Selected.Country", locale.getCountry()).apply();
            Locale.setDefault(locale);
            LocaleHelper.b(activity, locale);
            localeStore.locale = locale;
            activity.recreate();
            return unit;
         }
         default: {
            String pin = (String)value;
            int zeroValue = SettingsFragment.ZERO_VALUE;
            pin.getClass();
            fragment.getLogger().log(6, "Changed setting Pin");
            fragment.getViewModel().setPin(pin);
            return unit;
         }
      }
   }
}
