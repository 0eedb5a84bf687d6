// Stand-in for the Facebook SDK's crash/ANR instrument report (the type R8 left behind the merged
// helpers of e_2). A report is kept as a JSON file "<type>_log_<millis>.json" in the app's cache
// directory "instrument": b() saves it, n(file) in e_2 loads it back, a() deletes its file.
package com.facebook.appevents.cloudbridge;

import android.content.Context;

import com.facebook.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class InstrumentReport {
    private final String type;
    private final String message;
    private final String stackTrace;
    private final long timestamp;
    private File file;

    InstrumentReport(String type, String message, String stackTrace, long timestamp) {
        this.type = type;
        this.message = message;
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
    }

    /** The directory reports are kept in. */
    public static File directory() {
        Context context = c0_2.a();
        return new File(context.getCacheDir(), "instrument");
    }

    static InstrumentReport load(File f) {
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            JSONObject o = new JSONObject(text);
            InstrumentReport r = new InstrumentReport(o.optString("type", null), o.optString("reason", null),
                    o.optString("callstack", null), o.optLong("timestamp", 0L));
            r.file = f;
            return r;
        } catch (IOException | JSONException e) {
            InstrumentReport r = new InstrumentReport(null, null, null, 0L);
            r.file = f;
            return r;
        }
    }

    /** A report needs its type, a stack trace and a time. */
    public boolean isValid() {
        return type != null && stackTrace != null && timestamp > 0;
    }

    /** Saves the report to its file. */
    public void b() {
        if (!isValid()) return;
        File dir = directory();
        if (!dir.exists() && !dir.mkdirs()) return;
        file = new File(dir, type + "_log_" + timestamp + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** Deletes the report's file, once it has been sent. */
    public void a() {
        if (file != null) file.delete();
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type);
            o.put("reason", message);
            o.put("callstack", stackTrace);
            o.put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
