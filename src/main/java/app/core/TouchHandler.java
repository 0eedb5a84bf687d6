/*
 * Handles touches in four ways, chosen by $r8$classId. Id 0 passes the view to f_2.g on
 * ACTION_DOWN (action 0). Ids 1 and 2 return the result of a helper. Other ids request focus for a
 * view that lacks it. Id 0 and the default always return false, so the view's own touch handling
 * still runs.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.adview.b_2;

public final class TouchHandler implements View.OnTouchListener {
    public final int $r8$classId;

    public TouchHandler(int i2) {
        this.$r8$classId = i2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.$r8$classId) {
            case 0:
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                com.blankj.utilcode.util.f_2.g(view);
                return false;
            case 1:
                return b_2.c(view, motionEvent);
            case 2:
                return com.applovin.impl.v1_2.E(view, motionEvent);
            default:
                if (view.hasFocus()) {
                    return false;
                }
                view.requestFocus();
                return false;
        }
    }
}
