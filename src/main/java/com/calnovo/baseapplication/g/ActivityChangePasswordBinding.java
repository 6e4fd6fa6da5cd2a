/*
 * Wraps the change-password screen layout. inflate builds activity_change_password without letting
 * the inflater attach it, optionally adds it to a parent, and then passes the root to bind. bind
 * looks up ten child views by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. If all are found, it stores them in final public fields. The
 * root view is used twice, as rootView and as authenticationContainer, so both refer to one
 * LinearLayout that getRoot also returns.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind assigns this from a cast of the view it was given, so it is the same
   * object as rootView.
   */
  public final LinearLayout authenticationContainer;

  public final TextView cancelButton;

  public final TextView changePasswordTitle;

  public final TextView confirmButton;

  public final PasswordTextInputEditText confirmPasswordField;

  public final TextInputLayout confirmPasswordTip;

  public final PasswordTextInputEditText newPasswordField;

  public final TextInputLayout newPasswordTip;

  public final PasswordTextInputEditText oldPasswordField;

  public final TextInputLayout oldPasswordTip;

  public final RelativeLayout titleContainer;

  /**
   * Only bind calls this, and only after every child lookup has returned a non-null view.
   */
  private ActivityChangePasswordBinding(LinearLayout rootView,
      LinearLayout authenticationContainer, TextView cancelButton, TextView changePasswordTitle,
      TextView confirmButton, PasswordTextInputEditText confirmPasswordField,
      TextInputLayout confirmPasswordTip, PasswordTextInputEditText newPasswordField,
      TextInputLayout newPasswordTip, PasswordTextInputEditText oldPasswordField,
      TextInputLayout oldPasswordTip, RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.authenticationContainer = authenticationContainer;
    this.cancelButton = cancelButton;
    this.changePasswordTitle = changePasswordTitle;
    this.confirmButton = confirmButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordTip = confirmPasswordTip;
    this.newPasswordField = newPasswordField;
    this.newPasswordTip = newPasswordTip;
    this.oldPasswordField = oldPasswordField;
    this.oldPasswordTip = oldPasswordTip;
    this.titleContainer = titleContainer;
  }

  public static ActivityChangePasswordBinding bind(View view) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-view message.
    LinearLayout authenticationContainer = (LinearLayout) view;

    // Holds the id most recently tried. When a lookup returns null, the break leaves it at that id
    // so the error path can name it.
    int id;
    // A break out of this labeled block is the only way to reach the throw below; the success path
    // returns from inside it.
    missingId: {
      // Ids come from three R classes: com.facebook.R, com.pastel.journal.R and com.calnovo.sdk.R. A
      // lookup succeeds only where that constant matches the id in the inflated layout, and the
      // first failure in this order is the one reported.
      id = R.id.cancel_button;
      TextView cancelButton = view.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.change_password_title;
      TextView changePasswordTitle = view.findViewById(id);
      if (changePasswordTitle == null) {
        break missingId;
      }

      id = com.calnovo.sdk.R.id.confirm_button;
      TextView confirmButton = view.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.confirm_password_field;
      PasswordTextInputEditText confirmPasswordField = view.findViewById(id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.confirm_password_tip;
      TextInputLayout confirmPasswordTip = view.findViewById(id);
      if (confirmPasswordTip == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.new_password_field;
      PasswordTextInputEditText newPasswordField = view.findViewById(id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.new_password_tip;
      TextInputLayout newPasswordTip = view.findViewById(id);
      if (newPasswordTip == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.old_password_field;
      PasswordTextInputEditText oldPasswordField = view.findViewById(id);
      if (oldPasswordField == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.old_password_tip;
      TextInputLayout oldPasswordTip = view.findViewById(id);
      if (oldPasswordTip == null) {
        break missingId;
      }

      id = com.pastel.journal.R.id.title_container;
      RelativeLayout titleContainer = view.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView and authenticationContainer receive the same cast view.
      return new ActivityChangePasswordBinding((LinearLayout) view, authenticationContainer,
          cancelButton, changePasswordTitle, confirmButton, confirmPasswordField,
          confirmPasswordTip, newPasswordField, newPasswordTip, oldPasswordField, oldPasswordTip,
          titleContainer);
    }
    // getResourceName yields a "package:type/entry" string, so the message names the missing
    // entry. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root is not attached and gets no parent-derived layout params.
   */
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, so the
    // returned view stays the layout root that bind expects rather than the parent.
    View root = inflater.inflate(com.pastel.journal.R.layout.activity_change_password, parent,
        false);
    // If this flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
