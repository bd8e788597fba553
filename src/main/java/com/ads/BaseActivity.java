/*
 * An activity base class that lets its window show over the lock screen and turn the screen on
 * when created. Subclasses must provide initAdLoader and initListener.
 */
package com.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);






    }



    public abstract void initAdLoader();

    public abstract void initListener();
}
