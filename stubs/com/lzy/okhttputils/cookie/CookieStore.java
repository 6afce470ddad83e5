/* Stand-in for okhttputils' cookie store: in memory, one cookie per name, domain and path. */
package com.lzy.okhttputils.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore {

    private final List<Cookie> mCookies = new ArrayList<>();

    public synchronized void saveCookies(List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                mCookies.add(cookie);
            }
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : mCookies) {
            if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized List<Cookie> getAllCookie() {
        return new ArrayList<>(mCookies);
    }
}
