/*
 * Binds the museum pass layout, whose only required child is a text input for the pass card.
 * inflate builds the tree and passes it to bind, which finds the input by ID and wraps it together
 * with the root, or throws with the missing ID's resource name.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

/**
 * The binding lives only as long as the caller keeps it, and it always refers to the tree passed
 * to bind.
 */
public final class FragmentMuseumPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etMuseumPassCard;

  private FragmentMuseumPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etMuseumPassCard) {
    this.rootView = rootView;
    this.etMuseumPassCard = etMuseumPassCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMuseumPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMuseumPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; a requested attach is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_museum_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMuseumPassBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // The single lookup means a failure can only name etMuseumPassCard.
    missingId: {
      id = R.id.etMuseumPassCard;
      AppCompatEditText etMuseumPassCard = ViewBindings.findChildViewById(rootView, id);
      if (etMuseumPassCard == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentMuseumPassBinding((ConstraintLayout) rootView, etMuseumPassCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
