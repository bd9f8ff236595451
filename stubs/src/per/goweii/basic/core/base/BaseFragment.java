// Stand-in for the per.goweii.basic library (not served): as BaseActivity, and onVisible() each time
// the fragment comes into view (resumed and not hidden), true the first time.
package per.goweii.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Each view creation builds and attaches a new presenter, which onDestroyView detaches, but
 * firstVisible is never reset, so a view rebuilt on the same fragment gets onVisible(false).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private boolean firstVisible = true;

    protected abstract int getLayoutRes();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void loadData();

    public void onVisible(boolean isFirstVisible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        presenter.attach(this);
        initView();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) dispatchVisible();
    }

    private void dispatchVisible() {
        onVisible(firstVisible);
        firstVisible = false;
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }
}
