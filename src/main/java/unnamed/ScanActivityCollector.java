/*
 * Collects three kinds of flow emission for the scan screen, with kind choosing the branch. Kind 0
 * fills the profile side menu from a ProfileEntity. Kind 1 handles a membership activation result
 * given as a Boolean-and-value Pair. Any other kind handles a LogoutReason by logging an analytics
 * event and opening AuthActivity. Each branch returns Unit straight away without suspending, and
 * the continuation is not used.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ellavio.admission.R;
import com.ellavio.admission.databinding.ActivityScanBinding;
import com.ellavio.admission.databinding.LayoutProfileMenuBinding;
import com.ellavio.admission.di.firebase.manager.AnalyticsManager;
import com.ellavio.admission.ui.dialogs.AppDialogManager;
import com.ellavio.admission.utils.ExtensionFunctionsKt;
import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.networking.authenticator.LogoutReason;
import com.ellavio.admission.ui.auth.activity.view.AuthActivity;
import com.ellavio.admission.ui.scan.activity.view.ScanActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScanActivityCollector implements FlowCollector<Object> {
    public final ScanActivity activity;
    /**
     * Fixed at construction; the caller must pair each kind with a flow of the type its branch
     * casts to, or emit throws ClassCastException.
     */
    public final int kind;

    public ScanActivityCollector(ScanActivity scanActivity, int i) {
        this.kind = i;
        this.activity = scanActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        ScanActivity scanActivity = this.activity;
        switch (this.kind) {
            case 0:
                ProfileEntity profileEntity = (ProfileEntity) obj;
                // All menu views come from the customNavigation part of the activity's binding.
                LayoutProfileMenuBinding activityScanMenuBinding = ((ActivityScanBinding) this.activity.getBinding()).customNavigation;
                ((AppCompatTextView) activityScanMenuBinding.tvProfileInitials).setText(ExtensionFunctionsKt.asInitials(profileEntity.getName(), 2));
                ((AppCompatTextView) activityScanMenuBinding.tvProfileName).setText(profileEntity.getName());
                // The same reader label starts both reader rows.
                String string = scanActivity.getString(R.string.label_reader);
                // setVisibility(0) is View.VISIBLE. A block is only ever shown here, never hidden,
                // so it shows only when its system is configured or was already visible.
                if (profileEntity.isRcxConfigured()) {
                    // With label L and reader name R, the row reads "L - R"; highlightText gets
                    // the full row, R alone and the dark text colour.
                    String str2 = string + " - " + profileEntity.getRcxReaderName();
                    AppCompatTextView tvRcxReaderDetails = (AppCompatTextView) activityScanMenuBinding.tvRcxReaderDetails;
                    String str3 = profileEntity.getRcxReaderName();
                    ScanActivity.highlightText(tvRcxReaderDetails, str2, str3, ContextCompat.getColor(scanActivity, R.color.textColorDark));
                    ((LinearLayoutCompat) activityScanMenuBinding.layoutRcxDetails).setVisibility(0);
                }
                // This block fills two rows, reader and tenant, built with the same "label - name"
                // pattern.
                if (profileEntity.isEnvisoConfigured()) {
                    String str4 = string + " - " + profileEntity.getEnvisoReaderName();
                    AppCompatTextView tvReaderDetails = (AppCompatTextView) activityScanMenuBinding.tvReaderDetails;
                    String str5 = profileEntity.getEnvisoReaderName();
                    ScanActivity.highlightText(tvReaderDetails, str4, str5, ContextCompat.getColor(scanActivity, R.color.textColorDark));
                    String string2 = scanActivity.getString(R.string.label_tenant);
                    String str6 = string2 + " - " + profileEntity.getEnvisoTenantName();
                    AppCompatTextView tvTenantDetails = (AppCompatTextView) activityScanMenuBinding.tvTenantDetails;
                    String str7 = profileEntity.getEnvisoTenantName();
                    ScanActivity.highlightText(tvTenantDetails, str6, str7, ContextCompat.getColor(scanActivity, R.color.textColorDark));
                    ((LinearLayoutCompat) activityScanMenuBinding.layoutEnvisoDetails).setVisibility(0);
                }
                String value = scanActivity.prefs.getPreferences().getString("logged_in_time", "");
                ((AppCompatTextView) activityScanMenuBinding.tvLoggedInTime).setText(value);
                // Set last, so the menu is marked ready only after every field above has been
                // filled.
                scanActivity.getViewModel().setMenuReady(true);
                return Unit.INSTANCE;
            case 1:
                Pair pair = (Pair) obj;
                // The first element chooses the success or failure dialog; the second is put into
                // the dialog's description text.
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                Object obj2 = pair.getSecond();
                if (booleanValue) {
                        // Passing true pops the scan pass destination itself, not only what lies
                        // above it.
                        scanActivity.getNavController().popBackStack(R.id.scanMuseumPassFragment, true);
                    // the membership screen too: "Now" checks the card again and opens it anew
                    scanActivity.getNavController().popBackStack(R.id.multipleMembershipFragment, true);
                    // The success dialog gets both button labels and ScanActivityAction with code
                    // 3, along with the activity.
                    AppDialogManager appDialogManager = scanActivity.getAppDialogManager();
                    String string3 = scanActivity.getString(R.string.membership_actiated);
                    String string4 = scanActivity.getString(R.string.activation_description, obj2);
                    // last argument is the mask of parameters left at their defaults
                    AppDialogManager.showDialog(appDialogManager, scanActivity, string3, string4, R.drawable.ic_membership_activated, scanActivity, scanActivity.getString(R.string.label_now), scanActivity.getString(R.string.label_later), new ScanActivityAction(scanActivity, 3), scanActivity, 1280);
                } else {
                    // The failure dialog passes null for both button labels and the action, and
                    // builds its description inline instead of from a string resource.
                    AppDialogManager appDialogManager2 = scanActivity.getAppDialogManager();
                    String string5 = scanActivity.getString(R.string.activation_failed);
                    AppDialogManager.showDialog(appDialogManager2, scanActivity, string5, "Activation for the membership " + obj2 + " has failed.", R.drawable.ic_activation_failed, scanActivity, null, null, null, scanActivity, 1504);
                }
                return Unit.INSTANCE;
            default:
                // Reached for every kind other than 0 and 1.
                LogoutReason logoutReason = (LogoutReason) obj;
                AnalyticsManager analyticsTracker = scanActivity.getAnalyticsManager();
                FirebaseAnalytics firebaseAnalytics = analyticsTracker.getFirebaseAnalytics();
                Bundle bundle = new Bundle();
                // The reason's description is sent as the "reason" parameter of a "logout" event
                // before any navigation.
                bundle.putString("reason", logoutReason.getDescription());
                firebaseAnalytics.logEvent("logout", bundle);
                Intent intent = new Intent(scanActivity, AuthActivity.class);
                // start in a new task and clear the existing one
                intent.setFlags(268468224);
                // Ordinal 0 adds no extra, 1 sets is_enviso_expired and 2 sets is_blocked. Any
                // higher ordinal throws NoWhenBranchMatchedException after the event is logged but
                // before AuthActivity starts.
                int ordinal = logoutReason.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        intent.putExtra("is_blocked", true);
                    } else {
                        intent.putExtra("is_enviso_expired", true);
                    }
                }
                LogoutReason logoutReason2 = LogoutReason.ENVISO_EXPIRED;
                // For ENVISO_EXPIRED the intent is not started here: it goes to runAfterLogout
                // inside TypedRunnable with code 8, along with the activity. Every other reason
                // starts AuthActivity at once.
                if (logoutReason == logoutReason2) {
                    scanActivity.getViewModel().runAfterLogout(new TypedRunnable(8, scanActivity, intent));
                } else {
                    scanActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
