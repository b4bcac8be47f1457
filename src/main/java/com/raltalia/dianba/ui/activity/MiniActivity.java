/*
 * Publishes the most recently created instance in a static field so other code can call exit on
 * it; the field is not cleared when the activity finishes.
 */
package com.raltalia.dianba.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class MiniActivity extends Activity {

    //MainActivity退出时一并关闭
    public static MiniActivity miniActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        miniActivity = this;
    }

    public void exit() {
        finish();
    }
}
