/*
 * Binds the profile-selection layout, R.layout.fragment_select_profile. It exposes the create
 * button, the no-result container, the search field and the profile list as fields. inflate builds
 * the tree and delegates to bind, which finds the four children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class FragmentSelectProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateProfile;

  /**
   * A nested ConstraintLayout, separate from the root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clNoResultFound;

  @NonNull
  public final AppCompatEditText etSearchProfile;

  @NonNull
  public final RecyclerView rvProfiles;

  private FragmentSelectProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateProfile, @NonNull ConstraintLayout clNoResultFound,
      @NonNull AppCompatEditText etSearchProfile, @NonNull RecyclerView rvProfiles) {
    this.rootView = rootView;
    this.btnCreateProfile = btnCreateProfile;
    this.clNoResultFound = clNoResultFound;
    this.etSearchProfile = etSearchProfile;
    this.rvProfiles = rvProfiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which bind needs. If attachToParent is true,
    // the root is then added with addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id for
    // the message below.
    missingId: {
      id = R.id.btnCreateProfile;
      MaterialButton btnCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.clNoResultFound;
      ConstraintLayout clNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoResultFound == null) {
        break missingId;
      }

      id = R.id.etSearchProfile;
      AppCompatEditText etSearchProfile = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProfile == null) {
        break missingId;
      }

      id = R.id.rvProfiles;
      RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvProfiles == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all four lookups succeed.
      return new FragmentSelectProfileBinding((ConstraintLayout) rootView, btnCreateProfile,
          clNoResultFound, etSearchProfile, rvProfiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
