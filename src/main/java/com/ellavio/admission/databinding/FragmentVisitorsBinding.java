/*
 * Holds typed references to the views of the fragment_visitors layout so callers can reach each
 * one without repeated lookups. A caller either uses one of the inflate methods, which hand the
 * new root to bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by ID in a fixed order. It either returns a fully populated instance or throws at
 * the first absent view, so a returned binding never holds a null field.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class FragmentVisitorsBinding implements ViewBinding {
  /**
   * The root layout itself, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEnviso;

  @NonNull
  public final AppCompatTextView btnRcx;

  @NonNull
  public final ConstraintLayout clConfigTab;

  @NonNull
  public final ConstraintLayout clNoResultFound;

  @NonNull
  public final MaterialCardView cvCount;

  @NonNull
  public final MaterialCardView cvSlider;

  @NonNull
  public final AppCompatImageView ivNoResultFound;

  @NonNull
  public final AppCompatImageView ivReader;

  @NonNull
  public final AppCompatImageView ivZone;

  @NonNull
  public final LinearLayoutCompat llReader;

  @NonNull
  public final LinearLayoutCompat llZone;

  /**
   * Typed as a plain View, so bind accepts whatever widget class carries this ID in the layout.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final AppCompatTextView tvNoResultFound;

  @NonNull
  public final AppCompatTextView tvReaderCount;

  @NonNull
  public final AppCompatTextView tvReaderName;

  @NonNull
  public final AppCompatTextView tvZoneCount;

  @NonNull
  public final AppCompatTextView tvZoneName;

  /**
   * Private, so in this code instances come only from bind, which has already found every argument
   * before it constructs one.
   */
  private FragmentVisitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEnviso, @NonNull AppCompatTextView btnRcx,
      @NonNull ConstraintLayout clConfigTab, @NonNull ConstraintLayout clNoResultFound,
      @NonNull MaterialCardView cvCount, @NonNull MaterialCardView cvSlider,
      @NonNull AppCompatImageView ivNoResultFound, @NonNull AppCompatImageView ivReader,
      @NonNull AppCompatImageView ivZone, @NonNull LinearLayoutCompat llReader,
      @NonNull LinearLayoutCompat llZone, @NonNull View placeHolder,
      @NonNull RecyclerView rvVisitor, @NonNull AppCompatTextView tvNoResultFound,
      @NonNull AppCompatTextView tvReaderCount, @NonNull AppCompatTextView tvReaderName,
      @NonNull AppCompatTextView tvZoneCount, @NonNull AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.btnEnviso = btnEnviso;
    this.btnRcx = btnRcx;
    this.clConfigTab = clConfigTab;
    this.clNoResultFound = clNoResultFound;
    this.cvCount = cvCount;
    this.cvSlider = cvSlider;
    this.ivNoResultFound = ivNoResultFound;
    this.ivReader = ivReader;
    this.ivZone = ivZone;
    this.llReader = llReader;
    this.llZone = llZone;
    this.placeHolder = placeHolder;
    this.rvVisitor = rvVisitor;
    this.tvNoResultFound = tvNoResultFound;
    this.tvReaderCount = tvReaderCount;
    this.tvReaderName = tvReaderName;
    this.tvZoneCount = tvZoneCount;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are resolved against
   * it. Attaching is done separately with addView, before bind runs, so a missing child can throw
   * after the root has already been added to the parent.
   */
  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast in the final constructor call
   * fails with a ClassCastException.
   */
  @NonNull
  public static FragmentVisitorsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out to the code after it,
    // with the failing ID still held in id.
    missingId: {
      id = R.id.btnEnviso;
      // findChildViewById searches the views below rootView, so a view with this ID nested at any
      // depth under the root is found.
      AppCompatTextView btnEnviso = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviso == null) {
        break missingId;
      }

      id = R.id.btnRcx;
      AppCompatTextView btnRcx = ViewBindings.findChildViewById(rootView, id);
      if (btnRcx == null) {
        break missingId;
      }

      id = R.id.clConfigTab;
      ConstraintLayout clConfigTab = ViewBindings.findChildViewById(rootView, id);
      if (clConfigTab == null) {
        break missingId;
      }

      id = R.id.clNoResultFound;
      ConstraintLayout clNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoResultFound == null) {
        break missingId;
      }

      id = R.id.cvCount;
      MaterialCardView cvCount = ViewBindings.findChildViewById(rootView, id);
      if (cvCount == null) {
        break missingId;
      }

      id = R.id.cvSlider;
      MaterialCardView cvSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.ivNoResultFound;
      AppCompatImageView ivNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResultFound == null) {
        break missingId;
      }

      // The layout IDs here are iv_reader and iv_zone, so these R.id names do not match the
      // camel-case field names one to one.
      id = R.id.iv_reader;
      AppCompatImageView ivReader = ViewBindings.findChildViewById(rootView, id);
      if (ivReader == null) {
        break missingId;
      }

      id = R.id.iv_zone;
      AppCompatImageView ivZone = ViewBindings.findChildViewById(rootView, id);
      if (ivZone == null) {
        break missingId;
      }

      id = R.id.llReader;
      LinearLayoutCompat llReader = ViewBindings.findChildViewById(rootView, id);
      if (llReader == null) {
        break missingId;
      }

      id = R.id.llZone;
      LinearLayoutCompat llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rvVisitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      AppCompatTextView tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      id = R.id.tvReaderCount;
      AppCompatTextView tvReaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderCount == null) {
        break missingId;
      }

      id = R.id.tvReaderName;
      AppCompatTextView tvReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderName == null) {
        break missingId;
      }

      id = R.id.tvZoneCount;
      AppCompatTextView tvZoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneCount == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      AppCompatTextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new FragmentVisitorsBinding((ConstraintLayout) rootView, btnEnviso, btnRcx,
          clConfigTab, clNoResultFound, cvCount, cvSlider, ivNoResultFound, ivReader, ivZone,
          llReader, llZone, placeHolder, rvVisitor, tvNoResultFound, tvReaderCount, tvReaderName,
          tvZoneCount, tvZoneName);
    }
    // Turns the numeric ID into its full resource name. For example, if tvZoneCount is absent, id
    // still holds R.id.tvZoneCount and the message ends in id/tvZoneCount. Views after it in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
