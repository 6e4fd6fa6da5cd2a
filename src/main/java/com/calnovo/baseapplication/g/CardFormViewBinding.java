/*
 * Wraps a card form laid out in card_form_view under a CardView root. It holds first-name,
 * last-name and card-number text fields plus three text input layouts. inflate builds the layout
 * detached, adds it to a parent if asked, and passes the root to bind. bind resolves the six ids
 * in order and throws a NullPointerException naming the first absent one; otherwise it builds the
 * binding.
 */
package com.calnovo.baseapplication.g;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pastel.journal.R;

public final class CardFormViewBinding implements ViewBinding {
  private final CardView rootView;

  public final TextInputEditText cardFirstNameField;

  public final TextInputLayout cardFirstNameTip;

  public final TextInputEditText cardLastNameField;

  public final TextInputEditText cardNumberField;

  public final TextInputLayout cardNumberTip;

  /**
   * Pairs with cardLastNameField. Its id is last_name_tip, without the card_ prefix that the other
   * five ids carry.
   */
  public final TextInputLayout lastNameTip;

  private CardFormViewBinding(CardView rootView, TextInputEditText cardFirstNameField,
      TextInputLayout cardFirstNameTip, TextInputEditText cardLastNameField,
      TextInputEditText cardNumberField, TextInputLayout cardNumberTip,
      TextInputLayout lastNameTip) {
    this.rootView = rootView;
    this.cardFirstNameField = cardFirstNameField;
    this.cardFirstNameTip = cardFirstNameTip;
    this.cardLastNameField = cardLastNameField;
    this.cardNumberField = cardNumberField;
    this.cardNumberTip = cardNumberTip;
    this.lastNameTip = lastNameTip;
  }

  /**
   * The root must be a CardView, and the cast happens only once all six lookups succeed.
   */
  public static CardFormViewBinding bind(View view) {
    int id;
    // A break out of this block jumps to the throw, with id still set to the lookup that came back
    // null.
    missingId: {
      id = R.id.card_first_name_field;
      TextInputEditText cardFirstNameField = view.findViewById(id);
      if (cardFirstNameField == null) {
        break missingId;
      }

      id = R.id.card_first_name_tip;
      TextInputLayout cardFirstNameTip = view.findViewById(id);
      if (cardFirstNameTip == null) {
        break missingId;
      }

      id = R.id.card_last_name_field;
      TextInputEditText cardLastNameField = view.findViewById(id);
      if (cardLastNameField == null) {
        break missingId;
      }

      id = R.id.card_number_field;
      TextInputEditText cardNumberField = view.findViewById(id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = R.id.card_number_tip;
      TextInputLayout cardNumberTip = view.findViewById(id);
      if (cardNumberTip == null) {
        break missingId;
      }

      id = R.id.last_name_tip;
      TextInputLayout lastNameTip = view.findViewById(id);
      if (lastNameTip == null) {
        break missingId;
      }

      // Argument order must match the constructor. Three TextInputEditText and three
      // TextInputLayout parameters would accept a swap without a compile error.
      return new CardFormViewBinding((CardView) view, cardFirstNameField, cardFirstNameTip,
          cardLastNameField, cardNumberField, cardNumberTip, lastNameTip);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardFormViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardFormViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout itself, so bind sees the CardView and
    // not the parent.
    View root = inflater.inflate(R.layout.card_form_view, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
