/*
 * Holds typed references to the dialog_select_contact views. These are the contactView and
 * accountView panels, the btOk, btAccOk and btRegister buttons, an input field, close and help
 * icons, and the llFb row with its ivSelectFb icon. inflate hands the layout to the data-binding
 * runtime unattached, with the default component. The runtime's concrete subclass then supplies
 * all ten views to the constructor.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class DialogSelectContactBinding extends ViewDataBinding {
  /**
   * No observable local fields; the matching 0 goes to the superclass constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final BLLinearLayout accountView;

  @NonNull
  public final BLTextView btAccOk;

  @NonNull
  public final BLTextView btOk;

  @NonNull
  public final BLTextView btRegister;

  @NonNull
  public final ImageView close;

  @NonNull
  public final BLLinearLayout contactView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSelectFb;

  @NonNull
  public final BLLinearLayout llFb;

  /**
   * Parameters follow alphabetical field order. Subclasses must pass views in exactly this order,
   * which differs from the order of their slots in the bindings array.
   */
  public DialogSelectContactBinding(DataBindingComponent _bindingComponent, View _root,
      BLLinearLayout accountView, BLTextView btAccOk, BLTextView btOk, BLTextView btRegister,
      ImageView close, BLLinearLayout contactView, EditText editText, ImageView ivHelp,
      ImageView ivSelectFb, BLLinearLayout llFb) {
    super((Object) _bindingComponent, _root, 0);
    this.accountView = accountView;
    this.btAccOk = btAccOk;
    this.btOk = btOk;
    this.btRegister = btRegister;
    this.close = close;
    this.contactView = contactView;
    this.editText = editText;
    this.ivHelp = ivHelp;
    this.ivSelectFb = ivSelectFb;
    this.llFb = llFb;
  }

  @NonNull
  public static DialogSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogSelectContactBinding>inflateInternal(inflater, R.layout.dialog_select_contact, null, false, component);
  }
}
