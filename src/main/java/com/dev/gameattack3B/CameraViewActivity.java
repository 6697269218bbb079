package com.dev.gameattack3B;

import android.app.Activity;

/**
 * Camera screen; GridViewActivity only builds an Intent to it.
 */
public class CameraViewActivity extends Activity {
}
