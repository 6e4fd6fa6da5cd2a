/*
 * Wraps the forgot-password screen from fragment_forgot_password. It holds a title container with
 * back button, title and description, an email field with its input layout, and a send button.
 * inflate builds the layout detached, optionally adds it to a parent, and calls bind. bind looks
 * up the seven child ids in order and throws a NullPointerException naming the first missing one.
 * When all are found, the root is cast to RelativeLayout and stored with them.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pastel.journal.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * This is the view given to bind. titleContainer is a separate child found by id.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final TextInputEditText emailField;

  public final TextInputLayout emailTip;

  public final TextView forgotPasswordDescription;

  public final TextView forgotPasswordTitle;

  public final CalnovoConversionButton sendButton;

  public final RelativeLayout titleContainer;

  private FragmentForgotPasswordBinding(RelativeLayout rootView, ImageView backButton,
      TextInputEditText emailField, TextInputLayout emailTip, TextView forgotPasswordDescription,
      TextView forgotPasswordTitle, CalnovoConversionButton sendButton,
      RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotPasswordDescription = forgotPasswordDescription;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.sendButton = sendButton;
    this.titleContainer = titleContainer;
  }

  /**
   * Lookup order decides which id is reported when several are absent. For example, with both
   * email_field and send_button missing, the message names email_field.
   */
  public static FragmentForgotPasswordBinding bind(View view) {
    // Set before each lookup so that after a break it still holds the failing id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = view.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = view.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      TextInputLayout emailTip = view.findViewById(id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.forgot_password_description;
      TextView forgotPasswordDescription = view.findViewById(id);
      if (forgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = view.findViewById(id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.send_button;
      // findViewById's generic return type means the assignment inserts a runtime cast, so a view
      // of another class under send_button throws ClassCastException here.
      CalnovoConversionButton sendButton = view.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = view.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a non-RelativeLayout root fails here even when all
      // ids are present.
      return new FragmentForgotPasswordBinding((RelativeLayout) view, backButton, emailField,
          emailTip, forgotPasswordDescription, forgotPasswordTitle, sendButton, titleContainer);
    }
    // Converts the failing int id to its "package:type/entry" name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only. Attaching is done below so that inflate's return value
   * stays the layout root.
   */
  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
