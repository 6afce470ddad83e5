/*
 * Gives FragmentAdapter_yyb a second name with the same behaviour. The constructor passes the
 * manager, fragments and titles straight to the parent.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tellator.www.yyb.adapter_yyb.FragmentAdapter_yyb;

import java.util.List;

/**
 * AskMe一侧的名字,与FragmentAdapter_yyb是同一个适配器
 */
public class FragmentAdapter extends FragmentAdapter_yyb {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
