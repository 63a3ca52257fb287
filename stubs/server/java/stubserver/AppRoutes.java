package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** App-level paths: app/checkUpdate and the app package it points at. */
class AppRoutes {
    static void register(StubServer server) {
        Store store = server.store;
        server.serveStatic("files/izhiliao.apk", "application/vnd.android.package-archive", apk());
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
            if (!update.get("url").getAsString().startsWith("http")) {
                update.addProperty("url", "http://" + r.headers.get("host") + "/" + update.get("url").getAsString());
            }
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

    /**
     * The package the update downloads: a stand-in archive (no app can be built here), not
     * installable. Its one entry is stored uncompressed and is 128 KB: the app counts download
     * progress per 1 KB read, which reaches 100 only for a package of 100 KB or more.
     */
    static byte[] apk() {
        byte[] content = "izhiliao update package (stand-in server)\n".repeat(3200).substring(0, 128 * 1024)
                .getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(content);
        ZipEntry entry = new ZipEntry("assets/update.txt");
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(content.length);
        entry.setCrc(crc.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(entry);
            zip.write(content);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
