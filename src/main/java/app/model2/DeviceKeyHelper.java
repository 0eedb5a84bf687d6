/*
 * Supplies AdSettingsSerializer and builds a key from two TaskProgressStore values.
 */
package app.model2;

import app.settings.TaskProgressStore;
import kotlinx.serialization.KSerializer;

public final class DeviceKeyHelper {

    public final KSerializer serializer() {
        return AdSettingsSerializer.INSTANCE;
    }

    public static String buildKey() {
        TaskProgressStore store = TaskProgressStore.instance;
        StringBuilder sb = new StringBuilder();
        sb.append(store.getWithSignCount2());
        // The bar separates the two values, so values 3 and 7 give "3|7".
        sb.append('|');
        sb.append(store.getWithSignRequires2());
        return sb.toString();
    }
}
