/*
 * Shows the shopping cart screen. onCreateView inflates the layout and binds its views, then
 * onViewCreated attaches an adapter that reports ten rows. Each row is filled with a loading image
 * and a fixed product name. Clicks on the select-all row and the pay button reach onClick through
 * the binder, which branches on the view ID. Views are unbound in onDestroyView, so they can only
 * be used between onCreateView and that call.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.bumptech.glide.Glide;

/**
 * 购物车列表
 */

public class fragment_shopping_car_yyb extends Fragment {
    /**
     * These bound fields are set in onCreateView and nulled in onDestroyView.
     */
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head)
    LinearLayout mLlHead;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.ll_selectall)
    LinearLayout mLlSelectall;
    @Bind(R.id.total_price)
    TextView mTotalPrice;
    @Bind(R.id.to_pay)
    Button mToPay;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    private MyAdapter mYAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shopping_car_yyb, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        mYAdapter = new MyAdapter();
        // mLvListview is already bound here, because onCreateView runs before onViewCreated.
        mLvListview.setAdapter(mYAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both IDs arrive through the debounced listeners that the binder attaches.
     */
    @OnClick({ R.id.ll_selectall,  R.id.to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectall:
                break;
            case R.id.to_pay:
                break;
            default:
        }
    }

    /**
     * Caches a row's child views so that getView avoids calling findViewById on recycled rows.
     */
    class ViewHolder {
        ImageView mIvSelect;
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTotalPrice;
        TextView mTvDelete;
        ImageView mTvMinus;
        TextView mTvNum;
        ImageView mTvPlussign;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is fixed at 10 and does not depend on any data.
            return 10;
        }

        @Override
        public Object getItem(int position) {
            // No row has a data object, so getItem returns null for every position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Only a new row inflates the item layout and fills the holder; a recycled row reads
            // the holder back from its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.fragment_commodity_list_item, null);
                viewHolder.mIvSelect = (ImageView) convertView.findViewById(R.id.iv_select);
                viewHolder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                viewHolder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
                viewHolder.mTotalPrice = (TextView) convertView.findViewById(R.id.total_price);
                viewHolder.mTvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                viewHolder.mTvMinus = (ImageView) convertView.findViewById(R.id.tv_minus);
                viewHolder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
                viewHolder.mTvPlussign = (ImageView) convertView.findViewById(R.id.tv_plussign);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The same resource serves as the image, the placeholder and the error image, so the
            // row shows it whether or not the load succeeds.
            Glide.with(getContext()).load(R.mipmap.icon_loading_h_yyb)
                    .placeholder(R.mipmap.icon_loading_h_yyb)
                    .error(R.mipmap.icon_loading_h_yyb).into(viewHolder.mIvPic);
            viewHolder.mTvPname.setText("微量元素七项检测");
            // The listeners are set on every call, replacing the ones a recycled row had from its
            // previous position.
            viewHolder.mTvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            viewHolder.mTvPlussign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return convertView;
        }
    }
}
