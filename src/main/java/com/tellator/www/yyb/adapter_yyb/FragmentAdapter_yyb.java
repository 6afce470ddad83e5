/*
 * Feeds a ViewPager from two parallel lists given to the constructor: page i shows the fragment at
 * index i and is titled by the string at index i.
 */
package com.tellator.www.yyb.adapter_yyb;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager适配器:每页一个Fragment,标题取自titles(TabLayout据此生成标签)
 */
public class FragmentAdapter_yyb extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public FragmentAdapter_yyb(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so a shorter titles list makes
        // getPageTitle fail with an index error for the extra pages.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
