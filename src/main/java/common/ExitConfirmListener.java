package common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the activity when the exit dialog is confirmed.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
