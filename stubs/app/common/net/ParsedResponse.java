/*
 * Stand-in for the small request/response library that LoggingRequest is built on, which is not
 * served by any registry: a working replacement with the members its callers use.
 */
package app.common.net;

/** A parsed result with the cache entry built from its response. */
public class ParsedResponse<T> {
    public final T result;
    public final CacheEntry cacheEntry;

    public ParsedResponse(T result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
