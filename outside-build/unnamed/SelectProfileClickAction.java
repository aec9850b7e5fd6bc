package unnamed;

import android.view.View;

import com.ellavio.admission.R;
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment;

public final class SelectProfileClickAction implements Callback {

    public final int action;

    public final SelectProfileFragment fragment;

    public SelectProfileClickAction(SelectProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {

        int action = this.action;
        Unit unit = Unit.INSTANCE;
        SelectProfileFragment fragment = this.fragment;

        switch (action) {
            case 0: {
                View v = (View) obj;
                int DEFAULT_STATE = SelectProfileFragment.DEFAULT_STATE;
                v.getClass();
                fragment.navigate(new SelectProfileToProfileAction(-1L, false));
                return unit;
            }
            default: {
                String id = (String) obj;
                id.getClass();
                int DEFAULT_STATE = SelectProfileFragment.DEFAULT_STATE;
                fragment.getViewModel().setSelectedProfile(id);
                fragment.navigate(new NavigationAction(R.id.action_selectProfileFragment_to_settingsFragment));
                return unit;
            }
        }
    }
}
