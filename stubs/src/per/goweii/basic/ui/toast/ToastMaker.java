// Stand-in for the per.goweii.basic library (not served): toasts on the context given to init().
package per.goweii.basic.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
