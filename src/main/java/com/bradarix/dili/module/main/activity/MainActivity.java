/*
 * Hosts two tab fragments in one container and switches between them by hiding and showing, so
 * each keeps its view and loaded content; reselecting the current tab asks its fragment to scroll
 * to the top.
 */
package com.bradarix.dili.module.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bradarix.dili.R;
import com.bradarix.dili.common.ScrollTop;
import com.bradarix.dili.module.home.fragment.HomeNewFragment;
import com.bradarix.dili.module.question.fragment.NewClassFragment;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    /**
     * Array index equals tab position, and with exactly two tabs 1 - position is the other one:
     * selecting position 0 hides tabs[1] and shows tabs[0].
     */
    private final Fragment[] tabs = {HomeNewFragment.create(), NewClassFragment.create()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null discards saved state, so after recreation no old fragments are restored
        // next to the new ones added below.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, tabs[0]).add(R.id.main_container, tabs[1]).hide(tabs[1]).commitNow();
        TabLayout tabLayout = findViewById(R.id.main_tab);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_home));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_question));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction()
                        .hide(tabs[1 - tab.getPosition()]).show(tabs[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((ScrollTop) tabs[tab.getPosition()]).scrollTop();
            }
        });
    }
}
