/*
 * Shows the home screen as tabs in a ViewPager, one tab per page entry in the article list.
 * initView attaches the adapter and links the tabs to the pager. loadData, and the first time the
 * fragment becomes visible, ask the presenter for the list. On success the adapter rebuilds one
 * HomeFragment per entry, each given its entry as a JSON string. On failure a toast shows the
 * error. scrollTop forwards to RvScrollTopUtils over the child fragments.
 */
package com.bradarix.dili.module.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradarix.dili.R;
import com.bradarix.dili.common.ScrollTop;
import com.bradarix.dili.module.home.presenter.HomeNewPresenter;
import com.bradarix.dili.module.home.view.HomeViewNew;
import com.bradarix.dili.module.main.model.ArticlePageBean;
import com.bradarix.dili.utils.GsonUtils;
import com.bradarix.dili.utils.RvScrollTopUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.basic.core.base.BaseFragment;
import per.goweii.basic.ui.toast.ToastMaker;

/**
 * 首页
 */
public class HomeNewFragment extends BaseFragment<HomeNewPresenter> implements ScrollTop, HomeViewNew {

    public static HomeNewFragment create() {
        return new HomeNewFragment();
    }

    @BindView(R.id.vp_test)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private MyViewPageAdapter mVpAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected HomeNewPresenter initPresenter() {
        return new HomeNewPresenter();
    }

    @Override
    protected void initView() {
        // The child fragment manager keeps the page fragments nested inside this fragment.
        mVpAdapter = new MyViewPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(mVpAdapter);
        // The tab titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData() {
        // The result arrives later through getArticleListSuccess or getArticleListFailed.
        presenter.getArticleList();
    }

    @Override
    public void onVisible(boolean isFirstVisible) {
        super.onVisible(isFirstVisible);
        // A refetch happens only on the first visibility, not on each later one.
        if (isFirstVisible)
            presenter.getArticleList();
    }

    @Override
    public void scrollTop() {
        // The child fragment manager is only usable while this fragment is attached to its host.
        if (isAdded()){
            if (!isDetached()) {
                RvScrollTopUtils.smoothScrollTop(getChildFragmentManager());
            }
        }
    }

    @Override
    public void getArticleListFailed(int code, String error) {
        ToastMaker.showShort(error);
    }

    @Override
    public void getArticleListSuccess(int code, ArticlePageBean data) {
        mVpAdapter.setData(data.getDatas());
    }

    @Override
    public void allFail() {
    }

    /**
     * data and dataFragment are parallel lists: index i holds the entry and the page fragment for
     * tab i.
     */
    private class MyViewPageAdapter extends FragmentStatePagerAdapter {

        public MyViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        private List<ArticlePageBean.Page> data = new ArrayList<>();

        private List<HomeFragment> dataFragment = new ArrayList<>();

        /**
         * Both lists are rebuilt from scratch. For example, three entries give three HomeFragments
         * and a count of three. notifyDataSetChanged then makes the pager ask getItemPosition
         * about each old page.
         */
        public void setData(List<ArticlePageBean.Page> list) {
            this.data.clear();
            this.dataFragment.clear();
            this.data.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                dataFragment.add(HomeFragment.create(GsonUtils.getGson().toJson(list.get(i))));
            }
            notifyDataSetChanged();
        }

        public List<ArticlePageBean.Page> getData() {
            return data;
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter calls getItem only for positions that have no page in the pager.
            return dataFragment.get(position);
        }

        @Override
        public int getCount() {
            // This matches the dataFragment size, because setData fills both lists together.
            return data.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // setData() makes new pages, so the pager drops every old one.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the entry's menu name.
            return data.get(position).getMenuname();
        }
    }
}
