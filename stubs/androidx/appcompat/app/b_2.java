/*
 * Stand-in for AppCompat's alert dialog (b_2) and its builder (a_2), under the names the app calls:
 * the builder's parameters in field a, built into the platform's AlertDialog.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class b_2 {

    /** The builder. */
    public static class a_2 {

        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a.context)
                    .setTitle(a.d)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.i, a.j)
                    .create();
        }
    }

    /** Title d, message f, positive text g and listener h, negative text i and listener j. */
    public static class Params {

        final Context context;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        Params(Context context) {
            this.context = context;
        }
    }
}
