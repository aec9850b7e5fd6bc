/*
 * Applies a value chosen on the settings screen. Each branch saves the value through the
 * SettingsViewModel and logs the change to the app tracing manager. Modes 0 and 1 also reconfigure
 * the host activity's screen dimming or its locale. The value is cast to Integer, Language or
 * String depending on mode, so a value of another type throws ClassCastException.
 */
package unnamed;

import com.ellavio.admission.base.activity.BaseActivity;
import com.ellavio.admission.ui.scan.settings.enums.Language;
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment;
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel;
import com.zeugmasolutions.localehelper.Locales;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** What the settings sheets hand back: mode 0 the dim timer (minutes), 1 the language, 2 a new PIN. */
public final class SettingsChangeHandler implements Function1<Object, Unit> {
   public final int mode;
   public final SettingsFragment fragment;

   public SettingsChangeHandler(SettingsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke(Object value) {
      int mode = this.mode;
      boolean enabled = true;
      Unit unit = Unit.INSTANCE;
      SettingsFragment fragment = this.fragment;
      switch (mode) {
         case 0: {
            // Unboxing the Integer means a null value throws NullPointerException here.
            int minutes = (Integer)value;
            int zeroValue = SettingsFragment.ZERO_VALUE;
            ((SettingsViewModel) fragment.getViewModel()).updateDimDisplayTimer(minutes);
            ScreenBrightnessManager brightnessManager = ((BaseActivity<?>) fragment.requireActivity()).getBrightnessManager();
            // The activity's brightness manager must already be set; if it is null,
            // UninitializedPropertyAccessException is thrown after the view model has already been
            // updated.
            if (brightnessManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessManager");
               throw null;
            }

            // Zero or negative minutes disable dimming and give a zero delay. Example: 5 minutes
            // gives 5 * 60 * 1000 = 300000 ms.
            if (minutes <= 0) {
               enabled = false;
            }

            long timeoutMillis;
            if (enabled) {
               timeoutMillis = minutes * 60 * 1000L;
            } else {
               timeoutMillis = 0L;
            }

            // The delay is stored on every call, but the timer is restarted or cancelled only when
            // the enabled state actually changes.
            brightnessManager.setDimDelayMillis(timeoutMillis);
            if (brightnessManager.isDimEnabled() != enabled) {
               brightnessManager.setDimEnabled(enabled);
               // Enabling restarts the dim timer. Disabling removes any pending dim runnable and,
               // if the screen is already dimmed, passes -1 to setBrightness and clears the dimmed
               // flag.
               if (enabled) {
                  brightnessManager.resetDimTimer();
               } else {
                  brightnessManager.getHandler().removeCallbacks(brightnessManager.getDimRunnable());
                  if (brightnessManager.isDimmed()) {
                     brightnessManager.setBrightness(-1.0F);
                     brightnessManager.setDimmed(false);
                  }
               }
            }

            // The log line uses the fragment's display text for the minutes, not the raw number.
            fragment.getAppTracingManager().addLog(6, "Dim display after : ".concat(fragment.getDimDisplayText(minutes)));
            return unit;
         }
         case 1: {
            Language language = (Language)value;
            int zeroValue = SettingsFragment.ZERO_VALUE;
            // getClass() rejects a null language with NullPointerException before it is logged or
            // saved.
            language.getClass();
            fragment.getAppTracingManager().addLog(6, "Change language : " + language.name());
            ((SettingsViewModel) fragment.getViewModel()).updateLanguage(language);
            Locale locale;
            // Ordinals 1 to 4 select Dutch, French, German and Polish; any other ordinal,
            // including 0, falls back to English.
            switch (language.ordinal()) {
               case 1:
                  locale = Locales.INSTANCE.getDutch();
                  break;
               case 2:
                  locale = Locales.INSTANCE.getFrench();
                  break;
               case 3:
                  locale = Locales.INSTANCE.getGerman();
                  break;
               case 4:
                  locale = Locales.INSTANCE.getPolish();
                  break;
               default:
                  locale = Locales.INSTANCE.getEnglish();
            }

            locale.getClass();
            BaseActivity<?> activity = (BaseActivity<?>)fragment.requireActivity();
            // Stores the locale, makes it the default and recreates the activity in it.
            activity.updateLocale(locale);
            return unit;
         }
         default: {
            String pin = (String)value;
            int zeroValue = SettingsFragment.ZERO_VALUE;
            // getClass() rejects a null PIN before anything is logged or saved; the log records
            // only that the PIN changed, never its value.
            pin.getClass();
            fragment.getAppTracingManager().addLog(6, "Changed setting Pin");
            ((SettingsViewModel) fragment.getViewModel()).updatePin(pin);
            return unit;
         }
      }
   }
}
