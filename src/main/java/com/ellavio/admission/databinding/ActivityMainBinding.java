/*
 * Binds the main layout, whose root ConstraintLayout is exposed twice, as getRoot and as the main
 * field, next to one TextView named test. inflate builds activity_main and hands the tree to bind,
 * which throws if the test view is absent.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView test;

  /**
   * main and rootView end up as the same object, because bind passes the cast root for both.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull TextView test) {
    this.rootView = rootView;
    this.main = main;
    this.test = test;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When called from the single-argument inflate, parent is null here, so the root takes no
    // layout params from a parent and attachToParent is false.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "main" view; a missing child is reported by its resource name.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // This line is reached only when the test view was found; otherwise control leaves the
      // labelled block and the missing ID is reported below.
      return new ActivityMainBinding((ConstraintLayout) rootView, main, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
