/*
 * Binds rows of products to an Android list, where each row holds either one product or a pair of
 * products. getView inflates one layout that contains three alternative sections and shows exactly
 * one of them: a tall single-product section for one-item rows, or one of two mirrored two-product
 * sections chosen by alternating over the two-item rows. The visible section gets its text from
 * the product beans and its images through Glide, loaded from a path built from the product's
 * image fields. Every product area gets a click listener that opens Activity_commodity_yyb with
 * the product's id, name and alias and the user id given to the constructor. View lookups are
 * cached in ViewHolder through the row view's tag, so recycled rows skip findViewById.
 */
package com.tellator.www.yyb.adapter_yyb;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.bean_yyb.GetProductByCategory_yyb;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each adapter position is one visual row, so getCount is the number of groups, not the number of
 * products.
 */
public class MyAdapter_yyb extends BaseAdapter {
    /**
     * Base width for every image height set in getView: two thirds of it for single rows and four
     * ninths of it for paired rows.
     */
    private final int mWidth;
    /**
     * One inner list per row. A group of size 1 uses the single layout, and any other size uses a
     * paired layout that reads only indexes 0 and 1. An empty group would therefore throw
     * IndexOutOfBoundsException at group.get(0).
     */
    private final List<List<GetProductByCategory_yyb>> aList;
    private final Context context;
    private boolean isOne=true;
    /**
     * Passed unchanged as the "userId" extra in every click Intent.
     */
    private String userId;

    /**
     * Keeps a reference to the caller's groups list rather than a copy, so changes made to it
     * later show up after the adapter is told to refresh.
     */
    public MyAdapter_yyb(List<List<GetProductByCategory_yyb>> groups, Context context, int width, String dataId) {
        aList = groups;
        this.context = context;
        this.mWidth=width;
        this.userId=dataId;
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole group for the row, not a single product.
        return aList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if groups are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated view runs the lookups below. A recycled view already carries its
        // holder as its tag.
        if (convertView == null) {
            holder=new ViewHolder();
            // Inflated with a null parent, so the layout's own root layout params are not applied
            // from a parent.
            convertView = View.inflate(context, R.layout.activity_main_list_yyb, null);
            //得到控件
            holder.mImageType1 = (ImageView) convertView.findViewById(R.id.image_type1);

            holder.mImType2I1 = (ImageView) convertView.findViewById(R.id.im_type2_i1);
            holder.mImType2I2 = (ImageView) convertView.findViewById(R.id.im_type2_i2);
            holder.mLlType2 = (LinearLayout) convertView.findViewById(R.id.ll_type2);

            holder.mImType3I1 = (ImageView) convertView.findViewById(R.id.im_type3_i1);
            holder.mImType3I2 = (ImageView) convertView.findViewById(R.id.im_type3_i2);
            holder.mLlType3 = (LinearLayout) convertView.findViewById(R.id.ll_type3);

            holder.mLlType1 = (LinearLayout) convertView.findViewById(R.id.ll_type1);

            holder.mTvType1Name = (TextView) convertView.findViewById(R.id.tv_type1_name);
            holder.mTvRemai = (TextView) convertView.findViewById(R.id.tv_remai);
            holder.mTvType1Price = (TextView) convertView.findViewById(R.id.tv_type1_price);

            holder.mTvType2I1Name = (TextView) convertView.findViewById(R.id.tv_type2_i1_name);
            holder.mTvType2I1Price = (TextView) convertView.findViewById(R.id.tv_type2_i1_price);
            holder.mTvType2I2Name = (TextView) convertView.findViewById(R.id.tv_type2_i2_name);
            holder.mTvType2I2Price = (TextView) convertView.findViewById(R.id.tv_type2_i2_price);

            holder.mTvType3I1Name = (TextView) convertView.findViewById(R.id.tv_type3_i1_name);
            holder.mTvType3I1Price = (TextView) convertView.findViewById(R.id.tv_type3_i1_price);
            holder.mTvType3I2Name = (TextView) convertView.findViewById(R.id.tv_type3_i2_name);
            holder.mTvType3I2Price = (TextView) convertView.findViewById(R.id.tv_type3_i2_price);

            holder.mTvType1Subhead = (TextView) convertView.findViewById(R.id.tv_type1_subhead);
            holder.mTvType2I1Subhead = (TextView) convertView.findViewById(R.id.tv_type2_i1_subhead);
            holder.mTvType2I2Subhead = (TextView) convertView.findViewById(R.id.tv_type2_i2_subhead);
            holder.mTvType3I1Subhead = (TextView) convertView.findViewById(R.id.tv_type3_i1_subhead);
            holder.mTvType3I2Subhead = (TextView) convertView.findViewById(R.id.tv_type3_i2_subhead);

            holder.mLlType2I1 = (LinearLayout) convertView.findViewById(R.id.ll_type2_i1);
            holder.mLlType2I2 = (LinearLayout) convertView.findViewById(R.id.ll_type2_i2);
            holder.mLlType3I1 = (LinearLayout) convertView.findViewById(R.id.ll_type3_i1);
            holder.mLlType3I2 = (LinearLayout) convertView.findViewById(R.id.ll_type3_i2);

            // Stores the holder so the else branch can get it back when this view is recycled for
            // another position.
            convertView.setTag(holder);

        }else{
            // A recycled view may still show another row's section, listeners and images. That is
            // why both branches below set all three sections' visibility and replace every
            // listener they use.
            holder= (ViewHolder) convertView.getTag();
        }

        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.setGroupingSize(3);

        //得到集合
        //每一行的
        final List<GetProductByCategory_yyb> group = aList.get(position);
       //当集合的长度等于1时
        if (group.size()==1){
            // Single-product row: only index 0 is read.
            final GetProductByCategory_yyb item = group.get(0);
            //显示自己, 并设置高度占屏幕的2/3
            holder.mLlType1.setVisibility(View.VISIBLE);
            // Height is two thirds of mWidth, cast down to an int; for example, mWidth 1080 gives
            // 1080 / 1.5 = 720.
            holder.mImageType1.getLayoutParams().height= (int) ((mWidth/(1.5)));
            //隐藏其他
            holder.mLlType2.setVisibility(View.GONE);
            holder.mLlType3.setVisibility(View.GONE);

            //设置数据
            //设置标题
            holder.mTvType1Name.setText(item.getName());
            //显示价格
            holder.mTvType1Price.setText(item.getPrice());
            //显示副标题
            holder.mTvType1Subhead.setText(item.getAlias());

            // Uses the img_app field with the horizontal loading drawable as both placeholder and
            // error image.
            Glide.with(context).load("http://mall.shop.example/upload/"+item.getImg_app()).placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(holder.mImageType1);


            // The listener captures the final item of this bind, so it must be set again on every
            // bind. Otherwise a recycled row would open the product it showed before.
            holder.mLlType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String productid = item.getId();
                    String name = item.getName();
                    String alias = item.getAlias();
                    Intent intent = new Intent(context, Activity_commodity_yyb.class);
                    intent.putExtra("productid",productid);
                    intent.putExtra("name",name);
                    intent.putExtra("alias",alias);
                    intent.putExtra("userId",userId);
                    context.startActivity(intent);
                }
            });
        }else{

            // Paired row: any product past index 1 in the group is not shown.
            final GetProductByCategory_yyb item_01= group.get(0);
            final GetProductByCategory_yyb item_02 = group.get(1);

            //进行奇数偶数的逻辑判断
            boolean isFirst = twoItemRowsBefore(position) % 2 == 0;
            // The parity counts only earlier two-item rows, so single rows in between do not break
            // the alternation. For sizes [2,1,2,2], position 0 sees 0 earlier pairs and uses
            // type2, position 2 sees 1 and uses type3, and position 3 sees 2 and uses type2.
            if (isFirst){
                //显示第一个
                //显示自己
                holder.mLlType2.setVisibility(View.VISIBLE);
                //隐藏其他
                holder.mLlType3.setVisibility(View.GONE);
                // The single section must be hidden here too, because a recycled view may have
                // been a one-item row.
                holder.mLlType1.setVisibility(View.GONE);

                //设置图片高度
                holder.mImType2I1.getLayoutParams().height = (mWidth*4/9);
                // Integer arithmetic with the multiplication done first: mWidth 1080 gives 4320 /
                // 9 = 480.
                holder.mImType2I2.getLayoutParams().height = (mWidth*4/9);


                holder.mTvType2I1Name.setText(item_01.getName());
                holder.mTvType2I1Price.setText(item_01.getPrice());
                holder.mTvType2I1Subhead.setText(item_01.getAlias());

                holder.mTvType2I2Name.setText(item_02.getName());
                holder.mTvType2I2Price.setText(item_02.getPrice());
                holder.mTvType2I2Subhead.setText(item_02.getAlias());

                // In type2, the left image uses the cover field with the vertical loading
                // drawable, and the right one uses img_app with the horizontal drawable. Type3
                // swaps these two, which makes the pair of layouts mirror images.
                Glide.with(context).load("http://mall.shop.example/upload/"+item_01.getCover()).placeholder(R.mipmap.icon_loading_v_yyb).error(R.mipmap.icon_loading_v_yyb).into(holder.mImType2I1);
                Glide.with(context).load("http://mall.shop.example/upload/"+item_02.getImg_app()).placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(holder.mImType2I2);
                // Both the image and its enclosing LinearLayout get a listener, so a tap on either
                // opens the same product. The four listeners differ only in which item they read.
                holder.mImType2I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_01.getId();
                        String name = item_01.getName();
                        String alias = item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("userId",userId);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        context.startActivity(intent);
                    }
                });
                holder.mLlType2I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_01.getId();
                        String name = item_01.getName();
                        String alias = item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });
                holder.mLlType2I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_02.getId();
                        String name = item_02.getName();
                        String alias = item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });
                // Opens item_02 with the same four extras as the other listeners: productid, name,
                // alias and userId.
                holder.mImType2I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_02.getId();
                        String name = item_02.getName();
                        String alias = item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });
            }else{
                // Type3 branch, used when an odd number of two-item rows come before this
                // position.
                holder.mLlType2.setVisibility(View.GONE);
                //显示自己
                holder.mLlType3.setVisibility(View.VISIBLE);

                holder.mLlType1.setVisibility(View.GONE);

                //设置图片高度
                holder.mImType3I1.getLayoutParams().height = (mWidth*4/9);

                // Same 4/9 height as type2, so switching between the two paired layouts keeps the
                // row height the same.
                holder.mImType3I2.getLayoutParams().height = (mWidth*4/9);

                // The mirror of type2: img_app with the horizontal drawable on the left, and cover
                // with the vertical drawable on the right.
                Glide.with(context).load("http://mall.shop.example/upload/"+item_01.getImg_app()).placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(holder.mImType3I1);
                Glide.with(context).load("http://mall.shop.example/upload/"+item_02.getCover()).placeholder(R.mipmap.icon_loading_v_yyb).error(R.mipmap.icon_loading_v_yyb).into(holder.mImType3I2);

                holder.mTvType3I1Name.setText(item_01.getName());
                holder.mTvType3I1Price.setText(item_01.getPrice());
                holder.mTvType3I1Subhead.setText(item_01.getAlias());

                holder.mTvType3I2Name.setText(item_02.getName());
                holder.mTvType3I2Price.setText(item_02.getPrice());
                holder.mTvType3I2Subhead.setText(item_02.getAlias());

                // Listeners for item_01 go on both its image and its container, just as in the
                // type2 branch.
                holder.mImType3I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_01.getId();
                        String name = item_01.getName();
                        String alias = item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });

                holder.mLlType3I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_01.getId();
                        String name = item_01.getName();
                        String alias = item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });

                // The two listeners for item_02 work the same way as those for item_01, but read
                // the second product.
                holder.mImType3I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_02.getId();
                        String name = item_02.getName();
                        String alias = item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });
                holder.mLlType3I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String productid = item_02.getId();
                        String name = item_02.getName();
                        String alias = item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid",productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        context.startActivity(intent);
                    }
                });

            }
        }
        // The same view is returned whether it was inflated or recycled, and its tag keeps the
        // holder.
        return convertView;
    }

    /**
     * Counts the rows before position that hold anything other than exactly one product. getView
     * uses only the parity of this count. The loop rescans from index 0 on every call, so its cost
     * grows with the position.
     */
    private int twoItemRowsBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            // Any size other than 1, empty groups included, counts as a two-item row, which
            // matches the else branch in getView.
            if (aList.get(i).size() != 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Caches the child views of one inflated row: the type1 image and texts, and for each of type2
     * and type3 two images, names, prices, subheads and clickable containers.
     */
    private class ViewHolder {
        ImageView mImageType1;

        ImageView mImType2I1;

        ImageView mImType2I2;

        LinearLayout mLlType2;

        ImageView mImType3I1;

        ImageView mImType3I2;

        LinearLayout mLlType3;

        LinearLayout mLlType1;

        TextView mTvType1Name;

        TextView mTvRemai;
        TextView mTvType1Price;

        //商品的名称
        TextView  mTvType2I1Name;

        TextView mTvType2I1Price;

        TextView mTvType2I2Name;

        TextView mTvType2I2Price;

        TextView mTvType3I1Name;
        //商品的价格
        TextView mTvType3I1Price;

        TextView mTvType3I2Name;

        TextView mTvType3I2Price;

        /**
         * Subhead fields are filled from the product's alias.
         */
        TextView mTvType1Subhead;
        TextView mTvType2I1Subhead;
        TextView mTvType2I2Subhead;
        TextView mTvType3I1Subhead;
        TextView mTvType3I2Subhead;
        /**
         * The clickable containers for the type2 pair, which get the same listeners as their
         * images.
         */
        LinearLayout mLlType2I1;
        LinearLayout mLlType2I2;



        /**
         * The clickable containers for the type3 pair.
         */
        LinearLayout mLlType3I1;
        LinearLayout mLlType3I2;

    }
}
