/*
 * Applies a checked flag from a list callback to one item of a BindingAdapter, found by position
 * through adapter.c. Variant 0 writes FilterItem.selected, and any other variant writes
 * ToolItem.checked. Both call notifyChange and return Unit.
 */
package app.core;

import com.drake.brv.BindingAdapter;

import app.dto.FilterItem;
import app.dto.ToolItem;

import app.function.ThreeArgFunction;
import kotlin.Unit;

public final class BindingToggleAction implements ThreeArgFunction {
    public final int variant;

    public final BindingAdapter adapter;

    public BindingToggleAction(BindingAdapter bindingAdapter, int variant) {
        super();
        this.variant = variant;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        BindingAdapter adapter = this.adapter;
        // Arguments are unboxed before the switch, so a null position or flag throws for every
        // variant.
        int position = (Integer) obj;
        boolean checked = (Boolean) obj2;
        ((Boolean) obj3).booleanValue();

        switch (variant) {
            case 0: {
                int stable = GuideActivity.$stable;
                // The object at that position must be a FilterItem for variant 0, and a ToolItem
                // for any other variant.
                FilterItem filterItem = (FilterItem) adapter.c(position);
                filterItem.selected = checked;
                filterItem.notifyChange();
                return unit;
            }

            default: {
                ToolItem toolItem = (ToolItem) adapter.c(position);
                toolItem.checked = checked;
                toolItem.notifyChange();
                return unit;
            }
        }
    }
}
