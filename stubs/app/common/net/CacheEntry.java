/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.common.net;

/** What a response's headers say about caching it; 0 or null where a header is absent. */
public class CacheEntry {
    /** The Date header, in milliseconds since the epoch. */
    public long serverDate;
    /** Cache-Control's max-age, in seconds. */
    public long maxAge;
    public String etag;
}
