// Stand-in for the Facebook SDK's persisted app events as R8 renamed it in the original build
// (com.facebook.appevents.a0_2): events per app-id pair, kept in the file
// "AppEventsLogger.persistedevents" of the app's files directory between runs.
package com.facebook.appevents;

import com.facebook.c0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a0_2 {
    private static final String FILE = "AppEventsLogger.persistedevents";

    private final HashMap<c_2, List<g_2>> events;

    private a0_2(HashMap<c_2, List<g_2>> events) {
        this.events = events;
    }

    public Set<Map.Entry<c_2, List<g_2>>> entrySet() {
        return events.entrySet();
    }

    private static File file() {
        return new File(c0_2.a().getFilesDir(), FILE);
    }

    /** The events saved so far (none when there is no readable file). */
    @SuppressWarnings("unchecked")
    public static synchronized a0_2 read() {
        File f = file();
        if (f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                return new a0_2((HashMap<c_2, List<g_2>>) in.readObject());
            } catch (IOException | ClassNotFoundException | ClassCastException ignored) {
            }
        }
        return new a0_2(new HashMap<>());
    }

    /** Moves the state's pending events into the saved events of the pair. */
    static synchronized void persist(c_2 pair, b0_2 state) {
        List<g_2> pending = state.drain();
        if (pending.isEmpty()) return;
        a0_2 saved = read();
        List<g_2> list = saved.events.get(pair);
        if (list == null) {
            list = new ArrayList<>();
            saved.events.put(pair, list);
        }
        list.addAll(pending);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(saved.events);
        } catch (IOException ignored) {
        }
    }
}
