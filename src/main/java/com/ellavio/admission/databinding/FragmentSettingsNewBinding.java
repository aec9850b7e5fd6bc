/*
 * Wraps one inflated copy of the fragment_settings_new layout and exposes its child views as final
 * fields, so callers need no repeated ID lookups. There are two ways in: inflate builds the tree
 * from the layout resource and hands its root to bind, and bind can also be called directly on a
 * tree that already exists. bind looks up each required view by ID under the root and only then
 * calls the private constructor, so every view passed to the constructor has been found. A missing
 * ID ends binding with a NullPointerException that names it, and the root must be a
 * NestedScrollView, which getRoot returns.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ellavio.admission.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and set once in the constructor, so an instance belongs to one inflated tree, and a new
 * binding is needed for each new inflation.
 */
public final class FragmentSettingsNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the incoming view to this
   * type, so a root of any other class fails with ClassCastException after all lookups succeed and
   * before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Container row under R.id.btnChangePin. It is the first ID bind checks, so it is reported
   * whenever it is absent, whatever else is missing.
   */
  @NonNull
  public final LinearLayoutCompat btnChangePin;

  /**
   * Typed as a text view, unlike the btn fields declared as rows. The lookup result is assigned to
   * the declared type, so the class in the layout must match it or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnDefaultScanner;

  /**
   * Shares its suffix with exDeveloper and ivDeveloperArrow, but the binding links none of them;
   * it only holds the references.
   */
  @NonNull
  public final LinearLayoutCompat btnDeveloper;

  @NonNull
  public final AppCompatTextView btnDimDisplayTimer;

  @NonNull
  public final LinearLayoutCompat btnGeneral;

  @NonNull
  public final AppCompatTextView btnLanguage;

  @NonNull
  public final LinearLayoutCompat btnMembership;

  /**
   * Row under R.id.btnNfc, which shares its suffix with exNfc, ivNfcArrow and divNfc; any
   * behaviour linking them lives outside this class.
   */
  @NonNull
  public final LinearLayoutCompat btnNfc;

  /**
   * Last of the btn fields that bind checks; the switch lookups follow it.
   */
  @NonNull
  public final LinearLayoutCompat btnScanning;

  /**
   * First of the SwitchCompat fields. bind checks each cb field against its own ID in declaration
   * order, right after the btn fields.
   */
  @NonNull
  public final SwitchCompat cbActiveMembership;

  @NonNull
  public final SwitchCompat cbAlphaNumKeyboard;

  @NonNull
  public final SwitchCompat cbAskDevluation;

  @NonNull
  public final SwitchCompat cbBatterySaver;

  @NonNull
  public final SwitchCompat cbHolidayCal;

  @NonNull
  public final SwitchCompat cbHttpTracing;

  @NonNull
  public final SwitchCompat cbLoginAuth;

  @NonNull
  public final SwitchCompat cbMltMarkDown;

  @NonNull
  public final SwitchCompat cbReverseHEX;

  @NonNull
  public final SwitchCompat cbRmvInAccGrp;

  @NonNull
  public final SwitchCompat cbShowExtraInfo;

  /**
   * Unlike almost every other field, this is set in the constructor by calling findViewById on the
   * root instead of being passed in by bind. Its ID is therefore not among those bind checks, no
   * missing-view exception can name it, and the field holds whatever findViewById returns.
   */
  @NonNull
  public final SwitchCompat cbCultureEvent;

  /**
   * Set the same way as cbCultureEvent, by a direct findViewById on the root inside the
   * constructor rather than through bind's checked lookups.
   */
  @NonNull
  public final AppCompatTextView tvCultureEvent;

  @NonNull
  public final SwitchCompat cbShowPic;

  @NonNull
  public final SwitchCompat cbSound;

  /**
   * Second-to-last switch checked; cbVibrate follows, and then the two dividers.
   */
  @NonNull
  public final SwitchCompat cbVerificationCode;

  @NonNull
  public final SwitchCompat cbVibrate;

  /**
   * Divider under R.id.divNfc. The dividers are checked after the switches and before the
   * expandable sections.
   */
  @NonNull
  public final MaterialDivider divNfc;

  @NonNull
  public final MaterialDivider divScanning;

  /**
   * Collapsible section from the expandablelayout library. The binding only stores the reference;
   * no expand or collapse state is kept or changed here.
   */
  @NonNull
  public final ExpandableLayout exDeveloper;

  @NonNull
  public final ExpandableLayout exGeneral;

  @NonNull
  public final ExpandableLayout exMembership;

  @NonNull
  public final ExpandableLayout exNfc;

  /**
   * Last expandable section checked, followed by frm.
   */
  @NonNull
  public final ExpandableLayout exScanning;

  /**
   * Frame under R.id.frm, checked between the expandable sections and the image views.
   */
  @NonNull
  public final FrameLayout frm;

  @NonNull
  public final AppCompatImageView ivActiveMembershipConfig;

  /**
   * Image views whose names end in Arrow share a suffix with a btn row and an ex section, but the
   * binding only holds them as plain references.
   */
  @NonNull
  public final AppCompatImageView ivDeveloperArrow;

  @NonNull
  public final AppCompatImageView ivEnvisoInputFormatConfig;

  @NonNull
  public final AppCompatImageView ivGeneralArrow;

  @NonNull
  public final AppCompatImageView ivLoginAuthConfig;

  @NonNull
  public final AppCompatImageView ivMembershipArrow;

  @NonNull
  public final AppCompatImageView ivNfcArrow;

  @NonNull
  public final AppCompatImageView ivNfcConfig;

  @NonNull
  public final AppCompatImageView ivScanningArrow;

  @NonNull
  public final AppCompatImageView ivScanningConfig;

  /**
   * Last image view bind checks; the layout containers follow it.
   */
  @NonNull
  public final AppCompatImageView ivShowExtraInfoConfig;

  @NonNull
  public final LinearLayoutCompat llActiveMembership;

  /**
   * Declared as a plain LinearLayout rather than LinearLayoutCompat. The lookup is assigned to
   * this exact type, so the layout must declare a view assignable to it.
   */
  @NonNull
  public final LinearLayout llAppTracingMessage;

  @NonNull
  public final LinearLayoutCompat llEnvisoInputFormat;

  @NonNull
  public final LinearLayoutCompat llLoginAuth;

  /**
   * Plain LinearLayout under R.id.llSettings, checked among the ll containers before
   * llShowExtraInfo.
   */
  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayoutCompat llShowExtraInfo;

  /**
   * Bound from R.id.ln_main, so the field name and the ID differ by the underscore; searching the
   * code for one spelling will not find the other.
   */
  @NonNull
  public final LinearLayout lnMain;

  /**
   * First of the text views. They are checked last in bind, so a missing tv ID is reported only
   * when every earlier view was found.
   */
  @NonNull
  public final AppCompatTextView tvActiveMembership;

  @NonNull
  public final AppCompatTextView tvAlphaNumKeyboard;

  @NonNull
  public final AppCompatTextView tvAppTracing;

  @NonNull
  public final AppCompatTextView tvAppUpdate;

  @NonNull
  public final AppCompatTextView tvAskDevluation;

  @NonNull
  public final AppCompatTextView tvBatterySaver;

  @NonNull
  public final AppCompatTextView tvChangePin;

  @NonNull
  public final AppCompatTextView tvConnection;

  @NonNull
  public final AppCompatTextView tvDefaultScanner;

  @NonNull
  public final AppCompatTextView tvDimScreen;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvEnvisoInputFormat;

  @NonNull
  public final AppCompatTextView tvHolidayCal;

  @NonNull
  public final AppCompatTextView tvHttpTracing;

  @NonNull
  public final AppCompatTextView tvLang;

  @NonNull
  public final AppCompatTextView tvLoginAuth;

  @NonNull
  public final AppCompatTextView tvNfcPref;

  /**
   * Text view under R.id.tvProfileSize; tvProfileSizeOptions is a separate view with its own ID
   * and its own check.
   */
  @NonNull
  public final AppCompatTextView tvProfileSize;

  @NonNull
  public final AppCompatTextView tvProfileSizeOptions;

  @NonNull
  public final AppCompatTextView tvReverseHEX;

  @NonNull
  public final AppCompatTextView tvRmvInAccGrp;

  @NonNull
  public final AppCompatTextView tvShowExtraInfo;

  @NonNull
  public final AppCompatTextView tvShowPic;

  @NonNull
  public final AppCompatTextView tvSound;

  @NonNull
  public final AppCompatTextView tvVerificationCode;

  /**
   * Last view bind checks, so any binding that gets built has found this view as well.
   */
  @NonNull
  public final AppCompatTextView tvVibrate;

  /**
   * Private, so instances come only from bind, which has already found every argument. Each
   * parameter is stored unchanged in the field of the same name.
   */
  private FragmentSettingsNewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat btnChangePin, @NonNull AppCompatTextView btnDefaultScanner,
      @NonNull LinearLayoutCompat btnDeveloper, @NonNull AppCompatTextView btnDimDisplayTimer,
      @NonNull LinearLayoutCompat btnGeneral, @NonNull AppCompatTextView btnLanguage,
      @NonNull LinearLayoutCompat btnMembership, @NonNull LinearLayoutCompat btnNfc,
      @NonNull LinearLayoutCompat btnScanning, @NonNull SwitchCompat cbActiveMembership,
      @NonNull SwitchCompat cbAlphaNumKeyboard, @NonNull SwitchCompat cbAskDevluation,
      @NonNull SwitchCompat cbBatterySaver, @NonNull SwitchCompat cbHolidayCal,
      @NonNull SwitchCompat cbHttpTracing, @NonNull SwitchCompat cbLoginAuth,
      @NonNull SwitchCompat cbMltMarkDown, @NonNull SwitchCompat cbReverseHEX,
      @NonNull SwitchCompat cbRmvInAccGrp, @NonNull SwitchCompat cbShowExtraInfo,
      @NonNull SwitchCompat cbShowPic, @NonNull SwitchCompat cbSound,
      @NonNull SwitchCompat cbVerificationCode, @NonNull SwitchCompat cbVibrate,
      @NonNull MaterialDivider divNfc, @NonNull MaterialDivider divScanning,
      @NonNull ExpandableLayout exDeveloper, @NonNull ExpandableLayout exGeneral,
      @NonNull ExpandableLayout exMembership, @NonNull ExpandableLayout exNfc,
      @NonNull ExpandableLayout exScanning, @NonNull FrameLayout frm,
      @NonNull AppCompatImageView ivActiveMembershipConfig,
      @NonNull AppCompatImageView ivDeveloperArrow,
      @NonNull AppCompatImageView ivEnvisoInputFormatConfig,
      @NonNull AppCompatImageView ivGeneralArrow, @NonNull AppCompatImageView ivLoginAuthConfig,
      @NonNull AppCompatImageView ivMembershipArrow, @NonNull AppCompatImageView ivNfcArrow,
      @NonNull AppCompatImageView ivNfcConfig, @NonNull AppCompatImageView ivScanningArrow,
      @NonNull AppCompatImageView ivScanningConfig,
      @NonNull AppCompatImageView ivShowExtraInfoConfig,
      @NonNull LinearLayoutCompat llActiveMembership, @NonNull LinearLayout llAppTracingMessage,
      @NonNull LinearLayoutCompat llEnvisoInputFormat, @NonNull LinearLayoutCompat llLoginAuth,
      @NonNull LinearLayout llSettings, @NonNull LinearLayoutCompat llShowExtraInfo,
      @NonNull LinearLayout lnMain, @NonNull AppCompatTextView tvActiveMembership,
      @NonNull AppCompatTextView tvAlphaNumKeyboard, @NonNull AppCompatTextView tvAppTracing,
      @NonNull AppCompatTextView tvAppUpdate, @NonNull AppCompatTextView tvAskDevluation,
      @NonNull AppCompatTextView tvBatterySaver, @NonNull AppCompatTextView tvChangePin,
      @NonNull AppCompatTextView tvConnection, @NonNull AppCompatTextView tvDefaultScanner,
      @NonNull AppCompatTextView tvDimScreen, @NonNull AppCompatTextView tvDown,
      @NonNull AppCompatTextView tvEnvisoInputFormat, @NonNull AppCompatTextView tvHolidayCal,
      @NonNull AppCompatTextView tvHttpTracing, @NonNull AppCompatTextView tvLang,
      @NonNull AppCompatTextView tvLoginAuth, @NonNull AppCompatTextView tvNfcPref,
      @NonNull AppCompatTextView tvProfileSize, @NonNull AppCompatTextView tvProfileSizeOptions,
      @NonNull AppCompatTextView tvReverseHEX, @NonNull AppCompatTextView tvRmvInAccGrp,
      @NonNull AppCompatTextView tvShowExtraInfo, @NonNull AppCompatTextView tvShowPic,
      @NonNull AppCompatTextView tvSound, @NonNull AppCompatTextView tvVerificationCode,
      @NonNull AppCompatTextView tvVibrate) {
    // The root is stored first because the next two lookups search through it.
    this.rootView = rootView;
    // View.findViewById checks the root itself and then its descendants, and returns null when no
    // view has this ID; nothing here checks the result.
    this.cbCultureEvent = rootView.findViewById(R.id.cbCultureEvent);
    this.tvCultureEvent = rootView.findViewById(R.id.tvCultureEvent);
    // The rest copy the arguments that bind passes by position. Many parameters share a type, so a
    // mismatch between bind's argument order and this parameter list would still compile and store
    // the wrong view in a field.
    this.btnChangePin = btnChangePin;
    this.btnDefaultScanner = btnDefaultScanner;
    this.btnDeveloper = btnDeveloper;
    this.btnDimDisplayTimer = btnDimDisplayTimer;
    this.btnGeneral = btnGeneral;
    this.btnLanguage = btnLanguage;
    this.btnMembership = btnMembership;
    this.btnNfc = btnNfc;
    this.btnScanning = btnScanning;
    this.cbActiveMembership = cbActiveMembership;
    this.cbAlphaNumKeyboard = cbAlphaNumKeyboard;
    this.cbAskDevluation = cbAskDevluation;
    this.cbBatterySaver = cbBatterySaver;
    this.cbHolidayCal = cbHolidayCal;
    this.cbHttpTracing = cbHttpTracing;
    this.cbLoginAuth = cbLoginAuth;
    this.cbMltMarkDown = cbMltMarkDown;
    this.cbReverseHEX = cbReverseHEX;
    this.cbRmvInAccGrp = cbRmvInAccGrp;
    this.cbShowExtraInfo = cbShowExtraInfo;
    this.cbShowPic = cbShowPic;
    this.cbSound = cbSound;
    this.cbVerificationCode = cbVerificationCode;
    this.cbVibrate = cbVibrate;
    this.divNfc = divNfc;
    this.divScanning = divScanning;
    this.exDeveloper = exDeveloper;
    this.exGeneral = exGeneral;
    this.exMembership = exMembership;
    this.exNfc = exNfc;
    this.exScanning = exScanning;
    this.frm = frm;
    this.ivActiveMembershipConfig = ivActiveMembershipConfig;
    this.ivDeveloperArrow = ivDeveloperArrow;
    this.ivEnvisoInputFormatConfig = ivEnvisoInputFormatConfig;
    this.ivGeneralArrow = ivGeneralArrow;
    this.ivLoginAuthConfig = ivLoginAuthConfig;
    this.ivMembershipArrow = ivMembershipArrow;
    this.ivNfcArrow = ivNfcArrow;
    this.ivNfcConfig = ivNfcConfig;
    this.ivScanningArrow = ivScanningArrow;
    this.ivScanningConfig = ivScanningConfig;
    this.ivShowExtraInfoConfig = ivShowExtraInfoConfig;
    this.llActiveMembership = llActiveMembership;
    this.llAppTracingMessage = llAppTracingMessage;
    this.llEnvisoInputFormat = llEnvisoInputFormat;
    this.llLoginAuth = llLoginAuth;
    this.llSettings = llSettings;
    this.llShowExtraInfo = llShowExtraInfo;
    this.lnMain = lnMain;
    this.tvActiveMembership = tvActiveMembership;
    this.tvAlphaNumKeyboard = tvAlphaNumKeyboard;
    this.tvAppTracing = tvAppTracing;
    this.tvAppUpdate = tvAppUpdate;
    this.tvAskDevluation = tvAskDevluation;
    this.tvBatterySaver = tvBatterySaver;
    this.tvChangePin = tvChangePin;
    this.tvConnection = tvConnection;
    this.tvDefaultScanner = tvDefaultScanner;
    this.tvDimScreen = tvDimScreen;
    this.tvDown = tvDown;
    this.tvEnvisoInputFormat = tvEnvisoInputFormat;
    this.tvHolidayCal = tvHolidayCal;
    this.tvHttpTracing = tvHttpTracing;
    this.tvLang = tvLang;
    this.tvLoginAuth = tvLoginAuth;
    this.tvNfcPref = tvNfcPref;
    this.tvProfileSize = tvProfileSize;
    this.tvProfileSizeOptions = tvProfileSizeOptions;
    this.tvReverseHEX = tvReverseHEX;
    this.tvRmvInAccGrp = tvRmvInAccGrp;
    this.tvShowExtraInfo = tvShowExtraInfo;
    this.tvShowPic = tvShowPic;
    this.tvSound = tvSound;
    this.tvVerificationCode = tvVerificationCode;
    this.tvVibrate = tvVibrate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call, the one bind was given.
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must add getRoot to a
   * hierarchy itself. With a null parent, LayoutInflater also has no container to build layout
   * params for the root.
   */
  @NonNull
  public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the three-argument version never reaches
    // addView from this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a parent, because addView is called on it;
   * when it is false, parent is used only while inflating.
   */
  @NonNull
  public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so inflate returns the layout's own root rather
    // than the parent; that root is what bind searches and casts. A non-null parent still lets
    // LayoutInflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the layout's top
    // view whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one built by inflate. Each step
   * writes the ID to id before searching, so when a search returns null the break leaves id
   * holding exactly the ID that failed.
   */
  @NonNull
  public static FragmentSettingsNewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block used as a forward jump: break missingId skips the remaining lookups and the
    // return and lands on the error code after the block. Reaching the return means every check
    // passed.
    missingId: {
      // Example: if btnChangePin and btnGeneral are both absent, id holds R.id.btnChangePin at the
      // first break, so the message names btnChangePin and btnGeneral is never searched.
      id = R.id.btnChangePin;
      // findChildViewById searches the root's children and their subtrees and returns null when no
      // match is found. The result takes its type from the assignment, so a view of another class
      // fails here with ClassCastException instead of reaching the null check.
      LinearLayoutCompat btnChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.btnDefaultScanner;
      AppCompatTextView btnDefaultScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultScanner == null) {
        break missingId;
      }

      id = R.id.btnDeveloper;
      LinearLayoutCompat btnDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnDeveloper == null) {
        break missingId;
      }

      id = R.id.btnDimDisplayTimer;
      AppCompatTextView btnDimDisplayTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDimDisplayTimer == null) {
        break missingId;
      }

      id = R.id.btnGeneral;
      LinearLayoutCompat btnGeneral = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneral == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      AppCompatTextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnMembership;
      LinearLayoutCompat btnMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnMembership == null) {
        break missingId;
      }

      id = R.id.btnNfc;
      LinearLayoutCompat btnNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnNfc == null) {
        break missingId;
      }

      id = R.id.btnScanning;
      LinearLayoutCompat btnScanning = ViewBindings.findChildViewById(rootView, id);
      if (btnScanning == null) {
        break missingId;
      }

      id = R.id.cbActiveMembership;
      SwitchCompat cbActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (cbActiveMembership == null) {
        break missingId;
      }

      id = R.id.cbAlphaNumKeyboard;
      SwitchCompat cbAlphaNumKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cbAlphaNumKeyboard == null) {
        break missingId;
      }

      id = R.id.cbAskDevluation;
      SwitchCompat cbAskDevluation = ViewBindings.findChildViewById(rootView, id);
      if (cbAskDevluation == null) {
        break missingId;
      }

      id = R.id.cbBatterySaver;
      SwitchCompat cbBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (cbBatterySaver == null) {
        break missingId;
      }

      id = R.id.cbHolidayCal;
      SwitchCompat cbHolidayCal = ViewBindings.findChildViewById(rootView, id);
      if (cbHolidayCal == null) {
        break missingId;
      }

      id = R.id.cbHttpTracing;
      SwitchCompat cbHttpTracing = ViewBindings.findChildViewById(rootView, id);
      if (cbHttpTracing == null) {
        break missingId;
      }

      id = R.id.cbLoginAuth;
      SwitchCompat cbLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAuth == null) {
        break missingId;
      }

      id = R.id.cbMltMarkDown;
      SwitchCompat cbMltMarkDown = ViewBindings.findChildViewById(rootView, id);
      if (cbMltMarkDown == null) {
        break missingId;
      }

      id = R.id.cbReverseHEX;
      SwitchCompat cbReverseHEX = ViewBindings.findChildViewById(rootView, id);
      if (cbReverseHEX == null) {
        break missingId;
      }

      id = R.id.cbRmvInAccGrp;
      SwitchCompat cbRmvInAccGrp = ViewBindings.findChildViewById(rootView, id);
      if (cbRmvInAccGrp == null) {
        break missingId;
      }

      id = R.id.cbShowExtraInfo;
      SwitchCompat cbShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbShowExtraInfo == null) {
        break missingId;
      }

      id = R.id.cbShowPic;
      SwitchCompat cbShowPic = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPic == null) {
        break missingId;
      }

      id = R.id.cbSound;
      SwitchCompat cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.cbVerificationCode;
      SwitchCompat cbVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (cbVerificationCode == null) {
        break missingId;
      }

      id = R.id.cbVibrate;
      SwitchCompat cbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (cbVibrate == null) {
        break missingId;
      }

      id = R.id.divNfc;
      MaterialDivider divNfc = ViewBindings.findChildViewById(rootView, id);
      if (divNfc == null) {
        break missingId;
      }

      id = R.id.divScanning;
      MaterialDivider divScanning = ViewBindings.findChildViewById(rootView, id);
      if (divScanning == null) {
        break missingId;
      }

      id = R.id.exDeveloper;
      ExpandableLayout exDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (exDeveloper == null) {
        break missingId;
      }

      id = R.id.exGeneral;
      ExpandableLayout exGeneral = ViewBindings.findChildViewById(rootView, id);
      if (exGeneral == null) {
        break missingId;
      }

      id = R.id.exMembership;
      ExpandableLayout exMembership = ViewBindings.findChildViewById(rootView, id);
      if (exMembership == null) {
        break missingId;
      }

      id = R.id.exNfc;
      ExpandableLayout exNfc = ViewBindings.findChildViewById(rootView, id);
      if (exNfc == null) {
        break missingId;
      }

      id = R.id.exScanning;
      ExpandableLayout exScanning = ViewBindings.findChildViewById(rootView, id);
      if (exScanning == null) {
        break missingId;
      }

      id = R.id.frm;
      FrameLayout frm = ViewBindings.findChildViewById(rootView, id);
      if (frm == null) {
        break missingId;
      }

      id = R.id.ivActiveMembershipConfig;
      AppCompatImageView ivActiveMembershipConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveMembershipConfig == null) {
        break missingId;
      }

      id = R.id.ivDeveloperArrow;
      AppCompatImageView ivDeveloperArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeveloperArrow == null) {
        break missingId;
      }

      id = R.id.ivEnvisoInputFormatConfig;
      AppCompatImageView ivEnvisoInputFormatConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvisoInputFormatConfig == null) {
        break missingId;
      }

      id = R.id.ivGeneralArrow;
      AppCompatImageView ivGeneralArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralArrow == null) {
        break missingId;
      }

      id = R.id.ivLoginAuthConfig;
      AppCompatImageView ivLoginAuthConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAuthConfig == null) {
        break missingId;
      }

      id = R.id.ivMembershipArrow;
      AppCompatImageView ivMembershipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipArrow == null) {
        break missingId;
      }

      id = R.id.ivNfcArrow;
      AppCompatImageView ivNfcArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcArrow == null) {
        break missingId;
      }

      id = R.id.ivNfcConfig;
      AppCompatImageView ivNfcConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcConfig == null) {
        break missingId;
      }

      id = R.id.ivScanningArrow;
      AppCompatImageView ivScanningArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScanningArrow == null) {
        break missingId;
      }

      id = R.id.ivScanningConfig;
      AppCompatImageView ivScanningConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivScanningConfig == null) {
        break missingId;
      }

      id = R.id.ivShowExtraInfoConfig;
      AppCompatImageView ivShowExtraInfoConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivShowExtraInfoConfig == null) {
        break missingId;
      }

      id = R.id.llActiveMembership;
      LinearLayoutCompat llActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (llActiveMembership == null) {
        break missingId;
      }

      id = R.id.llAppTracingMessage;
      LinearLayout llAppTracingMessage = ViewBindings.findChildViewById(rootView, id);
      if (llAppTracingMessage == null) {
        break missingId;
      }

      id = R.id.llEnvisoInputFormat;
      LinearLayoutCompat llEnvisoInputFormat = ViewBindings.findChildViewById(rootView, id);
      if (llEnvisoInputFormat == null) {
        break missingId;
      }

      id = R.id.llLoginAuth;
      LinearLayoutCompat llLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAuth == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llShowExtraInfo;
      LinearLayoutCompat llShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShowExtraInfo == null) {
        break missingId;
      }

      // The resource ID is ln_main even though the local and field are lnMain; this lookup has to
      // use the layout's spelling.
      id = R.id.ln_main;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.tvActiveMembership;
      AppCompatTextView tvActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveMembership == null) {
        break missingId;
      }

      id = R.id.tvAlphaNumKeyboard;
      AppCompatTextView tvAlphaNumKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaNumKeyboard == null) {
        break missingId;
      }

      id = R.id.tvAppTracing;
      AppCompatTextView tvAppTracing = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTracing == null) {
        break missingId;
      }

      id = R.id.tvAppUpdate;
      AppCompatTextView tvAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdate == null) {
        break missingId;
      }

      id = R.id.tvAskDevluation;
      AppCompatTextView tvAskDevluation = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDevluation == null) {
        break missingId;
      }

      id = R.id.tvBatterySaver;
      AppCompatTextView tvBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySaver == null) {
        break missingId;
      }

      id = R.id.tvChangePin;
      AppCompatTextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tvConnection;
      AppCompatTextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tvDefaultScanner;
      AppCompatTextView tvDefaultScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultScanner == null) {
        break missingId;
      }

      id = R.id.tvDimScreen;
      AppCompatTextView tvDimScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDimScreen == null) {
        break missingId;
      }

      id = R.id.tvDown;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvEnvisoInputFormat;
      AppCompatTextView tvEnvisoInputFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvisoInputFormat == null) {
        break missingId;
      }

      id = R.id.tvHolidayCal;
      AppCompatTextView tvHolidayCal = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayCal == null) {
        break missingId;
      }

      id = R.id.tvHttpTracing;
      AppCompatTextView tvHttpTracing = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpTracing == null) {
        break missingId;
      }

      id = R.id.tvLang;
      AppCompatTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvLoginAuth;
      AppCompatTextView tvLoginAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAuth == null) {
        break missingId;
      }

      id = R.id.tvNfcPref;
      AppCompatTextView tvNfcPref = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcPref == null) {
        break missingId;
      }

      id = R.id.tvProfileSize;
      AppCompatTextView tvProfileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSize == null) {
        break missingId;
      }

      id = R.id.tvProfileSizeOptions;
      AppCompatTextView tvProfileSizeOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSizeOptions == null) {
        break missingId;
      }

      id = R.id.tvReverseHEX;
      AppCompatTextView tvReverseHEX = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseHEX == null) {
        break missingId;
      }

      id = R.id.tvRmvInAccGrp;
      AppCompatTextView tvRmvInAccGrp = ViewBindings.findChildViewById(rootView, id);
      if (tvRmvInAccGrp == null) {
        break missingId;
      }

      id = R.id.tvShowExtraInfo;
      AppCompatTextView tvShowExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvShowPic;
      AppCompatTextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPic == null) {
        break missingId;
      }

      id = R.id.tvSound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvVerificationCode;
      AppCompatTextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvVibrate;
      AppCompatTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after every lookup succeeds. The arguments follow
      // the constructor's parameter order exactly, and the two CultureEvent views are absent
      // because the constructor finds them itself.
      return new FragmentSettingsNewBinding((NestedScrollView) rootView, btnChangePin,
          btnDefaultScanner, btnDeveloper, btnDimDisplayTimer, btnGeneral, btnLanguage,
          btnMembership, btnNfc, btnScanning, cbActiveMembership, cbAlphaNumKeyboard,
          cbAskDevluation, cbBatterySaver, cbHolidayCal, cbHttpTracing, cbLoginAuth, cbMltMarkDown,
          cbReverseHEX, cbRmvInAccGrp, cbShowExtraInfo, cbShowPic, cbSound, cbVerificationCode,
          cbVibrate, divNfc, divScanning, exDeveloper, exGeneral, exMembership, exNfc, exScanning,
          frm, ivActiveMembershipConfig, ivDeveloperArrow, ivEnvisoInputFormatConfig,
          ivGeneralArrow, ivLoginAuthConfig, ivMembershipArrow, ivNfcArrow, ivNfcConfig,
          ivScanningArrow, ivScanningConfig, ivShowExtraInfoConfig, llActiveMembership,
          llAppTracingMessage, llEnvisoInputFormat, llLoginAuth, llSettings, llShowExtraInfo,
          lnMain, tvActiveMembership, tvAlphaNumKeyboard, tvAppTracing, tvAppUpdate,
          tvAskDevluation, tvBatterySaver, tvChangePin, tvConnection, tvDefaultScanner,
          tvDimScreen, tvDown, tvEnvisoInputFormat, tvHolidayCal, tvHttpTracing, tvLang,
          tvLoginAuth, tvNfcPref, tvProfileSize, tvProfileSizeOptions, tvReverseHEX, tvRmvInAccGrp,
          tvShowExtraInfo, tvShowPic, tvSound, tvVerificationCode, tvVibrate);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/ and the
    // entry, so the message shows a name instead of a raw number. It throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a fully built binding or throws this
    // NullPointerException, whose message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
