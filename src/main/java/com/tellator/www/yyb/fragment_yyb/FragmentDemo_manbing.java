/*
 * Fragment that inflates its layout, binds its views and loads its data lazily, at most once.
 * Loading runs when the fragment is both visible and has a created view. setUserVisibleHint and
 * onActivityCreated each check their half of that condition, since either can happen first. The
 * load reads the window size and splits twenty generated strings into consecutive groups of one or
 * two, chosen at random.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentDemo_manbing extends Fragment{


    private boolean isCreateView = false;// 该布局是否被加载
    private boolean isLoadData = false;  // 数据是否被加载
    private int mWidth;
    private int mHeight;

    @Bind(R.id.ml_listview)
    MyListView mMlListview;
    @Bind(R.id.sv_tuijian)
    ScrollView mSvTuijian;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout is not attached here; the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_manbing_yyb, null, false);
        ButterKnife.bind(this, view);
        initViews();
        isCreateView = true;
        return view;
    }

    /** 初始化控件 */
    private void initViews(){

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, and then only the visibility flag is true.
        // onActivityCreated covers that case.
        if (isVisibleToUser && isCreateView)
            lazyLoad();
    }

    /** 加载数据 */
    private void lazyLoad() {
        // The flag makes repeated visibility changes load only the first time.
        if (!isLoadData) {
            initUI();
            isLoadData = true;
        }
    }


    /** 加载数据 */
    private void initUI() {
        // 获得窗口管理器
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        // 得到窗口的宽度
        mWidth = wm.getDefaultDisplay().getWidth();

        // 得到窗口的高度
        mHeight = wm.getDefaultDisplay().getHeight();


        List<String> stringList = new ArrayList();
        for(int i=0;i<20;i++){
            // Concatenating i three times makes values such as "333" for 3 and "121212" for 12.
            // All twenty are distinct.
            stringList.add(""+i+i+i);
        }

        List<List<String>> allList = new ArrayList<>();
        // Each pass removes one or two items, so the loop ends with one or two left. For example,
        // 3 left minus 2 gives 1, and 3 minus 1 gives 2. The call after the loop then takes the
        // rest as one final group.
        while(stringList.size()>2){
            // The value lies in [1, 101), its remainder mod 2 lies in [0, 2), and the cast
            // truncates that to 0 or 1.
            int mode =(int) ((Math.random()*100+1)%2);// 随机取1个或2个
            getStringList(stringList,allList,mode);
        }

        // 剩余1个或2个，全部取出
        getStringList(stringList,allList,stringList.size()-1);
    }

    /** mode不为0时取前2个为一组，否则取前1个为一组 */
    private void  getStringList(List<String> stringList,List<List<String>> allList,int mode){
        if(mode!=0){
            String first = stringList.get(0);
            String second = stringList.get(1);
            List<String> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            allList.add(group);
            // remove by value drops the first match; with unique strings this removes exactly the
            // two just grouped.
            stringList.remove(first);
            stringList.remove(second);
        }else{
            String first = stringList.get(0);
            List<String> group = new ArrayList<>();
            group.add(first);
            allList.add(group);
            stringList.remove(first);
        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the fragment is already visible when its view is created, no later hint change
        // triggers the load, so it is started here.
        if (getUserVisibleHint()){
            lazyLoad();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not keep the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }


}
