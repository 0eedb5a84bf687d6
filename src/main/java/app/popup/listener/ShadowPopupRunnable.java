/*
 * A Runnable that calls q() on the given part-shadow popup. Both switch branches run the same
 * code, so the type value does not change what happens.
 */
package app.popup.listener;

import com.lxj.xpopup.impl.PartShadowPopupView;

public final class ShadowPopupRunnable implements Runnable
{
    public final int type;
    public final PartShadowPopupView view;

    public ShadowPopupRunnable(PartShadowPopupView view, int type)
    {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
        case 0:
            view.q();
            throw null;

        default:
            view.q();
            throw null;
        }
    }
}
