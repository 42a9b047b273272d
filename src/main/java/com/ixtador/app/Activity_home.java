/*
 * Puts two pages into the activity_home layout's ViewPager through a FragmentPagerAdapter, and
 * ties the TabLayout to that pager so each tab shows its page's title and tapping a tab switches
 * pages. The adapter builds a page's fragment only when the pager first asks for it.
 */
package com.ixtador.app;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ixtador.app.fragment.Fragment_details;
import com.ixtador.app.fragment.Fragment_wise_details;

/**
 * The home screen: an export tab (Fragment_details) and an import tab (Fragment_wise_details).
 */
public class Activity_home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which otherwise find no
        // views and return null.
        setContentView(R.layout.activity_home);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount allows only positions 0 and 1, so every position other than 0 is the
                // import page.
                return position == 0 ? new Fragment_details() : new Fragment_wise_details();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Export" : "Import";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
