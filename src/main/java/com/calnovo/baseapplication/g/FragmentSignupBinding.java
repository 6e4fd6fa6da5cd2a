/*
 * Binds the fragment_signup layout, a ScrollView root holding a sign-up form, to typed fields.
 * Each of the six text entries appears as an edit field plus a separate NNTextInputLayout under
 * the matching _tip ID. inflate builds the tree and passes its root to bind. bind resolves 23
 * child IDs in a fixed order and constructs the instance only once all of them are found. A
 * missing ID stops binding with a NullPointerException naming it, and the root itself is exposed
 * both by getRoot and by the signupScroll field.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pastel.journal.R;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.baseapplication.user.presentation.view.custom.NNTextInputLayout;

public final class FragmentSignupBinding implements ViewBinding {

  /**
   * Private root returned by getRoot; signupScroll refers to the same ScrollView.
   */
  private final ScrollView rootView;

  /**
   * Each entry is stored as two fields, the edit field and its matching Tip field. The two are
   * looked up under separate IDs, and both must exist for binding to succeed.
   */
  public final TextInputEditText accountIdField;

  public final NNTextInputLayout accountIdTip;

  public final RelativeLayout checkboxContainer;

  public final TextView checkboxDescription;

  public final ImageView closeButton;

  /**
   * The two password entries are typed PasswordTextInputEditText while the other entries use
   * TextInputEditText. findViewById's result is cast to the declared type, so the layout must use
   * that class or a subclass or binding throws ClassCastException.
   */
  public final PasswordTextInputEditText confirmPasswordField;

  public final NNTextInputLayout confirmPasswordTip;

  /**
   * Held as its custom button type, so an unrelated view class under create_account_button fails
   * with ClassCastException during bind.
   */
  public final CalnovoConversionButton createAccountButton;

  public final TextInputEditText emailField;

  public final NNTextInputLayout emailTip;

  public final TextInputEditText firstNameField;

  public final NNTextInputLayout firstNameTip;

  /**
   * Only the RecyclerView is bound; nothing in this class sets its adapter or layout manager.
   */
  public final RecyclerView fragmentSignupFormExtraAuthOptionsRv;

  public final TextInputEditText lastNameField;

  public final NNTextInputLayout lastNameTip;

  public final CheckBox optOutMarketingCheckbox;

  public final PasswordTextInputEditText passwordField;

  public final NNTextInputLayout passwordTip;

  public final TextView signUpDescription;

  public final TextView signUpTitle;

  /**
   * Not a child lookup: bind assigns the root itself to this field.
   */
  public final ScrollView signupScroll;

  public final TextView termsOfServiceButton;

  public final RelativeLayout titleContainer;

  public final RelativeLayout viewContainer;

  /**
   * Private. bind passes the root first and then every looked-up view in field order, with
   * signupScroll being the root once more.
   */
  private FragmentSignupBinding(ScrollView rootView,
      TextInputEditText accountIdField, NNTextInputLayout accountIdTip,
      RelativeLayout checkboxContainer, TextView checkboxDescription,
      ImageView closeButton, PasswordTextInputEditText confirmPasswordField,
      NNTextInputLayout confirmPasswordTip, CalnovoConversionButton createAccountButton,
      TextInputEditText emailField, NNTextInputLayout emailTip,
      TextInputEditText firstNameField, NNTextInputLayout firstNameTip,
      RecyclerView fragmentSignupFormExtraAuthOptionsRv,
      TextInputEditText lastNameField, NNTextInputLayout lastNameTip,
      CheckBox optOutMarketingCheckbox, PasswordTextInputEditText passwordField,
      NNTextInputLayout passwordTip, TextView signUpDescription, TextView signUpTitle,
      ScrollView signupScroll, TextView termsOfServiceButton,
      RelativeLayout titleContainer, RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.accountIdField = accountIdField;
    this.accountIdTip = accountIdTip;
    this.checkboxContainer = checkboxContainer;
    this.checkboxDescription = checkboxDescription;
    this.closeButton = closeButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordTip = confirmPasswordTip;
    this.createAccountButton = createAccountButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.firstNameField = firstNameField;
    this.firstNameTip = firstNameTip;
    this.fragmentSignupFormExtraAuthOptionsRv = fragmentSignupFormExtraAuthOptionsRv;
    this.lastNameField = lastNameField;
    this.lastNameTip = lastNameTip;
    this.optOutMarketingCheckbox = optOutMarketingCheckbox;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signUpDescription = signUpDescription;
    this.signUpTitle = signUpTitle;
    this.signupScroll = signupScroll;
    this.termsOfServiceButton = termsOfServiceButton;
    this.titleContainer = titleContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSignupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSignupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root that bind expects; parent
    // only supplies layout params. parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignupBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, and that order decides which ID gets reported
      // when several are missing.
      id = R.id.accountId_field;
      TextInputEditText accountIdField = rootView.findViewById(id);
      if (accountIdField == null) {
        break missingId;
      }

      id = R.id.accountId_tip;
      NNTextInputLayout accountIdTip = rootView.findViewById(id);
      if (accountIdTip == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      RelativeLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_description;
      TextView checkboxDescription = rootView.findViewById(id);
      if (checkboxDescription == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_field;
      PasswordTextInputEditText confirmPasswordField = rootView.findViewById(id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.confirm_password_tip;
      NNTextInputLayout confirmPasswordTip = rootView.findViewById(id);
      if (confirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      CalnovoConversionButton createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      NNTextInputLayout emailTip = rootView.findViewById(id);
      if (emailTip == null) {
        break missingId;
      }

      // These IDs keep mixed case in the resource name, so a missing one is reported as
      // ...:id/firstName_field.
      id = R.id.firstName_field;
      TextInputEditText firstNameField = rootView.findViewById(id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstName_tip;
      NNTextInputLayout firstNameTip = rootView.findViewById(id);
      if (firstNameTip == null) {
        break missingId;
      }

      id = R.id.fragment_signup_form_extra_auth_options_rv;
      RecyclerView fragmentSignupFormExtraAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSignupFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.lastName_field;
      TextInputEditText lastNameField = rootView.findViewById(id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastName_tip;
      NNTextInputLayout lastNameTip = rootView.findViewById(id);
      if (lastNameTip == null) {
        break missingId;
      }

      id = R.id.opt_out_marketing_checkbox;
      CheckBox optOutMarketingCheckbox = rootView.findViewById(id);
      if (optOutMarketingCheckbox == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordTextInputEditText passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      NNTextInputLayout passwordTip = rootView.findViewById(id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_up_description;
      TextView signUpDescription = rootView.findViewById(id);
      if (signUpDescription == null) {
        break missingId;
      }

      id = R.id.sign_up_title;
      TextView signUpTitle = rootView.findViewById(id);
      if (signUpTitle == null) {
        break missingId;
      }

      // Assigned between the sign_up_title and terms_of_service_button lookups to keep field
      // order. The cast fails with ClassCastException if the root is not a ScrollView, but only
      // when the twenty lookups before it have all found their views.
      ScrollView signupScroll = (ScrollView) rootView;

      id = R.id.terms_of_service_button;
      TextView termsOfServiceButton = rootView.findViewById(id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; rootView is cast a second time for the
      // private root field.
      return new FragmentSignupBinding((ScrollView) rootView, accountIdField, accountIdTip,
          checkboxContainer, checkboxDescription, closeButton, confirmPasswordField,
          confirmPasswordTip, createAccountButton, emailField, emailTip, firstNameField,
          firstNameTip, fragmentSignupFormExtraAuthOptionsRv, lastNameField, lastNameTip,
          optOutMarketingCheckbox, passwordField, passwordTip, signUpDescription, signUpTitle,
          signupScroll, termsOfServiceButton, titleContainer, viewContainer);
    }
    // Worked case: if both email_tip and view_container are absent, email_tip fails first and id
    // still holds R.id.email_tip. getResourceName then yields a package:id/email_tip name that is
    // appended to the message, and view_container is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
