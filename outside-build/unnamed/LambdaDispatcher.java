/*
 * One a11 implementation that serves several unrelated callbacks. k switches on caseIndex and runs
 * the matching action against capturedValue, with obj as the emitted value; continuation is used
 * only where a suspending call is made. Most cases update a fragment's views from a Boolean or a
 * ProfileEntity, while others forward to a channel, a datastore or an e63 delegate. Every case
 * returns either ms3.a as the unit result or the COROUTINE_SUSPENDED marker when a call it made
 * suspended. The casts of capturedValue and obj must match the case, or a ClassCastException
 * follows.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellavio.admission.R;
import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.ui.auth.profile.enviso_tenant.view.EnvisoTenantFragment;
import com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments.ProfileCreationFragment;
import com.ellavio.admission.ui.auth.profile.rcx_configure.view.RcxConfigurationFragment;
import com.ellavio.admission.ui.auth.profile.select_platform.view.SelectPlatformFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.scan.app_tracing.view.AppTracingFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LambdaDispatcher implements a11 {
    /**
     * Selects the branch in k: values 0 to 8 have their own case, and any other value takes the
     * default.
     */
    public final int caseIndex;
    public final Object capturedValue;


    /**
     * Fixes caseIndex to 1, the branch that delegates to the e63.
     */
    public LambdaDispatcher(e63 source) {
        this.caseIndex = 1;
        // getClass throws NullPointerException for a null source, so a missing delegate fails at
        // construction.
        source.getClass();
        this.capturedValue = source;
    }

    public LambdaDispatcher(int caseIndex, Object capturedValue) {
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
    }


    @Override 
    public final Object k(Object obj, na0 continuation) {
        int index = this.caseIndex;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean enabled = true;
        // 0 is Android's View.VISIBLE, and the 8 used in the same expressions below is View.GONE.
        int visible = 0;
        Object unit = ms3.a;
        final Object obj2 = this.capturedValue;
        switch (index) {
            case 0: {
                boolean isStarted = (Boolean) obj;
                AppTracingFragment appTracingFragment = (AppTracingFragment) obj2;
                int mode = AppTracingFragment.DEFAULT_MODE;
                // A started trace shows the upload icon and the update label; otherwise the start
                // prompt is shown. The final flag passes the started state through.
                if (isStarted) {
                    appTracingFragment.showTracingState(R.drawable.ic_app_tracing_upload,
                            R.string.we_will_begin_to_collect_logs, R.string.update_logs, true);
                } else {
                    appTracingFragment.showTracingState(R.drawable.ic_app_tracing_start,
                            R.string.please_run_this_only_if_your_support_representative, R.string.get_started,
                            false);
                }
                return unit;
            }
            case 1: {
                // When the delegate suspends, its marker is returned so the caller suspends too.
                // Any other result is replaced by unit, so callers never see the delegate's own
                // value.
                Object result = ((e63) this.capturedValue).a(continuation, obj);
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result;
            }
            case 2: {
                ms3 value = (ms3) obj;
                androidx.datastore.core.e store = (androidx.datastore.core.e) obj2;
                // g is called only when store.h.G() is not a ky0. Its result is kept only if it is
                // the suspension marker; otherwise unit is returned.
                if (!(store.h.G() instanceof ky0)) {
                    Object result = store.g(true, continuation);
                    if (result == coroutineSingletons) {
                        unit = result;
                    }
                }
                return unit;
            }
            case 3: {
                ms3 value = (ms3) obj;
                EnvisoTenantFragment fragment = (EnvisoTenantFragment) obj2;
                p2 navDirections = new p2(R.id.action_envisoTenantFragment_to_envisoZoneReaderSelectionFragment);
                int initialIndex = EnvisoTenantFragment.initialIndex;
                // The p2 built from the action id is handed to applyStyleFor, and the emitted unit
                // value is not used.
                fragment.applyStyleFor(navDirections);
                return unit;
            }
            case 4: {
                ms3 value = (ms3) obj;
                kotlinx.coroutines.channels.a channel = (kotlinx.coroutines.channels.a) obj2;
                // Each emitted unit value is passed on to the channel through b.
                channel.b(value);
                return unit;
            }
            case 5: {
                ProfileEntity profile = (ProfileEntity) obj;
                ProfileCreationFragment fragment = (ProfileCreationFragment) obj2;
                int state = ProfileCreationFragment.DEFAULT_STATE;
                rw3 binding = fragment.binding;
                // getClass forces a NullPointerException if the binding is null, before the cast
                // is used. The same pattern repeats in the cases below.
                binding.getClass();
                ((ProfileCreationBinding) binding).profileNameView.setText(profile.profileName);
                return unit;
            }
            case 6: {
                final ProfileEntity profile = (ProfileEntity) obj;
                // length() needs a non-null rcxWebServiceVersion, and an empty string counts as no
                // version, which leads to the scan prompt branch.
                int length = profile.rcxWebServiceVersion.length();
                final RcxConfigurationFragment fragment = (RcxConfigurationFragment) obj2;
                // With a version, the formatted text is shown and the header, divider, detail and
                // footer views become visible. Without one only the text changes, so those views
                // keep whatever visibility they already had.
                if (length > 0) {
                    int state = RcxConfigurationFragment.DEFAULT_STATE;
                    rw3 binding = fragment.binding;
                    binding.getClass();
                    ((RcxConfigurationBinding) binding).versionText
                            .setText(fragment.A(R.string.rcx_version, profile.rcxWebServiceVersion));
                    rw3 binding2 = fragment.binding;
                    binding2.getClass();
                    ((RcxConfigurationBinding) binding2).headerView.setVisibility(0);
                    rw3 binding3 = fragment.binding;
                    binding3.getClass();
                    ((RcxConfigurationBinding) binding3).dividerView.setVisibility(0);
                    rw3 binding4 = fragment.binding;
                    binding4.getClass();
                    ((RcxConfigurationBinding) binding4).detailView.setVisibility(0);
                    rw3 binding5 = fragment.binding;
                    binding5.getClass();
                    ((RcxConfigurationBinding) binding5).footerView.setVisibility(0);
                } else {
                    int state = RcxConfigurationFragment.DEFAULT_STATE;
                    rw3 binding = fragment.binding;
                    binding.getClass();
                    ((RcxConfigurationBinding) binding).versionText.setText(fragment.z(R.string.scan_qr_rcx));
                }
                return unit;
            }
            case 7: {
                ProfileEntity profile = (ProfileEntity) obj;
                SelectPlatformFragment fragment = (SelectPlatformFragment) obj2;
                int code = SelectPlatformFragment.defaultCode;
                rw3 binding = fragment.binding;
                binding.getClass();
                AppCompatImageView appCompatImageView = ((SelectPlatformBinding) binding).rcxPlatformIcon;
                boolean rcxConfigured = profile.isRcxConfigured;
                boolean envisoConfigured = profile.isEnvisoConfigured;
                // Each platform icon shows its checked drawable only when that platform's flag on
                // the profile is true.
                appCompatImageView.setImageResource(rcxConfigured ? R.drawable.ic_platform_rcx_checked : R.drawable.ic_platform_rcx_unchecked);
                rw3 binding2 = fragment.binding;
                binding2.getClass();
                ((SelectPlatformBinding) binding2).envisoPlatformIcon.setImageResource(envisoConfigured
                        ? R.drawable.ic_platform_enviso_checked
                        : R.drawable.ic_platform_enviso_unchecked);
                rw3 binding3 = fragment.binding;
                binding3.getClass();
                // enabled as soon as at least one platform is configured
                va.e(((SelectPlatformBinding) binding3).nextButton,
                        !profile.isRcxConfigured && !envisoConfigured ? false : enabled);
                return unit;
            }
            case 8: {
                boolean bool = (Boolean) obj;
                SelectProfileFragment fragment = (SelectProfileFragment) obj2;
                int state = SelectProfileFragment.DEFAULT_STATE;
                rw3 binding = fragment.binding;
                binding.getClass();
                // ko3.a is run on the root before the two visibility changes below.
                ko3.a(((SelectProfileBinding) binding).root, null);
                rw3 binding2 = fragment.binding;
                binding2.getClass();
                ((SelectProfileBinding) binding2).fab.setVisibility(bool ? 0 : 8);
                rw3 binding3 = fragment.binding;
                binding3.getClass();
                ((SelectProfileBinding) binding3).rvInvites.setVisibility(bool ? 8 : visible);
                return unit;
            }
            default: {
                // Any caseIndex other than 0 to 8 lands here and passes the uz0 to c.set on the
                // captured object.
                uz0 sessionData = (uz0) obj;
                ((com.google.firebase.sessions.d) obj2).c.set(sessionData);
                return unit;
            }
        }

    }
}
