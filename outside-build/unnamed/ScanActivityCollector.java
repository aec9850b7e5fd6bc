package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ellavio.admission.R;
import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.networking.authenticator.LogoutReason;
import com.ellavio.admission.ui.auth.activity.view.AuthActivity;
import com.ellavio.admission.ui.scan.activity.view.ScanActivity;

import kotlin.Pair;

public final class ScanActivityCollector implements a11 {
    public final ScanActivity activity;
    public final int kind;

    public ScanActivityCollector(ScanActivity scanActivity, int i) {
        this.kind = i;
        this.activity = scanActivity;
    }

    @Override
    public final Object k(Object obj, Continuation2 continuation) {
        ScanActivity scanActivity = this.activity;
        switch (this.kind) {
            case 0:
                ProfileEntity profileEntity = (ProfileEntity) obj;
                int i = ScanActivity.INIT_MARKER;
                ActivityScanMenuBinding activityScanMenuBinding = ((ActivityScanBinding) this.activity.getBinding()).layoutScanMenu;
                ((AppCompatTextView) activityScanMenuBinding.tvProfileInitials).setText(va.a(2, profileEntity.profileName));
                ((AppCompatTextView) activityScanMenuBinding.tvProfileName).setText(profileEntity.profileName);
                String string = scanActivity.getString(R.string.label_reader);
                if (profileEntity.isRcxConfigured) {
                    String str2 = string + " - " + profileEntity.rcxReaderName;
                    AppCompatTextView tvRcxReaderDetails = (AppCompatTextView) activityScanMenuBinding.tvRcxReaderDetails;
                    String str3 = profileEntity.rcxReaderName;
                    ScanActivity.highlightText(tvRcxReaderDetails, str2, str3, va.g(scanActivity, R.color.textColorDark));
                    ((LinearLayoutCompat) activityScanMenuBinding.layoutRcxDetails).setVisibility(0);
                }
                if (profileEntity.isEnvisoConfigured) {
                    String str4 = string + " - " + profileEntity.envisoReaderName;
                    AppCompatTextView tvReaderDetails = (AppCompatTextView) activityScanMenuBinding.tvReaderDetails;
                    String str5 = profileEntity.envisoReaderName;
                    ScanActivity.highlightText(tvReaderDetails, str4, str5, va.g(scanActivity, R.color.textColorDark));
                    String string2 = scanActivity.getString(R.string.label_tenant);
                    String str6 = string2 + " - " + profileEntity.envisoTenantName;
                    AppCompatTextView tvTenantDetails = (AppCompatTextView) activityScanMenuBinding.tvTenantDetails;
                    String str7 = profileEntity.envisoTenantName;
                    ScanActivity.highlightText(tvTenantDetails, str6, str7, va.g(scanActivity, R.color.textColorDark));
                    ((LinearLayoutCompat) activityScanMenuBinding.layoutEnvisoDetails).setVisibility(0);
                }
                String value = scanActivity.getPreferenceHelper().preferences.getString("logged_in_time", "");
                ((AppCompatTextView) activityScanMenuBinding.tvLoggedInTime).setText(value);
                scanActivity.getViewModel().setMenuReady(true);
                return ms3.a;
            case 1:
                Pair pair = (Pair) obj;
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                Object obj2 = pair.getSecond();
                if (booleanValue) {
                    int i2 = ScanActivity.INIT_MARKER;
                    scanActivity.getNavController().f(R.id.scanMuseumPassFragment, true);
                    AppDialogManager appDialogManager = scanActivity.getAppDialogManager();
                    String string3 = scanActivity.getString(R.string.membership_actiated);
                    String string4 = scanActivity.getString(R.string.activation_description, obj2);
                    // last argument is the mask of parameters left at their defaults
                    AppDialogManager.showDialog(appDialogManager, scanActivity, string3, string4, R.drawable.ic_membership_activated, scanActivity, scanActivity.getString(R.string.label_now), scanActivity.getString(R.string.label_later), new ScanActivityAction(scanActivity, 3), scanActivity, 1280);
                } else {
                    AppDialogManager appDialogManager2 = scanActivity.getAppDialogManager();
                    String string5 = scanActivity.getString(R.string.activation_failed);
                    AppDialogManager.showDialog(appDialogManager2, scanActivity, string5, "Activation for the membership " + obj2 + " has failed.", R.drawable.ic_activation_failed, scanActivity, null, null, null, scanActivity, 1504);
                }
                return ms3.a;
            default:
                LogoutReason logoutReason = (LogoutReason) obj;
                AnalyticsTracker analyticsTracker = scanActivity.analyticsManager;
                if (analyticsTracker == null) {
                    sk1.g("analyticsManager");
                    throw null;
                }
                FirebaseAnalytics firebaseAnalytics = analyticsTracker.firebaseAnalytics;
                Bundle bundle = new Bundle();
                bundle.putString("reason", logoutReason.description);
                firebaseAnalytics.logEvent("logout", bundle);
                Intent intent = new Intent(scanActivity, AuthActivity.class);
                // start in a new task and clear the existing one
                intent.setFlags(268468224);
                int ordinal = logoutReason.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            SecureLogger.reportUnmatchedBranch();
                            return null;
                        }
                        intent.putExtra("is_blocked", true);
                    } else {
                        intent.putExtra("is_enviso_expired", true);
                    }
                }
                LogoutReason logoutReason2 = LogoutReason.ENVISO_EXPIRED;
                if (logoutReason == logoutReason2) {
                    scanActivity.getViewModel().runAfterLogout(new TypedRunnable(8, scanActivity, intent));
                } else {
                    scanActivity.startActivity(intent);
                }
                return ms3.a;
        }
    }
}
