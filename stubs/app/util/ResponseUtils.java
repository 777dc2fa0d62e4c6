/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.util;

import app.common.net.CacheEntry;
import app.common.net.NetworkResponse;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

public final class ResponseUtils {
    /** Reads the Date, Cache-Control max-age and ETag headers of the response. */
    public static CacheEntry parseCacheHeaders(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        CacheEntry entry = new CacheEntry();
        String date = headers.get("Date");
        if (date != null) {
            try {
                entry.serverDate = ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                // an unreadable date counts as absent
            }
        }
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String directive : cacheControl.split(",")) {
                directive = directive.trim();
                if (directive.startsWith("max-age=")) {
                    try {
                        entry.maxAge = Long.parseLong(directive.substring(8));
                    } catch (NumberFormatException e) {
                        // an unreadable max-age counts as absent
                    }
                }
            }
        }
        entry.etag = headers.get("ETag");
        return entry;
    }
}
