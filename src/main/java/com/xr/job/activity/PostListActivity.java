/*
 * Lets the user pick a job type from a three-level hierarchy fetched from a server, and returns
 * the choice to the calling activity. On start, QueryJobs posts a request. On a code-0 reply it
 * fills nested lists that back three ListViews, plus parallel arrays of names and ids, then binds
 * the lists. Clicking a group or a second-level row stores its index in groupposition or
 * childpostition and posts a message whose handler swaps the adapters' data. Clicking a
 * third-level row builds a name path and an id from those indices and finishes with RESULT_OK.
 */
package com.xr.job.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.adapter.FindJobAdapter;
import com.xr.job.adapter.JobFilterChildAdapter2New;
import com.xr.job.adapter.JobFilterChildAdapterNew;
import com.xr.job.adapter.JobFilterGroupAdapterNew;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.QueryJobsVO;
import com.xr.job.data.param.GeneralParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection state lives in groupposition and childpostition, which the three click listeners
 * share. QueryJobs replaces the hard-coded name arrays below before any click listener is
 * attached.
 */
public class PostListActivity extends BaseActivity {
	/** 屏幕 高 */
	public static int screen_height = 0;
	/** 屏幕 宽 */
	public static int screen_width = 0;
	private TranslateAnimation mAnimation;
	
	private PopupWindow mOtherPopupWindow;
	private LinearLayout mLlPosition;
	/**
	 * Set only when a third-level row is clicked, to the three chosen names joined by "-", and
	 * sent back as the "post" extra.
	 */
	private String mSearchText = "";
	private String[] mPopupWindowList;
	private FindJobAdapter mFindJobAdapter;
	
	Integer tag = -1;
	int choose_array1ID = -1;
	int choose_array2ID = -1;
	int choose_array3ID = -1;
	String[] choose_array1 = { "1km以内", "1km-5km", "5km-7km", "7km以上" };
	String[] choose_array2 = { "2000元以内", "2000元-5000元", "5000元-10000元",
			"10000以上" };
	String[] choose_array3 = { "包吃住", "五险一金", "交通便利", "有地铁站", "有饭补贴" };

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {  
        public void handleMessage(Message msg) {
            switch (msg.what) {   
            case 20:   
            	mJobFilterChildAdapter.setChildData(mChildNameList.get(msg.arg1));
            	mJobFilterChildAdapter2.setChild2Data(mChildNameList2.get(msg.arg1).get(0));
            	// All three adapters are notified so that the group highlight set in the click and
            	// both new data sets are redrawn.
            	mJobFilterChildAdapter.notifyDataSetChanged();
                mJobFilterChildAdapter2.notifyDataSetChanged();
                mJobFilterGroupAdapter.notifyDataSetChanged();
                break; 
            }
          }
      };
      
      @SuppressLint("HandlerLeak")
  	Handler handler2 = new Handler() {  
          public void handleMessage(Message msg) {
              switch (msg.what) {   
              case 30:   

                  mJobFilterChildAdapter2.setChild2Data(mChildNameList2.get(groupposition).get(msg.arg2)); 
                  mJobFilterChildAdapter2.notifyDataSetChanged();
                  mJobFilterGroupAdapter.notifyDataSetChanged();
                  mJobFilterChildAdapter.notifyDataSetChanged();
                  break; 

              }
            }
        };
	// 二级标题
	private String[][] mChildNameArray = {
			{ "餐饮", "酒店","旅游/娱乐", "医疗/保健", "运动/健身", "家政/安保", "司机/汽车",
					"物流","超市/零售","教育/培训" },
			{ "建筑","服装/纺织/皮革", "造纸/印刷/家具家电", "技术工", "农林牧渔" },
			{ "网站","IT经理","设计","IT工程师" },
			{ "销售","客服", "市场"},
			{ "翻译","保险/理赔","金融/证券/房地产"} };
	// 三级标题
	private String[][][] mChildNameArray2 = {
			{ { "厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾" },
			  { "前台", "客房服务员", "楼面经理", "酒店管理"},
			  {"导游", "店长", "导购员","收银员", "商场经理/主管","酒吧服务员", "清洁工" },
			  {"按摩师", "针灸推拿", "足疗师", "美容/美发", "医生", "护士/护理人员", "药剂师" },  			  
			  {"健身教练", "瑜伽教练", "舞蹈老师", "游泳教练"},
			  {"保洁", "保姆", "月嫂", "保安", "钟点工"},
			  {"商务","客运", "货运","出租车", "代驾", "驾校教练", "汽车维修", "汽车美容", "洗车工",
			   "汽车设计", "4S店管理", "汽车检验", "二车手评估", "停车管理员", "加油站工作员" },			  
			  {"快递员","仓库管理员", "搬运工", "物流经理" },
			  {"促销导购", "营业员", "收银员", "理货员", "店长" },
			  {"教师","家教", "培训师", "幼教", "教育实验", "教育机构管理", "培训策划", "课程顾问" }},
			{ { "土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员","道路桥梁",
                "测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员","装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师" },
			  {"裁剪缝纫工","纺纱工", "织造工","针织工","染整工","套口工","横机工", "面料辅料开发/采购", "服装/纺织/皮革质量管理",
			   "服装/纺织/皮革销售", "服装/纺织/皮革项目管理" },
			  { "制浆技术人员",   "造纸工程技术人员", "染整工程技术人员",   "纸制品制作技术人员", 
				"制版/印前技术人员","印刷操作技术人员", "装订/整饰/印后技术人员","家具制造技术人员", "家用电器维修"   },
			  {"普工","电工","木工","钳工","焊工","钣金工","油漆工","车工",
			   "手机维修","电梯工","包装工","水泥工","钢筋工"},
			  {"植物保护","土壤肥料","饲料业务",  "畜牧师","水产养殖","深林采伐和运输技术" }},
			{ {"网页设计","网站编辑","网站运营","网站策划","网站/电脑美工"},
			  {"技术经理", "项目经理","产品经理"} ,
			  {"游戏设计", "视频设计" },
			  {"软件工程师", "硬件工程师","测试工程师","系统架构师","网络管理员","信息安全"}},
			{ {"电话销售", "汽车销售", "器械销售", "网络销售", "团购销售", "区域销售",
				"客户经理","医药代表" },
			  {"客服专员","电话客服", "客服总监", "售后服务", "客户关系","客户分析" },
			  {"市场专员", "市场经理", "市场策划", "市场拓展", "市场调研" },},
			{ {"英语", "日语", "俄语", "韩语","法语","德语","西班牙语","其他"},
			  {"保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师", "产品开发", "续期管理","核保理赔" },
			  {"理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人", "信用卡业务", "资产评估",
			   "担保典当", "拍卖师", "融资", "风险管理", "操盘手", "房产经纪人","置业顾问","房产电员","房产客服","房地产策划","房产评估师"}}};
	
	
	/**
	 * QueryJobs replaces this with the server's group names; it is indexed by groupposition when
	 * the returned text is built.
	 */
	private String[] mGroupNameArray = { "服务业", "生产业", "IT/互联网",
			"销售/客服/市场", "商务" };
	/**
	 * QueryJobs replaces this with the server's group type ids, at the same index as
	 * mGroupNameArray.
	 */
	private String[] mGroupNameArrayID = {"服务业","生产业","IT/互联网",
			"销售/客服/市场","商务"};
	/**
	 * QueryJobs replaces this with second-level type ids, shaped like mChildNameArray.
	 */
	private String[][] mChildNameArrayID = {{"餐饮","酒店","旅游/娱乐","医疗/保健", "运动/健身", "家政/安保", "司机/汽车", "物流","超市/零售","教育/培训"},
            {"建筑","服装/纺织/皮革", "造纸/印刷/家具家电", "技术工", "农林牧渔"},
            {"网站","IT经理","设计","IT工程师"},
            {"销售","客服", "市场"},
            {"翻译","保险/理赔","金融/证券/房地产"}};
	
	/**
	 * After QueryJobs this holds third-level type ids, shaped like mChildNameArray2; the
	 * [group][child][row] entry is returned as "postId".
	 */
	private String[][][] mChildNameArray2ID = {
            {{"厨师","服务员", "大堂经理", "学徒", "餐饮管理", "迎宾"},
             {"前台","客房服务员", "楼面经理", "酒店管理"},
             {"导游","店长", "导购员","收银员", "商场经理/主管","酒吧服务员", "清洁工"},
             {"按摩师","针灸推拿","足疗师", "美容/美发", "医生", "护士/护理人员", "药剂师"},
             {"健身教练","瑜伽教练","舞蹈老师","游泳教练"},
             {"保洁", "保姆", "月嫂", "保安", "钟点工"},
             {"商务","客运", "货运","出租车", "代驾", "驾校教练", "汽车维修", "汽车美容", "洗车工",
			  "汽车设计", "4S店管理", "汽车检验", "二车手评估", "停车管理员", "加油站工作员"},
             {"快递员","仓库管理员", "搬运工", "物流经理" },
             {"促销导购", "营业员", "收银员", "理货员", "店长" },
             {"教师", "家教","培训师", "幼教", "教育实验", "教育机构管理","培训策划", "课程顾问"}},
            {{"土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员","道路桥梁",
              "测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员","装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师" },
	          {"裁剪缝纫工","纺纱工", "织造工","针织工","染整工","套口工","横机工", "面料辅料开发/采购", "服装/纺织/皮革质量管理",
			    "服装/纺织/皮革销售", "服装/纺织/皮革项目管理" },
			  {"制浆技术人员", "造纸工程技术人员","染整工程技术人员","纸制品制作技术人员",
			   "制版/印前技术人员", "印刷操作技术人员","装订/整饰/印后技术人员", "家具制造技术人员", "家用电器维修" },
		      {"普工","电工", "木工", "钳工", "焊工", "钣金工", "油漆工",
			   "车工", "手机维修", "电梯工", "包装工", "水泥工", "钢筋工" },
		      {"植物保护", "土壤肥料", "饲料业务",  "畜牧师","水产养殖", "深林采伐和运输技术" }},
            {{"网页设计", "网站编辑", "网站运营", "网站策划", "网站/电脑美工"},
             {"技术经理", "项目经理", "产品经理" },
             {"游戏设计", "视频设计" },
             {"软件工程师", "硬件工程师", "测试工程师", "系统架构师", "网络管理员", "信息安全"}},
            {{"电话销售", "汽车销售", "器械销售","网络销售", "团购销售", "区域销售", "客户经理", "医药代表" },
             {"客服专员","电话客服", "客服总监", "售后服务", "客户关系", "客户分析"  },
             {"市场专员", "市场经理", "市场策划", "市场拓展", "市场调研" }},
            {{"英语", "日语", "俄语", "韩语","法语","德语","西班牙语","其他"},
             {"保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师", "产品开发","续期管理","核保理赔" },
             {"理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人", "信用卡业务", 
        	  "资产评估", "担保典当", "拍卖师", "融资", "风险管理","操盘手", "房产经纪人", "置业顾问", "房产电员", "房产客服", "房地产策划","房产评估师"}}};

	private ListView mGroupListView = null;
	private ListView mChildListView = null;
	private ListView mChildListView2 = null;
	private JobFilterChildAdapterNew mJobFilterChildAdapter = null;
	private JobFilterChildAdapter2New mJobFilterChildAdapter2 = null;
	private JobFilterGroupAdapterNew mJobFilterGroupAdapter = null;
	private PopupWindow mPopupWindow = null;

	private View mShowPupWindow = null;
	/**
	 * Adapter data built from the response: group names, then second-level names per group, then
	 * third-level names per second-level entry. Indices i, j and k line up with the arrays filled
	 * from the same reply.
	 */
	private List<String> mGroupNameList = new ArrayList<String>();
	private List<List<String>> mChildNameList = new ArrayList<List<String>>();
	private List<List<List<String>>> mChildNameList2 = new ArrayList<List<List<String>>>();

	@Override
	public int getLayoutId() {
		return R.layout.widget_jobfilter;
	}

	@Override
	protected void initListener() {
		super.initListener();
	}



	/**
	 * Indices of the shown group and second-level row; both start at 0, matching the initial
	 * lists.
	 */
	private int groupposition,childpostition;

	@Override
	public void onInitial() {
		super.onInitial();
		// The ListViews get their adapters only after a successful reply, so they stay empty until
		// then.
		QueryJobs();

	}
	
	/**
	 * Binds the three ListViews and reads index 0 of both mChildNameList and mChildNameList2. It
	 * therefore needs at least one group whose first entry exists. The initial state is group 0,
	 * its second-level list, and the third-level list of its first entry.
	 */
	private void showJobFilterPupupWindow() {
		mGroupListView = (ListView) findViewById(R.id.__widget__jobfilter_groupLv);
		mChildListView = (ListView) findViewById(R.id.__fwidget__jobfilter_childLv1);
		mChildListView2 = (ListView) findViewById(R.id.__widget__jobfilter_childLv2);
		
		mJobFilterGroupAdapter = new JobFilterGroupAdapterNew(this, mGroupNameList);
		mGroupListView.setAdapter(mJobFilterGroupAdapter);
		mJobFilterGroupAdapter.setSelectedPosition(0);
		mJobFilterChildAdapter = new JobFilterChildAdapterNew(mContext,mChildNameList.get(0));
		mJobFilterChildAdapter2 = new JobFilterChildAdapter2New(mContext,mChildNameList2.get(0).get(0));
		mChildListView.setAdapter(mJobFilterChildAdapter);
		mChildListView2.setAdapter(mJobFilterChildAdapter2);
		// Listeners are attached only here, after the arrays hold server data, so clicks index the
		// replaced arrays.
		mGroupListView.setOnItemClickListener(new MyItemClick());
		mChildListView.setOnItemClickListener(new MyItemClick2());
		mChildListView2.setOnItemClickListener(new MyItemClick3());
	}

	class MyItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The highlight is set before the message is posted, so the handler's notify calls
			// draw it.
			mJobFilterGroupAdapter.setSelectedPosition(position);
			groupposition = position;
			// the third list is reset to the first child of the new group
			childpostition = 0;
			Message msg = new Message();    
            msg.what = 20;    
            msg.arg1 = position;
			handler.sendMessage(msg); 

		}
	}

	class MyItemClick2 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Updates the second-level highlight and index first; handler2 then swaps the third
			// list.
			mJobFilterChildAdapter.setSelectedPosition(position);
			childpostition = position;
			Message msg = new Message();    
            msg.what = 30;    
            msg.arg2 = position;
			handler2.sendMessage(msg);

		}
	}

	class MyItemClick3 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Example: group 2, row 1 of the second list and row 3 of the third give
			// mGroupNameArray[2] + "-" + mChildNameArray[2][1] + "-" + mChildNameArray2[2][1][3].
			// This works because the arrays have the same shape and order as the lists on screen.
			mSearchText = mGroupNameArray[groupposition]
					+ "-" + mChildNameArray[groupposition][childpostition]
					+ "-" + mChildNameArray2[groupposition][childpostition][position];
			// Only the third-level id is returned; the group and second-level ids are not put in
			// the intent.
			String ID = mChildNameArray2ID[groupposition][childpostition][position];
            
            Intent intent = new Intent();
			intent.putExtra("post", mSearchText);
			intent.putExtra("postId", ID);
            // The result goes to the activity that started this one for a result, and finish
            // closes the picker.
            setResult(RESULT_OK, intent);
			finish();
		}
	}
	private void QueryJobs() {

				GeneralParam param = new GeneralParam();
				Map<String, Object> params = new HashMap<String, Object>();
				// The request body is the map form of a freshly built GeneralParam, with no fields
				// set here.
				params.putAll(JsonBinder.toMap(param));
				// 这一步，就是http请求了
				DhNet net1 = new DhNet("http://jobsite.example:7799/xrjob-web/job/queryJobTypeList.htm", params);
				// doInUI receives the reply. A response that is not a success is ignored, and the
				// lists stay unbound.
				NetTask task = new NetTask(mContext) {
					@Override
					public void doInUI(Response response,
							Integer transfer) {
						if (response.isSuccess()) {
							// 返回的数据是json格式
					        JSONObject json = response.jSON();
							try {
								// A code other than 0 shows the server's msg in a toast and binds
								// nothing.
								if (json.getInt("code") == 0) {
									QueryJobsVO vo_queryJobs = JsonVoParser
											.getInstance().getQueryJobsVO(
													json.toString());

									
									// Walks each group i, its second-level entries j and their
									// third-level entries k. The lists are appended to, not
									// cleared, so each call adds its groups after any already
									// present.
									for(int i=0;i<vo_queryJobs.getList().size();i++){
										mGroupNameList.add(vo_queryJobs.getList().get(i).getTypeName());
										List<List<String>> mList2 = new ArrayList<List<String>>();
										List<String> list = new ArrayList<String>();
										for (int j=0;j<vo_queryJobs.getList().get(i).getSecondList().size();j++){

											list.add(vo_queryJobs.getList().get(i).getSecondList().get(j).getTypeName());
											List<String> list3 = new ArrayList<String>();
											for(int k=0;k<vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().size();k++){
												list3.add(vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().get(k).getTypeName());
											}
											mList2.add(list3);
										}
										mChildNameList.add(list);
										mChildNameList2.add(mList2);
									}
									// The arrays take the response's shape, as the lists above
									// do, so a picked row finds its names and id at i, j and k.
									mGroupNameArray = new String[vo_queryJobs.getList().size()];
									mGroupNameArrayID = new String[vo_queryJobs.getList().size()];
									mChildNameArray = new String[vo_queryJobs.getList().size()][];
									mChildNameArrayID = new String[vo_queryJobs.getList().size()][];
									mChildNameArray2 = new String[vo_queryJobs.getList().size()][][];
									mChildNameArray2ID = new String[vo_queryJobs.getList().size()][][];
									for(int i=0;i<vo_queryJobs.getList().size();i++){
										mGroupNameArray[i] = vo_queryJobs.getList().get(i).getTypeName();
										mGroupNameArrayID[i] = vo_queryJobs.getList().get(i).getTypeId();
										mChildNameArray[i] = new String[vo_queryJobs.getList().get(i).getSecondList().size()];
										mChildNameArrayID[i] = new String[vo_queryJobs.getList().get(i).getSecondList().size()];
										mChildNameArray2[i] = new String[vo_queryJobs.getList().get(i).getSecondList().size()][];
										mChildNameArray2ID[i] = new String[vo_queryJobs.getList().get(i).getSecondList().size()][];
										for (int j=0;j<vo_queryJobs.getList().get(i).getSecondList().size();j++){
											mChildNameArrayID[i][j] = vo_queryJobs.getList().get(i).getSecondList().get(j).getTypeId();
											mChildNameArray[i][j] = vo_queryJobs.getList().get(i).getSecondList().get(j).getTypeName();
											mChildNameArray2[i][j] = new String[vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().size()];
											mChildNameArray2ID[i][j] = new String[vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().size()];
											for(int k=0;k<vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().size();k++){
												mChildNameArray2[i][j][k] = vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().get(k).getTypeName();
												mChildNameArray2ID[i][j][k] = vo_queryJobs.getList().get(i).getSecondList().get(j).getThirdList().get(k).getTypeId();
											}
										}
									}
									
									
									// Called only once the lists and the arrays are both full,
									// since the listeners it attaches read the arrays.
									showJobFilterPupupWindow();
								} else {
									Toast.makeText(
											mContext,
											json.getString("msg"),
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								// A missing code or msg key lands here; the trace is printed and
								// the lists stay unbound.
								e.printStackTrace();
							}

						}
					}
				};
				// Sends the request; the NetTask above handles the reply.
				net1.doPost(task);

			}

}
