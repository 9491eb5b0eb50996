/*
 * Shows a list of entries held as key-value maps in a ListView through PlibraryListAdapter, and
 * opens PlibraryDetailListActivity when a row is tapped. onInitial resets the paging values to
 * page 1 and an amount of 15. It also creates the empty list that the adapter and the click
 * handler share by reference. Finally it reads the stored user name and password after delegating
 * to the "USER_LOGIN_INFO" preferences. makeWageStr turns a minimum and maximum wage pair into a
 * display label.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.xr.job.R;
import com.xr.job.adapter.PlibraryListAdapter;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PLibraryListActivity
    extends BaseActivity
    implements View.OnClickListener
{
    /**
     * This one instance is given to the adapter, so mutate it in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<Map<String, Object>> mLibraryList;

    private int mLoadPage;

    @ViewInject(R.id.__homepage__plibrary_listView)
    private ListView mLvLibrary;

    @ViewInject(R.id.__homepg_plibrary__refreshable_view)
    private int maxAount;

    private PlibraryListAdapter plibraryListAdapter;

    /**
     * Redraws the rows from whatever mLibraryList currently holds.
     */
    @SuppressWarnings("unused")
    private void DataInject(String data)
    {
        plibraryListAdapter.notifyDataSetChanged();
    }

    /**
     * The wage values are compared as strings, so "0" matches but "00" does not.
     */
    private String makeWageStr(String stringMinWage, String stringMaxWage)
    {
        // The both-zero case is checked first, so ("0","0") gets the fixed label instead of
        // "0-0元".
        if (stringMinWage.contentEquals("0") && stringMaxWage.contentEquals("0"))
        {
            return "面议";
        }
        else if (stringMaxWage.contentEquals("-1"))
        {
            // A maximum of "-1" means open-ended, so ("2000","-1") gives "2000元以上".
            return stringMinWage + "元以上";
        }
        // For example, ("2000","4000") gives "2000-4000元".
        return stringMinWage + "-" + stringMaxWage + "元";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_homepg_plibrary_list;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.__homepage__plibrary_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onInitial()
    {
        mLoadPage = 1;
        maxAount = 15;
        mLibraryList = new ArrayList<Map<String, Object>>();
        plibraryListAdapter = new PlibraryListAdapter(this, mLibraryList);
        mLvLibrary.setAdapter(plibraryListAdapter);
        mLvLibrary.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(PLibraryListActivity.this, PlibraryDetailListActivity.class);
                // Every row map needs an "id" entry, because a missing key makes toString fail on
                // null.
                intent.putExtra("JOB_ID", mLibraryList.get(position).get("id").toString());
                startActivity(intent);
            }
        });
        SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
        String username = SharedPreferencesAgent.getStringFromPreference("USER_NAME");
        String password = SharedPreferencesAgent.getStringFromPreference("USER_PASS");
    }
}
