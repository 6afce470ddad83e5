/*
 * Lets the user pick a patient order type from a popup menu. initUI attaches a click listener to
 * the order type text, and each tap rebuilds a PopupMenu from the mPOrder list and shows it.
 * Choosing an entry writes it into the same text view, while the trailing close entry leaves the
 * text unchanged.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

import java.util.ArrayList;

public class Activity_project_maintenance extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.patient_orderType)
    TextView mPatientOrderType;
    @Bind(R.id.ll_patient_orderType)
    LinearLayout mLlPatientOrderType;
    @Bind(R.id.lv_project1)
    ListView mLvProject1;
    PopupMenu mPopupMenu;
    /**
     * Options for the order type popup, indexed from zero; each menu item id is its index plus
     * one.
     */
    ArrayList<String> mPOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_maintenance_askme);
        ButterKnife.bind(this);
        initUI();

    }


    private void initUI() {

        mPOrder = new ArrayList<>();
        mPatientOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilding before show assigns mPopupMenu first, and a fresh PopupMenu on each
                // tap keeps items from piling up.
                initMenuforPatientorderType(mPOrder);
                mPopupMenu.show();
            }
        });

    }



    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return null;
        }


    }

    private void initMenuforPatientorderType(final ArrayList<String> order) {
        mPopupMenu = new PopupMenu(this, mPatientOrderType);

        Menu menu = mPopupMenu.getMenu();

        for (int i = 0; i < order.size(); i++) {
            // Item id is i + 1 and order is i, so entries A and B become ids 1 and 2 in that
            // order.
            menu.add(Menu.NONE, i + 1, i, order.get(i));
        }

        // The close entry is added only when there is at least one option, so an empty list gives
        // an empty menu.
        if (order.size() > 0) {
            menu.add(Menu.NONE, order.size() + 1, order.size(), "关闭");
        }

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // For A and B, id 2 gives index 1 and sets B. The close entry's id 3 gives 2,
                // which equals the size, so it is skipped.
                int id = item.getItemId() - 1;
                if (order.size() != id) {
                    mPatientOrderType.setText(order.get(id));
                }
                return false;
            }
        });
    }

}
