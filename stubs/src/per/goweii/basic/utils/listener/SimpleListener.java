// Stand-in for the per.goweii.basic library (not served).
package per.goweii.basic.utils.listener;

public interface SimpleListener {
    void onResult();
}
