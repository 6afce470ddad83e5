/*
 * Binds a ListView of shopping-cart lines, each showing a product image, name, quantity, price and
 * a selection mark. getView reuses row views through a holder stored in the view's tag, then wires
 * each control of the row to the cart item at that position. Quantity and selection changes are
 * written straight into the item objects of the list passed to the constructor. They are then
 * reported through the update and refresh callbacks along with that same list. Deletion is left
 * entirely to the delete callback, and tapping the image starts Activity_commodity_yyb for that
 * product.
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
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyAdapterOfShoppingCar extends BaseAdapter {

    /**
     * The constructor stores the caller's list reference, so changes either side makes to it are
     * shown here at the next notifyDataSetChanged.
     */
    private final ArrayList<MyShoppingCartByUserIdJson.data> list;
    /**
     * Passed to Activity_commodity_yyb as the "userId" extra.
     */
    private String mUserId;

    public void SetOnUpdateDataListener(UpdateDataListener onUpdateDataListener) {
        mUpdateDataListener = onUpdateDataListener;
    }

    private UpdateDataListener mUpdateDataListener;

    public void SetOnDeleteDataListener(DeleteDataListener onDeleteDataListener) {
        mDeleteDataListener = onDeleteDataListener;
    }

    private DeleteDataListener mDeleteDataListener;

    private refreshByClickListener mrefreshByClickListener;

    public void SetOnrefreshByClickListener(refreshByClickListener onrefreshByClickListener) {
        mrefreshByClickListener = onrefreshByClickListener;
    }

    private final Context context;

    public MyAdapterOfShoppingCar(Context context, ArrayList<MyShoppingCartByUserIdJson.data> myShoppingCartByUserIdJsonData,String UserId) {
        this.list = myShoppingCartByUserIdJsonData;
        this.context = context;
        this.mUserId = UserId;

    }

    /**
     * Receives the whole list, the tapped row's position and its product id; the adapter itself
     * removes nothing.
     */
    public interface DeleteDataListener {
        void DeleteData(ArrayList<MyShoppingCartByUserIdJson.data> list, int position, String id);
    }

    /**
     * num is the new quantity, already written into the item at position before this call.
     */
    public interface UpdateDataListener {
        void UpdateData(ArrayList<MyShoppingCartByUserIdJson.data> list, int position, String id , int num);
    }

    /**
     * Called after the item's selected flag has been flipped, with that item and the full list.
     */
    public interface refreshByClickListener {
        void refreshByClick(MyShoppingCartByUserIdJson.data data, ArrayList<MyShoppingCartByUserIdJson.data> list);
    }

    /**
     * Caches the row's child views so recycled rows skip the findViewById calls.
     */
    static class ViewHolder {
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTvDelete;
        ImageView mTvPlussign;
        TextView mTvNum;
        ImageView mTvMinus;
        LinearLayout mLlPlussign;
        LinearLayout mLlMinus;
        LinearLayout mLlPName;
        TextView mTotalPrice;
        ImageView mIvSelect;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Ids are just positions, so they change whenever lines are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view is inflated and its children are looked up once, then the holder is
        // stored as the view's tag; recycled views get the holder back with getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.fragment_commodity_list_item,null);
            holder.mIvSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
            holder.mTotalPrice = (TextView) convertView.findViewById(R.id.total_price);
            holder.mTvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.mTvMinus = (ImageView) convertView.findViewById(R.id.tv_minus);
            holder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.mTvPlussign = (ImageView) convertView.findViewById(R.id.tv_plussign);
            holder.mLlPName = (LinearLayout) convertView.findViewById(R.id.ll_p_name);
            holder.mLlMinus = (LinearLayout) convertView.findViewById(R.id.ll_minus);
            holder.mLlPlussign = (LinearLayout) convertView.findViewById(R.id.ll_plussign);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is fetched for this position on every bind, and every listener below closes
        // over it and over position, replacing whatever a recycled view held before.
        final MyShoppingCartByUserIdJson.data data1 = list.get(position);
        // Read once per bind for display. The plus and minus handlers count from the item's
        // current quantity, so two taps on "3" send 4 and then 5 even before the row is rebound.
        final String quantity = data1.getQuantity();
        // The image path is added to a fixed upload base address; the same loading icon serves as
        // both placeholder and error image.
        Glide.with(context)
                .load("http://mall.example/upload/" + data1.getImagePath())
                .placeholder(R.mipmap.icon_loading_h_yyb)
                .error(R.mipmap.icon_loading_h_yyb)
                .into(holder.mIvPic);
        holder.mTvPname.setText(data1.getProductName());
        holder.mTvNum.setText(quantity);
        holder.mTotalPrice.setText(data1.getMinSalePrice());
        // Both branches set an icon, so a recycled row never shows another item's selection.
        if (data1.isSelected()) {
            holder.mIvSelect.setImageResource(R.mipmap.address_selected);
        } else {
            holder.mIvSelect.setImageResource(R.mipmap.address_noselect);
        }
        // productid and productId hold the same value; the first goes into the intent, the second
        // into the update and delete callbacks.
        final String productid = data1.getProductId();
        final String name = data1.getProductName();
        final String productId = data1.getProductId();
        final String shortDescription = data1.getShortDescription();
        holder.mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_commodity_yyb.class);
                intent.putExtra("productid", productid);
                intent.putExtra("name", name);
                intent.putExtra("alias", shortDescription);
                intent.putExtra("userId", mUserId);
                context.startActivity(intent);
            }
        });
        // Minus stops at one: a quantity of exactly "1" is left unchanged and nothing is reported,
        // while "4" becomes 3, is stored back as text and is sent as num. Integer.parseInt throws
        // NumberFormatException if the quantity text isn't a decimal integer.
        holder.mLlMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data1.getQuantity().equals("1")) {
                int num = Integer.parseInt(data1.getQuantity())-1;
                    data1.setQuantity(""+num);
                mUpdateDataListener.UpdateData(list,position,productId,num);
            }
            }
        });
        // No upper limit is applied here: "9" becomes 10 and is reported at once.
        holder.mLlPlussign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(data1.getQuantity())+1;
                data1.setQuantity(""+num);
                mUpdateDataListener.UpdateData(list,position,productId,num);

            }
        });
        // Sends the position and product id captured at this bind.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteDataListener.DeleteData(list,position,productId);
            }
        });
        // Toggles the selection like the icon does, but leaves redrawing to the refresh listener,
        // since it doesn't call notifyDataSetChanged.
        holder.mLlPName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data1.isSelected()) {
                    data1.setSelected(false);
                } else {
                data1.setSelected(true);
                }
                mrefreshByClickListener.refreshByClick(data1,list);
            }
        });
        // Redraws the rows before calling the listener, so this row's icon already shows the new
        // state when the listener runs.
        holder.mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (data1.isSelected()) {
                data1.setSelected(false);
            } else {
                data1.setSelected(true);
            }
                notifyDataSetChanged();
            mrefreshByClickListener.refreshByClick(data1,list);
            }
            });


        return convertView;
    }

}
