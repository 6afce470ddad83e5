/*
 * Stand-in for lib_zxing's CaptureActivity (not served). Scanning needs a camera, which this
 * host has not: the screen closes at once and returns no result.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
