/*
 * Lists the user's education entries. onInitial sets the title and calls MyEducationList, which
 * builds a NetJSONAdapter over the education query, maps each JSON item to a row, starts the load
 * and attaches the adapter to the list view. onResume calls MyEducationList again, so each time
 * the screen resumes a fresh adapter is built and loaded. The add view opens
 * EducationExperienceAddActivity with tag true for a new entry, while tapping a row opens it with
 * tag false and that row's fields for editing.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.FieldMap;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class EducationExperienceActivity extends BaseActivity
{

  @ViewInject(R.id.add_edu_tv)
  private TextView mAddedu;
  @ViewInject(R.id.listView_base)
  private ListView mListView_base;

@Override
public int getLayoutId() {
	return R.layout.layout_edu_experience;
}

@Override
public void onInitial() {
	super.onInitial();
	actionBar.getonTitleTxt().setText("教育经历");
	MyEducationList();
}
@Override
protected void initListener()
{
  super.initListener();
  // One Intent is built per initListener call and reused by every tap on the add view; each tap
  // sets its target and tag again before starting.
  final Intent intent = new Intent();
  this.mAddedu.setOnClickListener(new View.OnClickListener ()
  {
	public void onClick(View v) {
      intent.setClass(mContext, EducationExperienceAddActivity.class);
      intent.putExtra("tag", true);
      startActivity(intent);
	}
  });
}

public void MyEducationList()
{
  // Request parameters are the fields of a new GeneralParam, converted to a map by
  // JsonBinder.toMap.
  Map<String, Object> params = new HashMap<String , Object>();
  GeneralParam generalParam = new GeneralParam();
  params.putAll(JsonBinder.toMap(generalParam)); 

  NetJSONAdapter netadapter = new NetJSONAdapter("http://api.example:7799/xrjob-web/resume/queryMyEducation.htm", this.mContext, R.layout.item_edu_work_ex_list);
  netadapter.addparams(params);
  netadapter.setDataBulider(new NetJSONAdapter.DataBulider()
  {
    // Rows come from the "list" array of the response.
    public JSONArray onDate(Response response) {
	    return response.jSONArrayFrom("list");
    }
  });
          netadapter.addField("schoolName", R.id.item_name);
          // The time column combines both dates: startDate "2010-09" and endDate "2014-06" give
          // "入学2010-09-毕业2014-06".
          netadapter.addField(new FieldMap("startDate", R.id.item_time) {
            public Object fix(View itemV, Integer position, Object o, Object jo) {
              JSONObject joo = (JSONObject)jo;
              String startDate = JSONUtil.getString(joo, "startDate");
              String endDate = JSONUtil.getString(joo, "endDate");
              
              return "入学" + startDate + "-" + "毕业" + endDate;
            }

          });
          // Passes the row's fields under the extra names the edit screen reads, with tag false so
          // that screen sends a modify request instead of an add.
          netadapter.setOnInViewClickListener(R.id.item_index_linear, new BeanAdapter.InViewClickListener(){
        	  @Override
        	  public void OnClickListener(View itemV, View v, Integer po, Object jo)
              {
                JSONObject joo = (JSONObject)jo;
                Intent intent = new Intent(mContext, EducationExperienceAddActivity.class);
                
                intent.putExtra("educationId", JSONUtil.getInt (joo, "educationId"));
                intent.putExtra("startDate", JSONUtil.getString (joo, "startDate"));
                intent.putExtra("endDate", JSONUtil.getString (joo, "endDate"));
                intent.putExtra("schoolName", JSONUtil.getString (joo, "schoolName"));
                intent.putExtra("professionalName", JSONUtil.getString(joo, "professionalName"));
                // professionalDescribe is added only when present, so the edit screen otherwise
                // reads null for it.
                if (JSONUtil.getString(joo, "professionalDescribe") != null)
                {
                  intent.putExtra("professionalDescribe", JSONUtil.getString(joo, "professionalDescribe"));
                }

                intent.putExtra("educationGrade", JSONUtil.getInt (joo, "educationGrade"));
                intent.putExtra("tag", false);
                mContext.startActivity(intent);
              }
          });
        	  netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {
      			public void callBack(Response response)
      		    {
      		    }
      		  });
    // refresh starts the load before the adapter is attached to the list view.
    netadapter.showProgressOnFrist(false);
    netadapter.refresh();
    this.mListView_base.setAdapter(netadapter);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Rebuilding the list here means entries added, changed or deleted in the add/edit screen show
    // once this screen resumes.
    MyEducationList();
  }
  
}
