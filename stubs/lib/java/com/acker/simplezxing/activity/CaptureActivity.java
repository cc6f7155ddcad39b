package com.acker.simplezxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for SimpleZXing's CaptureActivity: there is no camera to scan with, so it closes at
 * once with RESULT_CANCELED and no "SCAN_RESULT".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
