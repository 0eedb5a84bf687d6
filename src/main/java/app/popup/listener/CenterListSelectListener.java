/*
 * Handles a center-list selection. It updates the popup's chosen position and redraws the rows
 * when v is active, then always calls b() on the popup.
 */
package app.popup.listener;

import com.lxj.xpopup.impl.CenterListPopupView;

public final class CenterListSelectListener implements com.lxj.easyadapter.c_2
{

    public final CenterListPopupView popupView;
    public final PopupListAdapter adapter;

    public CenterListSelectListener(CenterListPopupView popupView, PopupListAdapter adapter)
    {
        this.popupView = popupView;
        this.adapter = adapter;
    }

    @Override
    public final void a(int position)
    {
        int w = CenterListPopupView.w;
        CenterListPopupView popup = popupView;
        // A v of -1 disables tracking. Otherwise, with v at 0, picking row 3 sets v to 3 and
        // refreshes the adapter so the marked row changes.
        if (popup.v != -1)
        {
            popup.v = position;
            adapter.notifyDataSetChanged();
        }

        popup.b();
    }
}
