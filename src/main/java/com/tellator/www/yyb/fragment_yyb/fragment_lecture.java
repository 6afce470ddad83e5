/*
 * Shows the lecture tab by inflating its layout, with no state or loading of its own.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellator.www.yyb.R;

/**
 * 讲座(底部第5个标签)
 */
public class fragment_lecture extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout name is fragment_lecture_yyb, not the class name, so a rename of either must
        // be kept in step.
        return inflater.inflate(R.layout.fragment_lecture_yyb, container, false);
    }
}
