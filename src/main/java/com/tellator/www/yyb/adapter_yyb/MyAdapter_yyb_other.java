/*
 * Binds a list of product groups to list-view rows, where a group of one product fills a wide
 * single card and any other group shows its first two products side by side. getView reuses
 * recycled rows through a ViewHolder that caches every child of one layout holding all three
 * arrangements, and it picks an arrangement by switching container visibility. For two-product
 * rows, useFirstArrangement counts the earlier two-product rows so that consecutive pairs
 * alternate between two mirrored image orientations. Each product gets its name, alias, current
 * price and a struck-through original price, and its picture is loaded with Glide from the upload
 * path. A tap on a product opens Activity_commodity_yyb with that product's id, name and alias
 * plus the userId and productType given to the constructor.
 */
package com.tellator.www.yyb.adapter_yyb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.Activity_commodity_yyb;
import com.tellator.www.yyb.bean_yyb.GetProductByCategoryAndPage;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each row stands for one inner list of products, not one product, so getCount, getItem and
 * getItemId all work in units of groups.
 */
public class MyAdapter_yyb_other extends BaseAdapter {
    private final Context context;
    /**
     * Width from which image heights are derived: a single card's image gets two thirds of it and
     * each paired image gets four ninths of it.
     */
    private final int mWidth;
    /**
     * Only forwarded into every detail Intent under the key userId; nothing else here reads it.
     */
    private  String userId;
    /**
     * One entry per row; each inner list must hold at least one product, and only its first one or
     * two entries are shown.
     */
    private final List<List<GetProductByCategoryAndPage>> groups;
    /**
     * Like userId, this is only forwarded as the productType extra of each detail Intent.
     */
    private String productType;

    /**
     * The adapter keeps the passed list reference itself, so getView and useFirstArrangement read
     * whatever that list holds at the time they run.
     */
    public MyAdapter_yyb_other(List<List<GetProductByCategoryAndPage>> groups, Context context, int width,String dataId,String productType) {
        this.groups = groups;
        this.context = context;
        mWidth = width;
        this.userId=dataId;
        this.productType=productType;

    }

    @Override
    public int getCount() {
        // One row per group: groups of sizes [1,2,2] give three rows for five products.
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole inner list for the row, not a single product.
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id shifts if groups are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row is available, so the layout holding all three arrangements is inflated
        // once and every child view is cached, letting later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.activity_main_list_zhongliu_yyb, null);

            holder.mImageType1 = (ImageView) convertView.findViewById(R.id.image_type1);

            holder.mImType2I1 = (ImageView) convertView.findViewById(R.id.im_type2_i1);
            holder.mImType2I2 = (ImageView) convertView.findViewById(R.id.im_type2_i2);
            holder.mLlType2 = (LinearLayout) convertView.findViewById(R.id.ll_type2);

            holder.mImType3I1 = (ImageView) convertView.findViewById(R.id.im_type3_i1);
            holder.mImType3I2 = (ImageView) convertView.findViewById(R.id.im_type3_i2);
            holder.mLlType3 = (LinearLayout) convertView.findViewById(R.id.ll_type3);
            holder.mLlType1 = (LinearLayout) convertView.findViewById(R.id.ll_type1);
            holder.mTvType1Name = (TextView) convertView.findViewById(R.id.tv_type1_name);
            holder.mTvType1PriceNow = (TextView) convertView.findViewById(R.id.tv_type1_price_now);
            holder.mTvType1PriceOriginal = (TextView) convertView.findViewById(R.id.tv_type1_price_original);
            holder.mLlType1PriceOriginal = (LinearLayout) convertView.findViewById(R.id.ll_type1_price_original);

            holder.mTvType2I1Name = (TextView) convertView.findViewById(R.id.tv_type2_i1_name);
            holder.mTvType2I1PriceNow = (TextView) convertView.findViewById(R.id.tv_type2_i1_price_now);
            holder.mTvType2I1PriceOriginal = (TextView) convertView.findViewById(R.id.tv_type2_i1_price_original);
            holder.mLlType2I1PriceOriginal = (LinearLayout) convertView.findViewById(R.id.ll_type2_i1_price_original);

            holder.mTvType2I2Name = (TextView) convertView.findViewById(R.id.tv_type2_i2_name);
            holder.mTvType2I2PriceNow = (TextView) convertView.findViewById(R.id.tv_type2_i2_price_now);
            holder.mTvType2I2PriceOriginal = (TextView) convertView.findViewById(R.id.tv_type2_i2_price_original);
            holder.mLlType2I2PriceOriginal = (LinearLayout) convertView.findViewById(R.id.ll_type2_i2_price_original);

            holder.mTvType3I1Name = (TextView) convertView.findViewById(R.id.tv_type3_i1_name);
            holder.mTvType3I1PriceNow = (TextView) convertView.findViewById(R.id.tv_type3_i1_price_now);
            holder.mTvType3I1PriceOriginal = (TextView) convertView.findViewById(R.id.tv_type3_i1_price_original);
            holder.mLlType3I1PriceOriginal = (LinearLayout) convertView.findViewById(R.id.ll_type3_i1_price_original);

            holder.mTvType3I2Name = (TextView) convertView.findViewById(R.id.tv_type3_i2_name);
            holder.mTvType3I2PriceNow = (TextView) convertView.findViewById(R.id.tv_type3_i2_price_now);
            holder.mTvType3I2PriceOriginal = (TextView) convertView.findViewById(R.id.tv_type3_i2_price_original);
            holder.mLlType3I2PriceOriginal = (LinearLayout) convertView.findViewById(R.id.ll_type3_i2_price_original);

            holder.mTvType1Subhead = (TextView) convertView.findViewById(R.id.tv_type1_subhead);
            holder.mTvType2I1Subhead = (TextView) convertView.findViewById(R.id.tv_type2_i1_subhead);
            holder.mTvType2I2Subhead = (TextView) convertView.findViewById(R.id.tv_type2_i2_subhead);
            holder.mTvType3I1Subhead = (TextView) convertView.findViewById(R.id.tv_type3_i1_subhead);
            holder.mTvType3I2Subhead = (TextView) convertView.findViewById(R.id.tv_type3_i2_subhead);

            holder.mLlType2I1 = (LinearLayout) convertView.findViewById(R.id.ll_type2_i1);
            holder.mLlType2I2 = (LinearLayout) convertView.findViewById(R.id.ll_type2_i2);
            holder.mLlType3I1 = (LinearLayout) convertView.findViewById(R.id.ll_type3_i1);
            holder.mLlType3I2 = (LinearLayout) convertView.findViewById(R.id.ll_type3_i2);

            // The holder is stored as the tag so the else branch can recover it when this view is
            // recycled for another row.
            convertView.setTag(holder);
        } else {
            // A recycled row may still show a previous row's arrangement and prices, which is why
            // every branch below sets the visibility of all three containers and of each
            // original-price block on each bind.
            holder = (ViewHolder) convertView.getTag();
        }
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.setGroupingSize(3);          //每三位用逗号分割开

        // An empty group would fall into the two-product branch and fail on group.get(0), so every
        // group must hold at least one product.
        List<GetProductByCategoryAndPage> group = groups.get(position);

        // Exactly one product selects the single card; any other size goes to the pair layout,
        // which reads indices 0 and 1 and ignores any further entries.
        if (group.size() == 1) {
            final GetProductByCategoryAndPage item = group.get(0);
            holder.mLlType1.setVisibility(View.VISIBLE);
            // Height is two thirds of the width, truncated to int: a width of 1080 gives 720.
            holder.mImageType1.getLayoutParams().height = (int) (mWidth / 1.5);
            holder.mLlType2.setVisibility(View.GONE);
            holder.mLlType3.setVisibility(View.GONE);

            holder.mTvType1Name.setText(item.getName());
            String price=item.getPrice();
            String originalPrice=item.getOriginalPrice();
            // The original price is hidden when it is null or empty, or when the current price
            // string already contains it: price "99.00" with original "99.00" hides it, while
            // original "129.00" shows "¥129.00" crossed out. INVISIBLE keeps the block's space so
            // card heights stay equal.
            if(!TextUtils.isEmpty(originalPrice)) {
                // The price must be non-null whenever an original price is present, since contains
                // is called on it.
                if (price.contains(originalPrice)) {
                    holder.mLlType1PriceOriginal.setVisibility(View.INVISIBLE);
                } else {
                    holder.mLlType1PriceOriginal.setVisibility(View.VISIBLE);
                    holder.mTvType1PriceOriginal.setText("\u00a5" + originalPrice);
                    holder.mTvType1PriceOriginal.setVisibility(View.VISIBLE);
                    // Setting the strike-through flag on the TextView's paint makes the old price
                    // render crossed out.
                    holder.mTvType1PriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                }
            }else {
                holder.mLlType1PriceOriginal.setVisibility(View.INVISIBLE);
            }
            // The current price is shown as given, without the currency prefix that is added to
            // the original price.
            holder.mTvType1PriceNow.setText(price);
            holder.mTvType1Subhead.setText(item.getAlias());

            //设置图片
            Glide.with(context).load("http://mall.example/upload/"+item.getLandscape())
                    .placeholder(R.mipmap.icon_loading_h_yyb)
                    .error(R.mipmap.icon_loading_h_yyb)
                    .into(holder.mImageType1);
            // The listener is replaced on every bind so a recycled card opens the product it now
            // shows, which it captures through the final item.
            holder.mLlType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//启动详情界面
                    String productid = item.getId();
                    String name=item.getName();
                    String alias=item.getAlias();
                    // The detail screen receives the product's id, name and alias plus the
                    // adapter-wide userId and productType as extras.
                    Intent intent = new Intent(context, Activity_commodity_yyb.class);
                    intent.putExtra("productid", productid);
                    intent.putExtra("name",name);
                    intent.putExtra("userId",userId);
                    intent.putExtra("alias",alias);
                    intent.putExtra("productType",productType);
                    context.startActivity(intent);

                }
            });
        } else {
            // Both items are final so the anonymous listeners below can capture them; indices 0
            // and 1 require at least two products in the group.
            final GetProductByCategoryAndPage item_01 = group.get(0);
            final GetProductByCategoryAndPage item_02 = group.get(1);
            // isFirst is derived from position: the number of two-item rows before this one
            // decides between type2 and type3, so the same group always gets the same
            // arrangement and consecutive two-item rows alternate.
            boolean isFirst = useFirstArrangement(position);
            // The type2 container places a portrait picture on the left and a landscape one on the
            // right, and type3 mirrors this, so alternating rows give a staggered look.
            if (isFirst) {
                holder.mLlType2.setVisibility(View.VISIBLE);
                holder.mLlType3.setVisibility(View.GONE);
                holder.mLlType1.setVisibility(View.GONE);

                // Integer math multiplies before dividing: a width of 1080 gives 4320 / 9 = 480,
                // and a width of 1000 gives 444.
                holder.mImType2I1.getLayoutParams().height = mWidth * 4 / 9;
                holder.mImType2I2.getLayoutParams().height = mWidth * 4 / 9;

                holder.mTvType2I1Name.setText(item_01.getName());
                holder.mTvType2I1PriceNow.setText(item_01.getPrice());
                String price_01=item_01.getPrice();
                String originalPrice_01=item_01.getOriginalPrice();

                // The same hiding rule as the single card applies, to the left product's
                // original-price block.
                if(!TextUtils.isEmpty(originalPrice_01)) {
                    if (price_01.contains(originalPrice_01)) {
                        holder.mLlType2I1PriceOriginal.setVisibility(View.INVISIBLE);
                    }else {
                        holder.mLlType2I1PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType2I1PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType2I1PriceOriginal.setText("\u00a5" + originalPrice_01);
                        holder.mTvType2I1PriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                }else {
                    holder.mLlType2I1PriceOriginal.setVisibility(View.INVISIBLE);
                }

                holder.mTvType2I1PriceNow.setText(price_01);
                holder.mTvType2I1Subhead.setText(item_01.getAlias());

                // The right-hand product is bound the same way, using its own views.
                holder.mTvType2I2Name.setText(item_02.getName());
                String price_02=item_02.getPrice();
                String originalPrice_02=item_02.getOriginalPrice();

                // The rule applies again here, so a right card with an empty original price hides
                // its block even if the recycled view showed one.
                if(!TextUtils.isEmpty(originalPrice_02)) {
                    if (price_02.contains(originalPrice_02)) {
                        holder.mLlType2I2PriceOriginal.setVisibility(View.INVISIBLE);
                    }else {
                        holder.mLlType2I2PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType2I2PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType2I2PriceOriginal.setText("\u00a5" + originalPrice_02);
                        holder.mTvType2I2PriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                }else {
                    holder.mLlType2I2PriceOriginal.setVisibility(View.INVISIBLE);
                }

                holder.mTvType2I2PriceNow.setText(price_02);
                holder.mTvType2I2Subhead.setText(item_02.getAlias());


                //设置图片
                Glide.with(context)
                        .load("http://mall.example/upload/"+item_01.getPortrait())
                        .placeholder(R.mipmap.icon_loading_v_yyb)
                        .error(R.mipmap.icon_loading_v_yyb)
                        .into(holder.mImType2I1);
                // The right product uses its landscape picture with the horizontal placeholder,
                // while the left one above used its portrait picture with the vertical one; each
                // placeholder matches the image orientation.
                Glide.with(context)
                        .load("http://mall.example/upload/"+item_02.getLandscape())
                        .placeholder(R.mipmap.icon_loading_h_yyb)
                        .error(R.mipmap.icon_loading_h_yyb)
                        .into(holder.mImType2I2);

                // The image and its surrounding container both open the same product, so a tap
                // anywhere on a card behaves alike.
                holder.mImType2I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_01.getId();
                        String name=item_01.getName();
                        String alias=item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("userId",userId);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });
                holder.mLlType2I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_01.getId();
                        String name=item_01.getName();
                        String alias=item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("userId",userId);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });
                // These two listeners capture item_02, so taps on the right card open the second
                // product.
                holder.mLlType2I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_02.getId();
                        String name=item_02.getName();
                        String alias=item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("userId",userId);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });
                holder.mImType2I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_02.getId();
                        String name=item_02.getName();
                        String alias=item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("userId",userId);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });

            } else {
                // type3 hides the other two containers for the same reason as type2, since the
                // recycled view may have shown either.
                holder.mLlType2.setVisibility(View.GONE);
                holder.mLlType3.setVisibility(View.VISIBLE);
                holder.mLlType1.setVisibility(View.GONE);


                // Heights use the same four-ninths rule as type2, so both pair arrangements line
                // up in height.
                holder.mImType3I1.getLayoutParams().height = mWidth * 4 / 9;
                holder.mImType3I2.getLayoutParams().height = mWidth * 4 / 9;


                //设置图片
                Glide.with(context)
                        .load("http://mall.example/upload/"+item_01.getLandscape())
                        .placeholder(R.mipmap.icon_loading_h_yyb)
                        .error(R.mipmap.icon_loading_h_yyb)
                        .into(holder.mImType3I1);
                // Orientation is reversed from type2: left landscape, right portrait, with
                // placeholders switched to match.
                Glide.with(context)
                        .load("http://mall.example/upload/"+item_02.getPortrait())
                        .placeholder(R.mipmap.icon_loading_v_yyb)
                        .error(R.mipmap.icon_loading_v_yyb)
                        .into(holder.mImType3I2);

                holder.mTvType3I1Name.setText(item_01.getName());
                String price_01=item_01.getPrice();
                String originalPrice_01=item_01.getOriginalPrice();

                // The same original-price rule as the other cards applies, now to the type3 views.
                if(!TextUtils.isEmpty(originalPrice_01)) {
                    if (price_01.contains(originalPrice_01)) {
                        holder.mLlType3I1PriceOriginal.setVisibility(View.INVISIBLE);
                    }else {
                        holder.mLlType3I1PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType3I1PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType3I1PriceOriginal.setText("\u00a5" + originalPrice_01);
                        holder.mTvType3I1PriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                }else {
                    holder.mLlType3I1PriceOriginal.setVisibility(View.INVISIBLE);
                }

                holder.mTvType3I1PriceNow.setText(price_01);
                holder.mTvType3I1Subhead.setText(item_01.getAlias());

                // The second product fills the right card, whose picture was loaded above in
                // portrait form.
                holder.mTvType3I2Name.setText(item_02.getName());
                String price_02=item_02.getPrice();
                String originalPrice_02=item_02.getOriginalPrice();

                if(!TextUtils.isEmpty(originalPrice_02)) {
                    if (price_02.contains(originalPrice_02)) {
                        holder.mLlType3I2PriceOriginal.setVisibility(View.INVISIBLE);
                    }else {
                        holder.mLlType3I2PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType3I2PriceOriginal.setVisibility(View.VISIBLE);
                        holder.mTvType3I2PriceOriginal.setText("\u00a5" + originalPrice_02);
                        holder.mTvType3I2PriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                }else {
                    holder.mLlType3I2PriceOriginal.setVisibility(View.INVISIBLE);
                }
                holder.mTvType3I2PriceNow.setText(price_02);
                holder.mTvType3I2Subhead.setText(item_02.getAlias());

                // Listeners are set on both the image and the container for each product, as in
                // type2, and are replaced on every bind.
                holder.mImType3I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_01.getId();
                        String name=item_01.getName();
                        String alias=item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("userId",userId);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });
                holder.mLlType3I1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_01.getId();
                        String name=item_01.getName();
                        String alias=item_01.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("userId",userId);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });
                // Extras here are put in a different order than in the other listeners; the order
                // of putExtra calls has no effect on what the Intent carries.
                holder.mImType3I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_02.getId();
                        String name=item_02.getName();
                        String alias=item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("alias",alias);
                        intent.putExtra("userId",userId);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });
                holder.mLlType3I2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//启动详情界面
                        String productid = item_02.getId();
                        String name=item_02.getName();
                        String alias=item_02.getAlias();
                        Intent intent = new Intent(context, Activity_commodity_yyb.class);
                        intent.putExtra("productid", productid);
                        intent.putExtra("name",name);
                        intent.putExtra("userId",userId);
                        intent.putExtra("alias",alias);
                        intent.putExtra("productType",productType);
                        context.startActivity(intent);
                    }
                });

            }

        }

        // The same view that was recycled or inflated is returned, now bound to this row.
        return convertView;
    }

    /**
     * Counts the rows before position whose group size is not 1 and returns true when that count
     * is even. For sizes [1,2,2,1,2], position 1 sees 0 pairs and gets true (type2), position 2
     * sees 1 and gets false (type3), and position 4 sees 2 and gets true. The result depends only
     * on earlier groups, so a position gets the same answer on every bind, but each call scans
     * from index 0.
     */
    private boolean useFirstArrangement(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            // Any size other than 1 counts, which matches getView treating every such group as a
            // pair.
            if (groups.get(i).size() != 1) {
                count++;
            }
        }
        // Zero earlier pairs counts as even, so the first pair row always uses type2.
        return count % 2 == 0;
    }

    /**
     * Fields exist for all three arrangements because one inflated layout holds all of them and
     * only visibility switches between them.
     */
    private class ViewHolder {

        /**
         * This is the single card's image, whose height is set to two thirds of the width.
         */
        ImageView mImageType1;
        LinearLayout mLlType2I1;
        LinearLayout mLlType2I2;
        TextView mTvType2I1Name;
        TextView mTvType2I1PriceNow;
        TextView mTvType2I1PriceOriginal;
        /**
         * Original-price blocks are toggled between VISIBLE and INVISIBLE, and the TextView inside
         * each one holds the struck-through text.
         */
        LinearLayout mLlType2I1PriceOriginal;
        TextView mTvType2I2Name;
        TextView mTvType2I2PriceNow;
        TextView mTvType2I2PriceOriginal;
        LinearLayout mLlType2I2PriceOriginal;
        LinearLayout mLlType3I1;
        LinearLayout mLlType3I2;
        TextView mTvType1Name;
        TextView mTvType1PriceNow;
        TextView mTvType1PriceOriginal;
        LinearLayout mLlType1PriceOriginal;
        TextView mTvType3I1Name;
        TextView mTvType3I1PriceNow;
        TextView mTvType3I1PriceOriginal;
        LinearLayout mLlType3I1PriceOriginal;

        TextView mTvType3I2Name;
        TextView mTvType3I2PriceNow;
        TextView mTvType3I2PriceOriginal;
        LinearLayout mLlType3I2PriceOriginal;
        /**
         * The paired images get four-ninths-width heights and click listeners on each bind.
         */
        ImageView mImType2I1;
        ImageView mImType2I2;
        /**
         * The three arrangement containers are switched between VISIBLE and GONE so that exactly
         * one shows per row.
         */
        LinearLayout mLlType2;
        ImageView mImType3I1;
        ImageView mImType3I2;
        LinearLayout mLlType3;
        LinearLayout mLlType1;
        /**
         * Subhead views show each product's alias.
         */
        TextView mTvType1Subhead;
        TextView mTvType2I1Subhead;
        TextView mTvType2I2Subhead;
        TextView mTvType3I1Subhead;
        TextView mTvType3I2Subhead;
    }

}
