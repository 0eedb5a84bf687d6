/*
 * Reacts to text edits in several inputs, with $r8$classId choosing which. After a change, id 0
 * swaps the icon of the portal search box. Id 1 redraws pass-code dots and starts verification
 * once six characters are in. Id 2 enables the rename button only for non-empty text.
 * onTextChanged acts only for other ids, whose target is a GridPasswordView; it splits a second
 * typed character into its own slot.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.drake.engine.password.GridPasswordView;
import com.drake.net.utils.a_2;
import com.norletor.video.shorts.R;
import com.norletor.video.shorts.databinding.DialogMediaRenameBinding;
import com.norletor.video.shorts.databinding.FragmentPortalBinding;
import com.norletor.video.shorts.dialog.PassCodePopup;
import com.norletor.video.shorts.dialog.PassCodeVerifyTask;
import com.norletor.video.shorts.dialog.VideoRenamePopup;
import com.ruffian.library.widget.RTextView;

public final class InputWatcher implements TextWatcher {
    public final int $r8$classId;
    public final Object target;

    /**
     * The target type must match the id: WebPortalFragment for 0, PassCodePopup for 1,
     * VideoRenamePopup for 2 and GridPasswordView for any other id; otherwise the casts throw
     * ClassCastException.
     */
    public InputWatcher(Object obj, int i2) {
        this.$r8$classId = i2;
        this.target = obj;
    }

    private void ignoreAfterChange(Editable editable) {
    }

    private void ignoreBeforeChange(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private void ignoreChangeA(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private void ignoreChangeB(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private void ignoreChangeC(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private void ignoreChangeD(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private void ignoreChangeE(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private void ignoreChangeF(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i2 = this.$r8$classId;
        Object obj = this.target;
        switch (i2) {
            case 0:
                WebPortalFragment webPortalFragment = (WebPortalFragment) obj;
                ((FragmentPortalBinding) webPortalFragment.getBinding()).clearButton.setImageResource(editable == null || editable.length() == 0 || kotlin.text.StringsKt.isBlank(editable) ? R.drawable.nic_search : R.drawable.nic_edit_clear);
                return;
            case 1:
                PassCodePopup passCodePopup = (PassCodePopup) obj;
                // String.valueOf turns a null Editable into the text "null", so updateDots always
                // receives a non-null string.
                String valueOf = String.valueOf(editable);
                int i3 = PassCodePopup.DEFAULT_VALUE;
                passCodePopup.updateDots(valueOf);
                // Verification starts only at exactly six characters. A shorter or longer entry,
                // or a null Editable, does not start it.
                if (editable != null && editable.length() == 6) {
                    a_2.d(passCodePopup, new PassCodeVerifyTask(passCodePopup, editable, null));
                    return;
                }
                return;
            case 2:
                DialogMediaRenameBinding dialogMediaRenameBinding = ((VideoRenamePopup) obj).binding;
                // A binding that is not yet set, or one without a done button, leaves the button
                // untouched instead of failing.
                if (dialogMediaRenameBinding != null) {
                    RTextView rTextView = dialogMediaRenameBinding.btnDone;
                    if (rTextView != null) {
                        // State and tint follow the same empty test: disabled and gray for no
                        // text, enabled and theme_sec for one or more characters.
                        rTextView.setEnabled((editable == null || editable.length() == 0) ? false : true);
                        rTextView.setBackgroundTintList((editable == null || editable.length() == 0) ? rTextView.getContext().getColorStateList(R.color.gray) : rTextView.getContext().getColorStateList(R.color.theme_sec));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int i5 = this.$r8$classId;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.$r8$classId) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                // Ids 0 to 2 only break; every other id treats the target as a GridPasswordView.
                GridPasswordView gridPasswordView = (GridPasswordView) this.target;
                if (charSequence == null) {
                    break;
                }
                String text = charSequence.toString();
                // A one-character text goes into k[0], and a two-character text is split below.
                // Longer texts, such as a paste, pass through this branch unchanged.
                if (text.length() == 1) {
                    gridPasswordView.k[0] = text;
                    break;
                }
                if (text.length() == 2) {
                    // A second character was typed: move it into the next empty cell and keep only the first in the input.
                    String typed = text.substring(1);
                    int index = 0;
                    // The scan starts at index 0 and fills only the first null entry of k, writing
                    // the same text into the matching entry of l. If no entry is null, the typed
                    // character is dropped.
                    while (true) {
                        String[] cells = gridPasswordView.k;
                        if (index >= cells.length) {
                            break;
                        }
                        if (cells[index] == null) {
                            cells[index] = typed;
                            gridPasswordView.l[index].setText(typed);
                            break;
                        }
                        index++;
                    }
                    // The watcher is removed before setText and added back afterwards; otherwise
                    // setText would re-enter this method with the shortened text.
                    gridPasswordView.m.removeTextChangedListener(this);
                    gridPasswordView.m.setText(gridPasswordView.k[0]);
                    // Placing the cursor at 1 keeps it after the remaining character. The length
                    // check avoids setSelection past the end when k[0] is null and the text is
                    // empty.
                    if (gridPasswordView.m.getText().length() >= 1) {
                        gridPasswordView.m.setSelection(1);
                    }
                    gridPasswordView.m.addTextChangedListener(this);
                }
                break;
        }
    }
}
