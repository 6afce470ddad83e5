/* Stand-in for umeng socialize (not served): a thumbnail from a resource. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
