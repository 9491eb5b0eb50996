/*
 * Shows a job list screen with three filter dropdowns for distance, salary and work type, each
 * filled from a fixed string array. onInitial sets the title and then calls initAdapter before
 * initSpinner. That order matters because initSpinner hands the adapter fields to the spinners,
 * and those fields stay null until initAdapter has run. Each spinner gets its own selection
 * listener, which reads the chosen label back from the matching adapter by position. A click on
 * the back button closes the screen.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

public class NearbyJobActivity
    extends BaseActivity
{
    /**
     * Position 0 in each of the three option arrays is the "no limit" entry, and spinner positions
     * map one to one onto these indices.
     */
    private static final String[] mDistanceList = new String[] { "不限", "1km以内", "1km-5km", "5km-7km", "7km以上" };

    private static final String[] mSalaryList = new String[] { "不限", "2000以下", "2000~4000", "4000~6000", "6000元以上" };

    private static final String[] mWorkList = new String[] { "不限", "普工", "技工", "营业员/促销/零售", "服务员", "销售/销售助理",
            "保姆/家政", "司机", "保安/保洁", "美容美发/保健", "快递/送货/仓管", "厨师/厨工", "客服/文员", "会计/出纳财务", "工程技术", "其他" };

    /**
     * These are kept as fields because the listener inner classes read the selected label from
     * them.
     */
    private ArrayAdapter<String> adapter_distance;
    private ArrayAdapter<String> adapter_salary;
    private ArrayAdapter<String> adapter_work;

    /**
     * Each annotated view field is bound through ViewInject to the view with the given layout id.
     */
    @ViewInject(R.id.__nearby_job__listView)
    private ListView mLvNearbyJob;

    @ViewInject(R.id.__nearby_job__spinner_distance)
    private Spinner mSpnDistance;

    @ViewInject(R.id.__nearby_job__spinner_salary)
    private Spinner mSpnSalary;

    @ViewInject(R.id.__nearby_job__spinner_work)
    private Spinner mSpnWork;

    @ViewInject(R.id.__nearby_job__title_text)
    private TextView mTvNearbyJobTitle;

    /**
     * Each adapter uses the same support-library item layout for both the closed spinner and its
     * dropdown rows.
     */
    private void initAdapter()
    {
        adapter_salary = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, mSalaryList);
        adapter_distance = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, mDistanceList);
        adapter_work = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, mWorkList);
        adapter_work.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        adapter_salary.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        adapter_distance.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    }

    /**
     * The adapters are attached before the listeners. Android reports the initial selection at
     * position 0 once the spinner is laid out, so each listener also sees the "no limit" entry at
     * startup.
     */
    private void initSpinner()
    {
        mSpnSalary.setAdapter(adapter_salary);
        mSpnDistance.setAdapter(adapter_distance);
        mSpnWork.setAdapter(adapter_work);
        mSpnSalary.setOnItemSelectedListener(new SalarySpinnerSelectedListener());
        mSpnDistance.setOnItemSelectedListener(new DistanceSpinnerSelectedListener());
        mSpnWork.setOnItemSelectedListener(new WorkSpinnerSelectedListener());
        mSpnSalary.setVisibility(View.VISIBLE);
        mSpnWork.setVisibility(View.VISIBLE);
        mSpnDistance.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_nearby_work;
    }

    /**
     * Only the back button id is handled, and any other clicked view falls through with no effect.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.__nearby_job__back_button:
                this.finish();
                break;
        }
    }

    @Override
    public void onInitial()
    {
        mTvNearbyJobTitle.setText("附近岗位");
        initAdapter();
        initSpinner();
    }

    class DistanceSpinnerSelectedListener
        implements AdapterView.OnItemSelectedListener
    {
        /**
         * The position indexes into adapter_distance, which wraps mDistanceList, so position 2
         * yields "1km-5km".
         */
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
        {
            String dis = adapter_distance.getItem(position);
        }

        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    }

    class SalarySpinnerSelectedListener
        implements AdapterView.OnItemSelectedListener
    {
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
        {
            // For example, position 1 yields "2000以下" from mSalaryList.
            String sal = adapter_salary.getItem(position);
        }

        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    }

    class WorkSpinnerSelectedListener
        implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Positions run from 0 to 15 across the sixteen mWorkList entries.
            String wrk = adapter_work.getItem(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    }
}
