/* Stand-in for okhttputils' CacheMode: accepted by the requests; the stand-in caches nothing. */
package com.lzy.okhttputils.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
