/*
 * Shows question categories as tabs over a pager, with one QuestionFragment per category. loadData
 * asks the presenter for cached data for page 1. The first time the fragment becomes visible, it
 * asks for a fresh list. A success callback switches the state view to content and rebuilds every
 * page. A failure switches it to the error state. Tapping the empty or error view fetches the list
 * again.
 */
package com.bradarix.dili.module.question.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.bradarix.dili.R
import com.bradarix.dili.common.ScrollTop
import com.bradarix.dili.module.main.model.ArticlePageBean
import com.bradarix.dili.module.question.presenter.NewClassPresenter
import com.bradarix.dili.module.question.view.NewClassView
import com.bradarix.dili.utils.GsonUtils
import com.bradarix.dili.utils.MultiStateUtils
import com.bradarix.dili.utils.RvScrollTopUtils
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import per.goweii.basic.core.base.BaseFragment
import per.goweii.basic.utils.listener.SimpleListener

class NewClassFragment : BaseFragment<NewClassPresenter>(), NewClassView, ScrollTop {

    companion object {
        private const val PAGE_START = 1

        @JvmStatic
        fun create(): NewClassFragment {
            return NewClassFragment()
        }
    }

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.vp_test)
    lateinit var viewPager: ViewPager

    private lateinit var mVpAdapter: MyViewPageAdapter

    @BindView(R.id.msv)
    lateinit var msv: MultiStateView

    /**
     * Keeps the categories and their fragments in two lists with the same order, so getItem and
     * getPageTitle read the same position from each.
     */
    private class MyViewPageAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {
        val data = mutableListOf<ArticlePageBean.Page>()
        val dataFragment = mutableListOf<Fragment>()

        fun setData(data: List<ArticlePageBean.Page>) {
            this.data.clear()
            this.dataFragment.clear()
            this.data.addAll(data)
            this.data.forEach {
                // Each page bean is passed to its fragment as a JSON string made by the shared
                // Gson instance.
                this.dataFragment.add(QuestionFragment.create(GsonUtils.getGson().toJson(it)))
            }
            // This also refreshes the tabs, because setupWithViewPager makes the TabLayout watch
            // the adapter.
            notifyDataSetChanged()
        }

        fun getOriData(): List<ArticlePageBean.Page> = data

        /**
         * An empty list gives zero pages and no tabs.
         */
        override fun getCount(): Int = data.size

        // setData() makes new pages, so the pager drops every old one.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun getItem(position: Int): Fragment {
            return dataFragment[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return data[position].menuname
        }
    }

    override fun initPresenter(): NewClassPresenter {
        return NewClassPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_class
    }

    override fun initView() {
        // The child fragment manager nests the page fragments inside this fragment's lifecycle.
        mVpAdapter = MyViewPageAdapter(childFragmentManager)
        viewPager.adapter = mVpAdapter
        // Builds one tab per page and titles it from getPageTitle, which is the category's
        // menuname.
        tabLayout.setupWithViewPager(viewPager)
        MultiStateUtils.setEmptyAndErrorClick(msv, object : SimpleListener {
            override fun onResult() {
                // A retry goes to the fresh fetch, not to the cache.
                presenter.getQuestionList()
            }
        })
    }

    override fun loadData() {
        presenter.getQuestionListCache(PAGE_START)
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // The fresh fetch runs only on the first visit. Later visits keep the pages already
        // loaded.
        if (isFirstVisible) {
            presenter.getQuestionList()
        }
    }

    override fun scrollTop() {
        // Only the list of the page in view, not the first view with id rv in the whole tree.
        if (isAdded && !isDetached) {
            RvScrollTopUtils.smoothScrollTop(childFragmentManager)
        }
    }

    override fun getQuestionListSuccess(code: Int, data: ArticlePageBean) {
        MultiStateUtils.toContent(msv)
        // Replaces all pages with the new list. The code argument is not used.
        mVpAdapter.setData(data.datas)
    }

    override fun getQuestionListFail(code: Int, msg: String) {
        // Only the state view changes here. The adapter keeps any pages it had before.
        MultiStateUtils.toError(msv)
    }
}
