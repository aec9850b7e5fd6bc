/*
 * Click handler bound to a SelectProfileFragment, where the action code picks the destination.
 * Code 0 takes a View and opens the profile graph with the arguments -1L, false, false. Any other
 * code ignores its argument and opens the settings screen. Both return Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.ellavio.admission.R;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragmentDirections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectProfileClickAction implements Function1<Object, Unit> {

    public final int action;

    public final SelectProfileFragment fragment;

    public SelectProfileClickAction(SelectProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {

        int action = this.action;
        Unit unit = Unit.INSTANCE;
        SelectProfileFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                View v = (View) obj;
                int DEFAULT_STATE = SelectProfileFragment.DEFAULT_STATE;
                // Only this branch needs a non-null View; a null argument throws
                // NullPointerException before navigation.
                v.getClass();
                fragment.navigateScreen(SelectProfileFragmentDirections.Companion.actionSelectProfileFragmentToNavGraphProfile(-1L, false, false));
                return unit;
            }
            // Covers every action code other than 0; the argument is never read here.
            default: {
                // The settings PIN is stored by SettingsAccessHelper before this runs.
                int DEFAULT_STATE = SelectProfileFragment.DEFAULT_STATE;
                // ActionOnlyNavDirections carries only the action id and no arguments.
                fragment.navigateScreen(new ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_settingsFragment));
                return unit;
            }
        }
    }
}
