/*
 * Shows the no-network page by inflating its layout; the fragment holds no state and does no work
 * of its own.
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
 * 无网页面
 */
public class fragment_no_wifi extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment host attaches it after
        // onCreateView returns.
        return inflater.inflate(R.layout.fragment_no_wifi, container, false);
    }
}
