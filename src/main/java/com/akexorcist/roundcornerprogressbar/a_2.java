package com.akexorcist.roundcornerprogressbar;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.download.DeleteAllTasks;
import app.download.DownloadViewModel;
import app.download.DownloadingFragment;
import app.ui.DialogFactory;

import com.lxj.xpopup.core.BasePopupView;
import com.norletor.video.shorts.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener (obfuscated name, one class for several buttons); the id picks what a click does:
 * 10 closes the popup it was made with (RuleDialog's close button); 15 is DownloadingFragment's
 * delete-all button. Any other id fails loudly.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int id;

    public a_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 10:
                ((BasePopupView) target).dismiss();
                return;
            case 15: {
                // After a confirm, every unfinished download is stopped and deleted with its file
                // (DeleteAllTasks), in the view model's scope.
                DownloadingFragment fragment = (DownloadingFragment) target;
                DownloadViewModel viewModel = fragment.getViewModel();
                DialogFactory.createConfirmPopup(
                        fragment.getParentActivity(),
                        fragment.getString(R.string.t_delete),
                        fragment.getString(R.string.tips_delete_downloading),
                        null,
                        fragment.getString(R.string.t_delete),
                        () -> BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAllTasks(viewModel).invoke(continuation))
                ).show();
                return;
            }
            default:
                throw new IllegalStateException("no click action for id " + id);
        }
    }
}
