package compat;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

/**
 * An activity that keeps its action bar at hand after the window has been asked for no title.
 */
public class CompatActivity extends Activity {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the subclass requests FEATURE_NO_TITLE, after which getActionBar() is null.
        actionBar = getActionBar();
    }

    public ActionBar getActionBarCompat() {
        return actionBar;
    }
}
