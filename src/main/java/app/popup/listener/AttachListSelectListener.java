/*
 * Handles a list-item selection for an attach popup by calling b() on the popup, whatever position
 * was chosen. The adapter passed in is not kept.
 */
package app.popup.listener;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

public final class AttachListSelectListener implements com.lxj.easyadapter.c_2
{
    public final AttachListPopupView view;

    public AttachListSelectListener(AttachListPopupView view, PopupListAdapter adapter)
    {
        this.view = view;
    }

    @Override
    public final void a(int i)
    {
        int t = AttachListPopupView.t;
        BasePopupView popup = view;
        popup.b();
    }
}
