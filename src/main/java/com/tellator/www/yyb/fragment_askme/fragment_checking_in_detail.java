/*
 * Shows a fixed attendance summary screen. The fragment only inflates its layout and keeps no
 * state or data of its own.
 */
package com.tellator.www.yyb.fragment_askme;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellator.www.yyb.R;

/**
 * 考勤总汇
 */
public class fragment_checking_in_detail extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_checking_in_detail, container, false);
    }
}
