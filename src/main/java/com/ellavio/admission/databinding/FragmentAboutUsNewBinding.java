/*
 * Binds the fragment_about_us_new layout: a ConstraintLayout root with a button, an image, a
 * linear container and eight text views. Both inflate overloads end in bind. bind looks up the
 * eleven ids in a fixed order and either builds an instance holding all of them in final fields or
 * throws a NullPointerException naming the first id that was absent. A built instance only returns
 * the references it was given and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class FragmentAboutUsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llUpdate;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvThirdPartyNotices;

  @NonNull
  public final AppCompatTextView tvUrl;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so the only way to build an instance is through bind, which never passes a null view.
   */
  private FragmentAboutUsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayoutCompat llUpdate, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvCopyright, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvTerms,
      @NonNull AppCompatTextView tvThirdPartyNotices, @NonNull AppCompatTextView tvUrl,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivLogo = ivLogo;
    this.llUpdate = llUpdate;
    this.tvAppName = tvAppName;
    this.tvCopyright = tvCopyright;
    this.tvMessage = tvMessage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.tvThirdPartyNotices = tvThirdPartyNotices;
    this.tvUrl = tvUrl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent, so the root gets no parent layout params
    // and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to compute the root's layout params; attachment is always
    // false here, so the inflater returns the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_about_us_new, parent, false);
    // addView is called on parent, so passing true with a null parent throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so any break carries the failing id out of the block.
    // Because checks run top to bottom, a layout missing both tvTerms and tvVersion reports
    // tvTerms.
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      // The expected type comes from the assignment; a view with this id but a different class
      // would fail with ClassCastException rather than returning null.
      LinearLayoutCompat llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvThirdPartyNotices;
      AppCompatTextView tvThirdPartyNotices = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyNotices == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAboutUsNewBinding((ConstraintLayout) rootView, btnUpdate, ivLogo, llUpdate,
          tvAppName, tvCopyright, tvMessage, tvPrivacyPolicy, tvTerms, tvThirdPartyNotices, tvUrl,
          tvVersion);
    }
    // A missing tvUrl produces "Missing required view with ID: com.ellavio.admission:id/tvUrl".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so callers can tell it apart from a
    // wrong root type, which fails with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
