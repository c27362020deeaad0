package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that Android starts. It loads the game's native library, where SvaAds' native
 * methods live, creates SvaAds and pauses and resumes its banner with the activity.
 */
public class AppActivity extends Activity {

    static {
        System.loadLibrary("MyGame");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SvaAds(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SvaAds.Resume();
    }

    @Override
    protected void onPause() {
        SvaAds.Pause();
        super.onPause();
    }
}
