/*
 * Holds a static lookup from binding variable ids to their names, filled once at class
 * initialization with 19 entries whose keys run from 0 to 18 in order.
 */
package app.databinding;

import android.util.SparseArray;

public abstract class DataBindingVariables {

    public static final SparseArray variableNames;

    static {
        // Capacity 19 matches the entry count; a SparseArray get on an id outside 0 to 18 returns
        // null rather than throwing.
        SparseArray sparseArray = new SparseArray(19);
        variableNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "chestsConfig");
        sparseArray.put(2, "clickListener");
        sparseArray.put(3, "fileInfo");
        sparseArray.put(4, "isOrganicUser");
        sparseArray.put(5, "isWithdrawn");
        sparseArray.put(6, "m");
        sparseArray.put(7, "newbieVm");
        sparseArray.put(8, "onClick");
        sparseArray.put(9, "onClickListener");
        sparseArray.put(10, "onclickListener");
        sparseArray.put(11, "showBorder");
        sparseArray.put(12, "signConfig");
        sparseArray.put(13, "task");
        sparseArray.put(14, "taskVm");
        sparseArray.put(15, "type");
        sparseArray.put(16, "user");
        sparseArray.put(17, "userConfig");
        sparseArray.put(18, "view");
    }
}
