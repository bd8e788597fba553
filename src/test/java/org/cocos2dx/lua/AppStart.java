/*
 * Builds AppActivity under Robolectric through its whole setup lifecycle and prints its component
 * name, checking only that startup throws nothing.
 */
package org.cocos2dx.lua;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric: mvn -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("AppActivity runs: " + activity.getComponentName().flattenToShortString());
    }
}
