/*
 * Callback for the Rcx login screen, where the action fixed at construction selects what invoke
 * does. Action 0 checks the typed employee name, the password and the selected reader, then either
 * starts a login through the ProfileViewModel or shows a message in the binding's error text.
 * Action 1 opens the employee picker, and any other action opens the reader picker; both first
 * load the received items into the SelectionViewModel. Every handled path returns Unit.INSTANCE.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellavio.admission.R;
import com.ellavio.admission.ui.auth.profile.ProfileViewModel;
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginValidation;
import com.ellavio.admission.ui.auth.profile.rcx_login.view.RcxLoginFragment;

import java.util.List;

import kotlin.Pair;

public final class RcxLoginClickHandler implements Callback
{
 public final int action;
 public final RcxLoginFragment fragment;

 public RcxLoginClickHandler(final RcxLoginFragment fragment, final int action) {
  this.action = action;
  this.fragment = fragment;
 }

 @Override
 public final Object invoke(final Object o) {
  Unit result = Unit.INSTANCE;
  RcxLoginFragment fragment = this.fragment;

  switch (action)
  {
   case 0: {
    // Validates the entered name, password and reader before logging in
    ViewExtensions.setErrorText(((RcxLoginBinding) fragment.binding).errorText, null, 1);

    String enteredEmployeeNameString = String.valueOf(((RcxLoginBinding) fragment.binding).employeeNameInput.getText());

    String enteredPasswordString = String.valueOf(((AppCompatEditText) ((RcxLoginBinding) fragment.binding).passwordLayout.editText).getText());

    ProfileViewModel viewModel = fragment.getProfileViewModel();
    // Checks run in order and the first failure wins. An empty name is reported even when the
    // password is also empty, the password is required only when manualLogin is set, and the
    // reader is checked last.
    RcxLoginValidation validation = enteredEmployeeNameString.length() == 0
      ? RcxLoginValidation.EMPLOYEE_NAME_NOT_SELECTED
      : viewModel.manualLogin && enteredPasswordString.length() == 0
      ? RcxLoginValidation.PASSWORD_EMPTY
      : viewModel.selectedReader.currentValue() == null
      ? RcxLoginValidation.READER_NOT_SELECTED
      : RcxLoginValidation.VALID;

    String str;
    AppCompatTextView errorContainer;
    // The branches switch on the enum ordinal. Branch 0 starts the login with the typed strings,
    // and branches 1 to 3 show a localized message; name and password errors also move focus to
    // the field at fault.
    switch (validation.ordinal())
    {
     case 0:
      fragment.getProfileViewModel().login(enteredEmployeeNameString, enteredPasswordString);
      break;
     case 1:
      // In manual login the name is typed, so the message asks for it and focuses the input.
      // Otherwise the name comes from a picker and only the select message is shown.
      if (fragment.getProfileViewModel().manualLogin) {
       errorContainer = ((RcxLoginBinding) fragment.binding).errorText;
       str = fragment.getString(R.string.enter_employee_name);
       ViewExtensions.setErrorText(errorContainer, str, 2);
       ((RcxLoginBinding) fragment.binding).employeeNameInput.requestFocus();
      } else {
       errorContainer = ((RcxLoginBinding) fragment.binding).errorText;
       str = fragment.getString(R.string.select_employee);
       ViewExtensions.setErrorText(errorContainer, str, 2);
      }
      break;
     case 2:
      errorContainer = ((RcxLoginBinding) fragment.binding).errorText;
      str = fragment.getString(R.string.empty_password);
      ViewExtensions.setErrorText(errorContainer, str, 2);
      ((AppCompatEditText) ((RcxLoginBinding) fragment.binding).passwordLayout.editText).requestFocus();
      break;
     case 3:
      errorContainer = ((RcxLoginBinding) fragment.binding).errorText;
      str = fragment.getString(R.string.select_reader);
      ViewExtensions.setErrorText(errorContainer, str, 2);
      break;
     default:
      // Any other ordinal is handed to WhenBranches.unreachable and yields null.
      WhenBranches.unreachable();
      result = null;
      break;
    }
    return result;
   }
   case 1: {
    // Shows the employee choices received as (items, key)
    Pair pair = (Pair) o;
    ViewExtensions.hideKeyboard(fragment);
    SelectionViewModel selectionViewModel = (SelectionViewModel) fragment.selectionViewModel.getValue();
    // pair.a must be an Object[] of items and pair.b the String key passed to setItems; any other
    // shape fails the casts.
    List list = ArrayUtils.asList((Object[]) pair.a);
    selectionViewModel.setItems((String) pair.b, list);
    String title = fragment.getString(R.string.select_employee);
    String hint = fragment.getString(R.string.search_employee);
    // The last PickerArgs value tags this as the employee picker; the reader branch uses
    // rcx_reader.
    fragment.navigate(new PickerArgs(title, hint, "rcx_employee"));
    return result;
   }
   default: {
    // Shows the reader choices received as (items, key)
    Pair pair = (Pair) o;
    ViewExtensions.hideKeyboard(fragment);
    SelectionViewModel selectionViewModel = (SelectionViewModel) fragment.selectionViewModel.getValue();
    List list = ArrayUtils.asList((Object[]) pair.a);
    selectionViewModel.setItems((String) pair.b, list);
    String title = fragment.getString(R.string.select_reader);
    String hint = fragment.getString(R.string.search_reader);
    fragment.navigate(new PickerArgs(title, hint, "rcx_reader"));
    return result;
   }
  }
 }
}
