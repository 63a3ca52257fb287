package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** App-level paths: app/checkUpdate. */
class AppRoutes {
    static void register(StubServer server) {
        Store store = server.store;
        // The newest version of the asked type; updateFlag "1" when it is newer than the caller's.
        server.on("app/checkUpdate", r -> {
            String type = r.get("type");
            JsonObject newest = null;
            for (JsonElement e : store.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("type").getAsString().equals(type)
                        && (newest == null || compare(v.get("version").getAsString(), newest.get("version").getAsString()) > 0)) {
                    newest = v;
                }
            }
            if (newest == null) {
                throw new StubServer.Refusal(1, "no version of type " + type);
            }
            JsonObject update = newest.deepCopy();
            update.addProperty("updateFlag", compare(newest.get("version").getAsString(), r.get("version")) > 0 ? "1" : "0");
            return update;
        });
    }

    /** Compares dotted version names number by number. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
