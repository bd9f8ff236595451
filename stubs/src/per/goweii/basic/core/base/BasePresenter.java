// Stand-in for the per.goweii.basic library (not served): holds its view while the screen lives.
package per.goweii.basic.core.base;

public class BasePresenter<V extends BaseView> {
    private V baseView;

    public void attach(V view) {
        baseView = view;
    }

    public void detach() {
        baseView = null;
    }

    public boolean isAttach() {
        return baseView != null;
    }

    public V getBaseView() {
        return baseView;
    }
}
