/*
 * Wraps the profile login layout's view tree and holds one typed reference per named child, so
 * callers reach the login button, the remember-me checkbox, the employee input, the labels and the
 * two password sub-bindings without looking them up again. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind directly on a root they
 * already have. bind resolves each child in a fixed order and either builds the object from all of
 * them or throws. A returned binding therefore never holds a null field, and its final fields are
 * set once in the private constructor.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class FragmentProfileLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbRememberMe;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEnviso;

  @NonNull
  public final AppCompatImageView ivRcx;

  @NonNull
  public final AppCompatImageView ivRememberMeInfo;

  @NonNull
  public final LinearLayoutCompat llConfigImg;

  /**
   * This is a sub-binding over an included password field layout, not a View; its own fields reach
   * the views inside that include. llPasswordRcx below is a separate instance built from a
   * different root view.
   */
  @NonNull
  public final ItemPasswordFieldBinding llPasswordEnviso;

  @NonNull
  public final ItemPasswordFieldBinding llPasswordRcx;

  @NonNull
  public final LinearLayoutCompat llRememberMe;

  @NonNull
  public final LinearLayout lnRcx;

  /**
   * Typed as an editable AppCompatEditText despite its tv prefix, unlike the AppCompatTextView
   * labels around it.
   */
  @NonNull
  public final AppCompatEditText tvEmployee;

  @NonNull
  public final AppCompatTextView tvEnviso;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvRcx;

  @NonNull
  public final AppCompatTextView tvRcxReader;

  @NonNull
  public final AppCompatTextView tvRcxReaderName;

  @NonNull
  public final AppCompatTextView tvVersionName;

  private FragmentProfileLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull AppCompatCheckBox cbRememberMe,
      @NonNull MaterialCardView cvProfile, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivEnviso, @NonNull AppCompatImageView ivRcx,
      @NonNull AppCompatImageView ivRememberMeInfo, @NonNull LinearLayoutCompat llConfigImg,
      @NonNull ItemPasswordFieldBinding llPasswordEnviso,
      @NonNull ItemPasswordFieldBinding llPasswordRcx, @NonNull LinearLayoutCompat llRememberMe,
      @NonNull LinearLayout lnRcx, @NonNull AppCompatEditText tvEmployee,
      @NonNull AppCompatTextView tvEnviso, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvProfileInitials, @NonNull AppCompatTextView tvProfileName,
      @NonNull AppCompatTextView tvRcx, @NonNull AppCompatTextView tvRcxReader,
      @NonNull AppCompatTextView tvRcxReaderName, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRememberMe = cbRememberMe;
    this.cvProfile = cvProfile;
    this.ivBg = ivBg;
    this.ivEnviso = ivEnviso;
    this.ivRcx = ivRcx;
    this.ivRememberMeInfo = ivRememberMeInfo;
    this.llConfigImg = llConfigImg;
    this.llPasswordEnviso = llPasswordEnviso;
    this.llPasswordRcx = llPasswordRcx;
    this.llRememberMe = llRememberMe;
    this.lnRcx = lnRcx;
    this.tvEmployee = tvEmployee;
    this.tvEnviso = tvEnviso;
    this.tvError = tvError;
    this.tvProfileInitials = tvProfileInitials;
    this.tvProfileName = tvProfileName;
    this.tvRcx = tvRcx;
    this.tvRcxReader = tvRcxReader;
    this.tvRcxReaderName = tvRcxReaderName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the layout's root element are not applied until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and passes parent only so the root gets LayoutParams suited to
    // it. Attaching by hand afterwards keeps root as the layout's own root, whereas an attaching
    // inflate would return parent. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so at a break id already holds the id of the
      // view that was not found. Views are checked in field order.
      id = R.id.btnLogin;
      // The generic return type is inferred from the local variable. A view that has the right id
      // but a different class therefore fails here with a ClassCastException instead of yielding
      // null.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRememberMe;
      AppCompatCheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEnviso;
      AppCompatImageView ivEnviso = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviso == null) {
        break missingId;
      }

      id = R.id.ivRcx;
      AppCompatImageView ivRcx = ViewBindings.findChildViewById(rootView, id);
      if (ivRcx == null) {
        break missingId;
      }

      id = R.id.ivRememberMeInfo;
      AppCompatImageView ivRememberMeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRememberMeInfo == null) {
        break missingId;
      }

      id = R.id.llConfigImg;
      LinearLayoutCompat llConfigImg = ViewBindings.findChildViewById(rootView, id);
      if (llConfigImg == null) {
        break missingId;
      }

      id = R.id.llPasswordEnviso;
      // Fetched as a plain View because it is the root of an included layout. Only its presence is
      // checked here; the views inside it are resolved by ItemPasswordFieldBinding.bind on the
      // next step, in the middle of this chain.
      View llPasswordEnviso = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordEnviso == null) {
        break missingId;
      }
      ItemPasswordFieldBinding binding_llPasswordEnviso = ItemPasswordFieldBinding.bind(llPasswordEnviso);

      id = R.id.llPasswordRcx;
      View llPasswordRcx = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordRcx == null) {
        break missingId;
      }
      // A second ItemPasswordFieldBinding, built from the view found under llPasswordRcx rather
      // than the one above.
      ItemPasswordFieldBinding binding_llPasswordRcx = ItemPasswordFieldBinding.bind(llPasswordRcx);

      id = R.id.llRememberMe;
      LinearLayoutCompat llRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (llRememberMe == null) {
        break missingId;
      }

      // The layout id is ln_rcx while the field is lnRcx, so renaming the id in the layout file
      // must be matched here.
      id = R.id.ln_rcx;
      LinearLayout lnRcx = ViewBindings.findChildViewById(rootView, id);
      if (lnRcx == null) {
        break missingId;
      }

      id = R.id.tvEmployee;
      AppCompatEditText tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tvEnviso;
      AppCompatTextView tvEnviso = ViewBindings.findChildViewById(rootView, id);
      if (tvEnviso == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvProfileInitials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvRcx;
      AppCompatTextView tvRcx = ViewBindings.findChildViewById(rootView, id);
      if (tvRcx == null) {
        break missingId;
      }

      id = R.id.tvRcxReader;
      AppCompatTextView tvRcxReader = ViewBindings.findChildViewById(rootView, id);
      if (tvRcxReader == null) {
        break missingId;
      }

      id = R.id.tvRcxReaderName;
      AppCompatTextView tvRcxReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRcxReaderName == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast happens last, and the
      // arguments must stay in the constructor's parameter order.
      return new FragmentProfileLoginBinding((ConstraintLayout) rootView, btnLogin, cbRememberMe,
          cvProfile, ivBg, ivEnviso, ivRcx, ivRememberMeInfo, llConfigImg,
          binding_llPasswordEnviso, binding_llPasswordRcx, llRememberMe, lnRcx, tvEmployee, tvEnviso,
          tvError, tvProfileInitials, tvProfileName, tvRcx, tvRcxReader, tvRcxReaderName,
          tvVersionName);
    }
    // Reachable only through a break. getResourceName turns the int id back into a
    // package:type/entry name; for example, a layout that has btnLogin but lacks cbRememberMe
    // leaves id at R.id.cbRememberMe, and the message ends in id/cbRememberMe.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
