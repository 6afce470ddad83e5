/*
 * Shows a menu of order-analysis entries and opens the matching detail screen for each one. Each
 * entry starts one of four activities and passes a "type" string extra, so two entries that open
 * the same activity are told apart only by that value. The back arrow and the back text both just
 * finish the activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

public class Activity_order_analyzing extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.company_wide_order)
    Button mCompanyWideOrder;
    @Bind(R.id.company_wide_project)
    Button mCompanyWideProject;
    @Bind(R.id.person_saleroom)
    Button mPersonSaleroom;
    @Bind(R.id.centre_saleroom)
    Button mCentreSaleroom;
    @Bind(R.id.person_order)
    Button mPersonOrder;
    @Bind(R.id.centre_order)
    Button mCentreOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_analyzing_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Only the title is set here; the other bound views keep the values from the layout.
        mTvTitlename.setText("分析实例");
    }

    /**
     * Every id listed here needs a case in the switch below. has_order is in this list even though
     * it has no bound field.
     */
    @OnClick({R.id.company_wide_order, R.id.company_wide_project, R.id.person_saleroom
            , R.id.centre_saleroom, R.id.person_order, R.id.centre_order, R.id.tv_back, R.id.tv_back_text,R.id.has_order})
    public void onClick(View view) {
        switch (view.getId()) {
            // The braces give each case its own scope, so every branch can declare its own intent
            // variable.
            case R.id.company_wide_order: {
                Intent intent = new Intent(this, Activity_order_analyzing_Company_wide.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.company_wide_project: {
                // This opens the same screen as the company-wide order entry; only the type value
                // "4" instead of "1" tells them apart.
                Intent intent = new Intent(this, Activity_order_analyzing_Company_wide.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            }
            case R.id.person_saleroom: {
                // The person and centre screens each serve two entries: "5" and "7" go to the
                // person screen, and "6" and "8" go to the centre screen.
                Intent intent = new Intent(this, Activity_order_analyzing_person.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            }
            case R.id.centre_saleroom: {
                Intent intent = new Intent(this, Activity_order_analyzing_centre.class);
                intent.putExtra("type", "6");
                startActivity(intent);
                break;
            }
            case R.id.person_order: {
                Intent intent = new Intent(this, Activity_order_analyzing_person.class);
                intent.putExtra("type", "7");
                startActivity(intent);
                break;
            }
            case R.id.centre_order: {
                Intent intent = new Intent(this, Activity_order_analyzing_centre.class);
                intent.putExtra("type", "8");
                startActivity(intent);
                break;
            }
            case R.id.has_order: {
                Intent intent = new Intent(this, Activity_order_analyzing_has.class);
                intent.putExtra("type", "9");
                startActivity(intent);
                break;
            }


            // Both back views fall through to a single finish call.
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

}
