/*
 * Closes streams while swallowing their IOException, and splits a query string into an ordered map
 * of decoded keys and values.
 */
package com.tortemex.izhiliao.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 流与 URL 参数工具
 */
public class UrlUtils {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** "a=1&b=2" to a map, the values URL-decoded. */
    public static Map<String, String> parseParams(String query) {
        // LinkedHashMap keeps the parameters in query order; a repeated key keeps its first
        // position but takes the last value.
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            // A pair without "=" gets an empty value: "a&b=2" gives a="" and b="2".
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // Malformed percent escapes make decode throw, so the pair is stored undecoded
                // instead of failing the whole parse.
                params.put(key, value);
            }
        }
        return params;
    }
}
