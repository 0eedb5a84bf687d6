/*
 * Immutable description of one task row: an icon id, a title, a subtitle, a coin reward, total and
 * done counts, and a tag string. equals compares all seven fields, hashCode mixes them in
 * declaration order, and toString lists them, so two rows built from the same values compare
 * equal.
 */
package app.model2;

import app.core.TextUtils2;

public final class TaskData {
    public final int iconId;
    public final String title;
    public final String subTitle;
    public final int coin;
    public final int taskTotalCount;
    public final int taskCount;
    public final String tag;

    public TaskData(int iconId, String title, String subTitle, int coin, int taskTotalCount, int taskCount, String tag) {
        this.iconId = iconId;
        this.title = title;
        this.subTitle = subTitle;
        this.coin = coin;
        this.taskTotalCount = taskTotalCount;
        this.taskCount = taskCount;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TaskData) {
                TaskData other = (TaskData) o;
                // The title, subTitle and tag of this object are dereferenced here and in
                // hashCode. A row with a null value in any of them can throw NullPointerException
                // when it is compared or hashed.
                if (this.iconId == other.iconId && this.title.equals(other.title) && this.subTitle.equals(other.subTitle) && this.coin == other.coin && this.taskTotalCount == other.taskTotalCount && this.taskCount == other.taskCount && this.tag.equals(other.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from iconId times 31, then threads the partial hash through title, subTitle and
        // the three counts in order, and finishes by adding tag's hash.
        int h = com.mbridge.msdk.advanced.manager.e_2.b(com.mbridge.msdk.advanced.manager.e_2.b(Integer.hashCode(this.iconId) * 31, 31, this.title), 31, this.subTitle);
        int h2 = androidx.constraintlayout.core.widgets.analyzer.a_2.a(this.coin, h, 31);
        int h3 = androidx.constraintlayout.core.widgets.analyzer.a_2.a(this.taskTotalCount, h2, 31);
        int h4 = androidx.constraintlayout.core.widgets.analyzer.a_2.a(this.taskCount, h3, 31);
        return this.tag.hashCode() + h4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BQ(iconId=");
        sb.append(this.iconId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", coin=");
        sb.append(this.coin);
        sb.append(", taskTotalCount=");
        sb.append(this.taskTotalCount);
        sb.append(", taskCount=");
        sb.append(this.taskCount);
        sb.append(", tag=");
        return TextUtils2.appendStringChar(sb, this.tag, ')');
    }
}
