// Stand-in for the per.goweii.basic library (not served): a task run at start.
package per.goweii.basic.utils;

import android.app.Application;

public abstract class SyncInitTask {
    public abstract void init(Application application);
}
