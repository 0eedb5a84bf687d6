/*
 * Handles a bottom-list selection. It updates the popup's chosen position and redraws the rows
 * when w is active, then always calls b() on the popup.
 */
package app.popup.listener;

import com.lxj.xpopup.impl.BottomListPopupView;

public final class BottomListSelectListener implements com.lxj.easyadapter.c_2
{
    public final BottomListPopupView popupView;
    public final PopupListAdapter adapter;

    public BottomListSelectListener(BottomListPopupView popupView, PopupListAdapter adapter)
    {
        this.popupView = popupView;
        this.adapter = adapter;
    }

    @Override
    public final void a(int position)
    {
        int x = BottomListPopupView.x;
        BottomListPopupView popup = popupView;
        // A w of -1 disables tracking, so nothing is stored or redrawn. Otherwise, with w at 2,
        // picking row 5 sets w to 5 and refreshes the adapter.
        if (popup.w != -1)
        {
            popup.w = position;
            adapter.notifyDataSetChanged();
        }

        popup.b();
    }
}
