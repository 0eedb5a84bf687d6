/*
 * Wraps the LinearLayout root of the withdrawal rules layout in a binding that exposes no child
 * views. inflate creates the detached view tree and passes it to bind. bind rejects a null view
 * and casts the rest to LinearLayout.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norletor.video.shorts.R;

public final class LayoutWithdrawalRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWithdrawalRulesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawalRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attachment, so the caller must add getRoot to a container.
    return bind(inflater.inflate(R.layout.layout_withdrawal_rules, null, false));
  }

  public static LayoutWithdrawalRulesBinding bind(View rootView) {
    // A null view throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; a view that is not a LinearLayout throws ClassCastException.
    return new LayoutWithdrawalRulesBinding((LinearLayout) rootView);
  }
}
