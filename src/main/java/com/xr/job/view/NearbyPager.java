/*
 * Shows a server-loaded list of nearby jobs and lets the user narrow it with four drop-down
 * filters above the list. The constructor wires the filter bars and records the screen size. It
 * then starts the category request (QueryJobs) and the first list request (MyFindjobList).
 * Distance, wage and welfare popups store the tapped position in a per-filter index field and
 * reload the list. The position bar opens a three-column category picker: groupposition and
 * childpostition decide what the next column shows, and tapping a leaf sets sID and reloads. Each
 * reload builds a new network adapter from all the current filter fields. The category arrays
 * start with built-in names and are overwritten in place when the category request succeeds.
 */
package com.xr.job.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.activity.BaseActivity;
import com.xr.job.activity.SearchWorkDetailActivity;
import com.xr.job.adapter.FindJobAdapter;
import com.xr.job.adapter.JobFilterChildAdapter;
import com.xr.job.adapter.JobFilterChildAdapter2;
import com.xr.job.adapter.JobFilterGroupAdapter;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.QueryJobsVO;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyPager extends BaseView implements View.OnClickListener {
	private FindJobAdapter mFindJobAdapter;
	private List<Map<String, Object>> mJobList;
	/**
	 * Replaced by a new popup on every distance, wage or welfare tap; the item listener dismisses
	 * whichever popup is current.
	 */
	private PopupWindow mOtherPopupWindow;
	private static final int CALLBACK_FLAG_INTERNET = 0x01;
	@ViewInject(R.id.__homepg_findjob__back)
	private ImageButton mIBtnBack;
	@ViewInject(R.id.__find_job__distance_ll)
	private LinearLayout mLlDistance;
	@ViewInject(R.id.__find_job__position_ll)
	private LinearLayout mLlPosition;
	@ViewInject(R.id.__find_job__wage_ll)
	private LinearLayout mLlWage;
	@ViewInject(R.id.__find_job__welfare_ll)
	private LinearLayout mLlWelfare;
	/**
	 * Sent as request.jobName or request.companyName depending on tag. Picking a category leaf
	 * resets it to empty.
	 */
	private String mSearchText = "";
	private BaseActivity mActivity;
	/**
	 * Distance labels. The tapped index goes into choose_array1ID and is sent as
	 * request.distanceId.
	 */
	String[] choose_array1 = { "1km以内", "1km-5km", "5km-7km", "7km以上" };
	private String[] mPopupWindowList;
	/**
	 * Wage labels. The tapped index goes into choose_array2ID and is sent as request.salaryId.
	 */
	String[] choose_array2 = { "1500及以上", "2000及以上", "3000及以上", "4000及以上",
			"5000及以上", "6000及以上", "7000及以上", "8000及以上", "9000及以上", "10000及以上" };
	String[] choose_array3 = { "包吃住", "五险一金", "交通便利", "有地铁站", "有饭补贴" };

	private TranslateAnimation mAnimation;
	private ArrayAdapter<String> mlistAdapter;
	/**
	 * -1 or 0 sends the search text as jobName and 1 sends it as companyName; any other value
	 * sends neither.
	 */
	Integer tag = -1;
	/**
	 * -1 means nothing has been picked yet, and the matching request parameter is left out.
	 */
	int choose_array1ID = -1;
	int choose_array2ID = -1;
	int choose_array3ID = -1;

	/**
	 * Listeners and screen size are set up before the two requests start. QueryJobs does not
	 * block, so the first list request and any picker opened before its response arrives use the
	 * built-in category arrays.
	 */
	public NearbyPager(Context context, BaseActivity activity) {
		super(context, R.layout.view_nearby_page);
		mContext = context;
		mActivity = activity;

		mLlDistance.setOnClickListener(this);
		mLlPosition.setOnClickListener(this);
		mLlWage.setOnClickListener(this);
		mLlWelfare.setOnClickListener(this);
		// Screen size goes into static fields shared by every instance; initJobFilterPopuWindow
		// sizes the category popup from them, so they must be set before it runs.
		DisplayMetrics metric = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		screen_width = metric.widthPixels;
		screen_height = metric.heightPixels;
		initView();
		QueryJobs();
		MyFindjobList();
	}

	/**
	 * The slide ends at the position bar's on-screen y as read here, during construction; it is
	 * not read again when the picker opens.
	 */
	private void initView() {
		int[] location = new int[2];
		mLlPosition.getLocationOnScreen(location);
		// Starts 700 px above its final place.
		mAnimation = new TranslateAnimation(0, 0, -700,
				location[1]);
		mAnimation.setDuration(500);
	}

	public static int screen_width = 0;
	public static int screen_height = 0;

	/**
	 * Stores the popup in mPopupWindow, which showJobFilterPupupWindow checks for null so the
	 * picker is built only once. It covers the full recorded screen width and height.
	 */
	public void initJobFilterPopuWindow(View mShowPupWindow) {
		mPopupWindow = new PopupWindow(mShowPupWindow, screen_width,
				screen_height);
		mPopupWindow.setBackgroundDrawable(mContext.getResources()
				.getDrawable(R.drawable.widget_jobfilter_mypop_bg));
		mPopupWindow.update();
		mPopupWindow.setTouchable(true);
		// A focusable popup takes key and touch focus while it is shown.
		mPopupWindow.setFocusable(true);
		mShowPupWindow.setFocusableInTouchMode(true);

	}

	@Override
	public void onClick(View v) {
		// The codes 1, 2 and 3 passed below tell the shared popup code which index field a tap
		// should update.
		switch (v.getId()) {
		case R.id.__find_job__distance_ll:
			initPopupWindow(mLlDistance, choose_array1, 1);
			break;
		case R.id.__find_job__position_ll:
			showJobFilterPupupWindow();
			break;
		case R.id.__find_job__wage_ll:
			initPopupWindow(mLlWage, choose_array2, 2);
			break;
		case R.id.__find_job__welfare_ll:
			initPopupWindow(mLlWelfare, choose_array3, 3);
			break;
		}
	}

	/**
	 * Builds a fresh 600x700 px list popup on each tap and drops it 1 px below the tapped bar.
	 */
	private void initPopupWindow(LinearLayout linearLayout,
			final String[] choose_array, final int code) {
		final View inflate = LayoutInflater.from(mContext).inflate(
				R.layout.layout_homepg_findfob_popupwindow, null);
		mOtherPopupWindow = new PopupWindow(
				inflate.findViewById(R.id.__find_job__distance_ll), 600, 700);
		// The content passed to the constructor is replaced here by the whole inflated layout,
		// which holds the list view.
		mOtherPopupWindow.setContentView(inflate);
		ListView lvPopupList = (ListView) inflate
				.findViewById(R.id.__find_job__listview);
		mlistAdapter = new ArrayAdapter<String>(mContext,
				R.layout.layout_title_textview, choose_array);
		lvPopupList.setAdapter(mlistAdapter);
		mOtherPopupWindow.setFocusable(true);
		mOtherPopupWindow.setBackgroundDrawable(mContext.getResources()
				.getDrawable(R.drawable.white));
		mOtherPopupWindow.showAsDropDown(linearLayout, 0, 1);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// For example, tapping "5km-7km" in the distance popup (code 1) sets
				// choose_array1ID to 2.
				if (code == 1) {
					choose_array1ID = position;
				} else if (code == 2) {
					choose_array2ID = position;
				} else if (code == 3) {
					choose_array3ID = position;
				}
				// The list reloads with the new filter before the popup closes.
				MyFindjobList();
				mOtherPopupWindow.dismiss();
			}
		});
	}

	/**
	 * A third-level id taken from mChildNameArray2ID; empty means no type filter. Once set in this
	 * file, it stays for every later reload.
	 */
	private String sID = "";

	/**
	 * 查询职位列表
	 */
	public void MyFindjobList() {
		// Coordinates come from the saved user values "lastx" and "lasty". If either is missing,
		// an empty string is still sent.
		String longitude = "";
		String latitude = "";
		Map<String, Object> params = new HashMap<String, Object>();
		GeneralParam generalParam = new GeneralParam();
		// The common parameters go in first, so any later put with the same key overrides them.
		params.putAll(JsonBinder.toMap(generalParam));
		if (SPUtil.getUserInfo(mContext, "lastx") != null) {
			longitude = SPUtil.getUserInfo(mContext, "lastx");
		}
		if (SPUtil.getUserInfo(mContext, "lasty") != null) {
			latitude = SPUtil.getUserInfo(mContext, "lasty");
		}
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		// Picked distance and welfare entries go out as their list positions.
		if (choose_array1ID >= 0) {
			params.put("request.distanceId", choose_array1ID);
		}
		if (choose_array3ID >= 0) {
			params.put("request.welfareId", choose_array3ID);
		}
		// Unlike distance and welfare, salary is sent only for positions above 0. Picking the
		// first wage entry, index 0, leaves request.salaryId out.
		if (choose_array2ID > 0) {
			params.put("request.salaryId", choose_array2ID);
		}
		if (sID.length() > 0) {
			params.put("request.typeId", sID);
		}
		// With tag at its start value of -1, the search text goes out as a job name.
		if (tag == 0||tag==-1) {
			params.put("request.jobName", mSearchText);
		}else {
			if (tag == 1) {
				params.put("request.companyName", mSearchText);
			}
		}
		// A new adapter is built and bound on every call, so rows loaded by the previous adapter
		// are dropped from the list.
		NetJSONAdapter netAdapter = new NetJSONAdapter(
				"http://api.example:7799/xrjob-web/job/queryJobList.htm",
				mContext, R.layout.layout_homepg_findjob_listitem);
		netAdapter.addparams(params);
		netAdapter.setDataBulider(new NetJSONAdapter.DataBulider() {
			@Override
			public JSONArray onDate(Response response) {
				// Rows come from the array at jobs.list in the response JSON.
				return response.jSONArrayFrom("jobs.list");
			}
		});
		// Maps each row's JSON keys to the views in the list item layout.
		netAdapter.addField("jobName", R.id.__find_job_item__name);
		netAdapter.addField("jobSalaryId", R.id.__find_job_item__price);
		netAdapter.addField("createTime", R.id.__find_job_item__time);
		netAdapter.addField("distance", R.id.__find_job_item__distance);
		netAdapter.addField("jobAddress", R.id.__find_job_item__address);
		// values is the tapped row's JSONObject. Its fields are copied as string extras under
		// these exact keys, which differ in case from the JSON keys for the company name and the
		// contact fields.
		netAdapter.setOnInViewClickListener(R.id.item_index_linear,
				new BeanAdapter.InViewClickListener() {
					@Override
					public void OnClickListener(View parentV, View v,
							Integer position, Object values) {
						JSONObject jsonObject = (JSONObject) values;
						Intent intent = new Intent(mContext,
								SearchWorkDetailActivity.class);
						intent.putExtra("CompanyName", JSONUtil.getString(
								jsonObject, "companyName"));
						intent.putExtra("ContractPerson", JSONUtil.getString(
								jsonObject, "companyContractPerson"));
						intent.putExtra("ContractMobile", JSONUtil.getString(
								jsonObject, "companyContractMobile"));
						intent.putExtra("companyAddress", JSONUtil.getString(
								jsonObject, "companyAddress"));
						intent.putExtra("jobSalaryId",
								JSONUtil.getString(jsonObject, "jobSalaryId"));
						intent.putExtra("jobType",
								JSONUtil.getString(jsonObject, "jobType"));
						intent.putExtra("isCollect",
								JSONUtil.getString(jsonObject, "isCollect"));
						intent.putExtra("jobDegree",
								JSONUtil.getString(jsonObject, "jobDegree"));
						intent.putExtra("jobDescribe",
								JSONUtil.getString(jsonObject, "jobDescribe"));
						intent.putExtra("jobRequire",
								JSONUtil.getString(jsonObject, "jobRequire"));
						intent.putExtra("jobName",
								JSONUtil.getString(jsonObject, "jobName"));
						intent.putExtra("jobId",
								JSONUtil.getString(jsonObject, "jobId"));
						intent.putExtra("companyId",
								JSONUtil.getString(jsonObject, "companyId"));
						intent.putExtra("distance",
								JSONUtil.getString(jsonObject, "distance"));
						mContext.startActivity(intent);
					}
				});
		/**
		 * 设置返回响应接口回调
		 */
		netAdapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {
			@Override
			public void callBack(Response r) {
				r.isSuccess();
			}
		});
		// No progress indicator is shown while the first page loads.
		netAdapter.showProgressOnFrist(false);
		/**
		 * 调用refresh函数开始从初始页开始请求
		 */
		netAdapter.refresh();
		/**
		 * 绑定adapter
		 */
		mLvadList.setAdapter(netAdapter);
	}

	@ViewInject(R.id.__msgcenter__list)
	ListView mLvadList;

	/**
	 * 分类筛选PopupWindow
	 */
	private PopupWindow mPopupWindow = null;
	/**
	 * Middle column (second-level types) and right column (third-level types) of the category
	 * picker.
	 */
	private ListView mChildListView = null;
	private ListView mChildListView2 = null;
	/**
	 * 二级类别数据
	 */
	private String mChildNameArray[][] = new String[][] { {
			"餐饮", "酒店", "旅游/娱乐", "医疗/保健", "运动/健身", "家政/安保", "司机/汽车",
			"物流", "超市/零售", "教育/培训" }, { "建筑", "服装/纺织/皮革", "造纸/印刷/家具家电",
			"技术工", "农林牧渔" }, { "网站", "IT经理", "设计", "IT工程师" },
			{ "销售", "客服", "市场" }, { "翻译", "保险/理赔", "金融/证券/房地产" } };
	/**
	 * Indexed [group][child][leaf]. Its shape must match mChildNameArray: group 3 has three
	 * children, so mChildNameArray2[3] holds three leaf arrays.
	 */
	private String[][][] mChildNameArray2 = new String[][][] {
			{
					{ "厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾" },
					{ "前台", "客房服务员", "楼面经理", "酒店管理" },
					{ "导游", "店长", "导购员", "收银员", "商场经理/主管", "酒吧服务员", "清洁工" },
					{ "按摩师", "针灸推拿", "足疗师", "美容/美发", "医生", "护士/护理人员",
							"药剂师" }, { "健身教练", "瑜伽教练", "舞蹈老师", "游泳教练" },
					{ "保洁", "保姆", "月嫂", "保安", "钟点工" },
					{ "商务", "客运", "货运", "出租车", "代驾", "驾校教练", "汽车维修", "汽车美容",
							"洗车工", "汽车设计", "4S店管理", "汽车检验", "二车手评估", "停车管理员",
							"加油站工作员" },
					{ "快递员", "仓库管理员", "搬运工", "物流经理" },
					{ "促销导购", "营业员", "收银员", "理货员", "店长" },
					{ "教师", "家教", "培训师", "幼教", "教育实验", "教育机构管理", "培训策划", "课程顾问" } },
			{
					{ "土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员", "道路桥梁",
							"测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员",
							"装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师" },
					{ "裁剪缝纫工", "纺纱工", "织造工", "针织工", "染整工", "套口工", "横机工",
							"面料辅料开发/采购", "服装/纺织/皮革质量管理", "服装/纺织/皮革销售",
							"服装/纺织/皮革项目管理" },
					{ "制浆技术人员", "造纸工程技术人员", "染整工程技术人员",
							"纸制品制作技术人员", "制版/印前技术人员", "印刷操作技术人员",
							"装订/整饰/印后技术人员", "家具制造技术人员", "家用电器维修" },
					{ "普工", "电工", "木工", "钳工", "焊工", "钣金工", "油漆工", "车工", "手机维修",
							"电梯工", "包装工", "水泥工", "钢筋工" },
					{ "植物保护", "土壤肥料", "饲料业务", "畜牧师", "水产养殖", "深林采伐和运输技术" } },
			{ { "网页设计", "网站编辑", "网站运营", "网站策划", "网站/电脑美工" },
					{ "技术经理", "项目经理", "产品经理" }, { "游戏设计", "视频设计" },
					{ "软件工程师", "硬件工程师", "测试工程师", "系统架构师", "网络管理员", "信息安全" } },
			{
					{ "电话销售", "汽车销售", "器械销售", "网络销售", "团购销售", "区域销售",
							"客户经理", "医药代表" },
					{ "客服专员", "电话客服", "客服总监", "售后服务", "客户关系", "客户分析" },
					{ "市场专员", "市场经理", "市场策划", "市场拓展", "市场调研" } },
			{
					{ "英语", "日语", "俄语", "韩语", "法语", "德语", "西班牙语", "其他" },
					{ "保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师", "产品开发",
							"续期管理", "核保理赔" },
					{ "理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人", "信用卡业务",
							"资产评估", "担保典当", "拍卖师", "融资", "风险管理", "操盘手",
							"房产经纪人", "置业顾问", "房产电员", "房产客服", "房地产策划",
							"房产评估师" } } };

	/**
	 * 一级类别数据
	 */
	private ListView mGroupListView = null;
	/**
	 * Column-one labels. mGroupNameArrayID below runs in parallel and starts as a copy of the
	 * names.
	 */
	private String mGroupNameArray[] = { "服务业", "生产业", "IT/互联网", "销售/客服/市场",
			"商务" };
	private String mGroupNameArrayID[] = { "服务业", "生产业", "IT/互联网",
			"销售/客服/市场", "商务" };
	/**
	 * The ID arrays mirror the name arrays entry for entry and start as copies of the names.
	 * QueryJobs overwrites them with server type ids, so until that response arrives, sID gets a
	 * leaf's name text.
	 */
	private String[][] mChildNameArrayID = {
			{ "餐饮", "酒店", "旅游/娱乐", "医疗/保健", "运动/健身", "家政/安保", "司机/汽车",
					"物流", "超市/零售", "教育/培训" }, { "建筑", "服装/纺织/皮革", "造纸/印刷/家具家电",
					"技术工", "农林牧渔" }, { "网站", "IT经理", "设计", "IT工程师" },
			{ "销售", "客服", "市场" }, { "翻译", "保险/理赔", "金融/证券/房地产" } };
	private String[][][] mChildNameArray2ID = new String[][][] {
			{
					{ "厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾" },
					{ "前台", "客房服务员", "楼面经理", "酒店管理" },
					{ "导游", "店长", "导购员", "收银员", "商场经理/主管", "酒吧服务员", "清洁工" },
					{ "按摩师", "针灸推拿", "足疗师", "美容/美发", "医生", "护士/护理人员",
							"药剂师" }, { "健身教练", "瑜伽教练", "舞蹈老师", "游泳教练" },
					{ "保洁", "保姆", "月嫂", "保安", "钟点工" },
					{ "商务", "客运", "货运", "出租车", "代驾", "驾校教练", "汽车维修", "汽车美容",
							"洗车工", "汽车设计", "4S店管理", "汽车检验", "二车手评估", "停车管理员",
							"加油站工作员" },
					{ "快递员", "仓库管理员", "搬运工", "物流经理" },
					{ "促销导购", "营业员", "收银员", "理货员", "店长" },
					{ "教师", "家教", "培训师", "幼教", "教育实验", "教育机构管理", "培训策划", "课程顾问" } },
			{
					{ "土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员", "道路桥梁",
							"测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员",
							"装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师" },
					{ "裁剪缝纫工", "纺纱工", "织造工", "针织工", "染整工", "套口工", "横机工",
							"面料辅料开发/采购", "服装/纺织/皮革质量管理", "服装/纺织/皮革销售",
							"服装/纺织/皮革项目管理" },
					{ "制浆技术人员", "造纸工程技术人员", "染整工程技术人员",
							"纸制品制作技术人员", "制版/印前技术人员", "印刷操作技术人员",
							"装订/整饰/印后技术人员", "家具制造技术人员", "家用电器维修" },
					{ "普工", "电工", "木工", "钳工", "焊工", "钣金工", "油漆工", "车工", "手机维修",
							"电梯工", "包装工", "水泥工", "钢筋工" },
					{ "植物保护", "土壤肥料", "饲料业务", "畜牧师", "水产养殖", "深林采伐和运输技术" } },
			{ { "网页设计", "网站编辑", "网站运营", "网站策划", "网站/电脑美工" },
					{ "技术经理", "项目经理", "产品经理" }, { "游戏设计", "视频设计" },
					{ "软件工程师", "硬件工程师", "测试工程师", "系统架构师", "网络管理员", "信息安全" } },
			{
					{ "电话销售", "汽车销售", "器械销售", "网络销售", "团购销售", "区域销售",
							"客户经理", "医药代表" },
					{ "客服专员", "电话客服", "客服总监", "售后服务", "客户关系", "客户分析" },
					{ "市场专员", "市场经理", "市场策划", "市场拓展", "市场调研" } },
			{
					{ "英语", "日语", "俄语", "韩语", "法语", "德语", "西班牙语", "其他" },
					{ "保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师", "产品开发",
							"续期管理", "核保理赔" },
					{ "理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人", "信用卡业务",
							"资产评估", "担保典当", "拍卖师", "融资", "风险管理", "操盘手",
							"房产经纪人", "置业顾问", "房产电员", "房产客服", "房地产策划",
							"房产评估师" } } };
	private JobFilterChildAdapter mJobFilterChildAdapter = null;
	private JobFilterChildAdapter2 mJobFilterChildAdapter2 = null;
	private JobFilterGroupAdapter mJobFilterGroupAdapter = null;
	private Context mContext;
	/**
	 * Index of the selected group. Together with childpostition, it picks the leaf array read by
	 * handler2 and MyItemClick3.
	 */
	private int groupposition;

	/**
	 * A group tap fills column two with that group's children and column three with the leaves of
	 * its first child.
	 */
	class MyItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			mJobFilterGroupAdapter.setSelectedPosition(position); // 设置当前选中列表项
			groupposition = position;
			// 切换一级类别后，二级类别回到第一项
			childpostition = 0;
			// The update is posted to handler, so it runs after this click callback returns.
			Message message = new Message();
			message.what = 20;
			message.arg1 = position;
			handler.sendMessage(message);
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this view, so
	 * construction must happen on a looper thread such as the main thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20:
				// Showing child 0's leaves matches the childpostition reset done in MyItemClick.
				mJobFilterChildAdapter.setChildData(mChildNameArray[msg.arg1]);// msg.arg1是位置参数
				mJobFilterChildAdapter2.setChild2Data(mChildNameArray2[msg.arg1][0]);// msg.arg1是位置参数
				mJobFilterChildAdapter.notifyDataSetChanged();
				mJobFilterChildAdapter2.notifyDataSetChanged();
				mJobFilterGroupAdapter.notifyDataSetChanged();
				break;
			}
		}
	};
	/**
	 * Index of the selected child within the current group.
	 */
	private int childpostition;

	@SuppressLint("HandlerLeak")
	Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 30:
				// Reads groupposition when the message is handled and the child index from arg2.
				mJobFilterChildAdapter2
						.setChild2Data(mChildNameArray2[groupposition][msg.arg2]);
				mJobFilterChildAdapter2.notifyDataSetChanged();
				mJobFilterGroupAdapter.notifyDataSetChanged();
				mJobFilterChildAdapter.notifyDataSetChanged();
				break;
			}
		}
	};

	/**
	 * A child tap highlights the child and refills column three with its leaves through handler2.
	 */
	class MyItemClick2 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			mJobFilterChildAdapter.setSelectedPosition(position); // 设置当前选中列表项
			childpostition = position;
			Message message = new Message();
			message.what = 30;
			message.arg2 = position;
			handler2.sendMessage(message);
		}
	}

	/**
	 * Picking a leaf closes the popup and lists that job type.
	 */
	class MyItemClick3 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The picker closes before the reload starts.
			mPopupWindow.dismiss();
			// The chosen job type's id filters the list in place of any search text.
			sID = mChildNameArray2ID[groupposition][childpostition][position];
			mSearchText = "";
			MyFindjobList();
		}
	}

	/**
	 * 分类筛选pupupWindow初始化
	 */
	@ViewInject(R.id.__homepg_findjob__listrefresh)
	private View mShowPupWindow = null;

	/**
	 * The popup and its adapters are built only on the first open; later opens reuse them, so
	 * highlighted selections carry over between openings.
	 */
	private void showJobFilterPupupWindow() {
		if (mPopupWindow == null) {
			mShowPupWindow = LayoutInflater.from(mContext).inflate(
					R.layout.widget_jobfilter, null);
			initJobFilterPopuWindow(mShowPupWindow);
			mGroupListView = (ListView) mShowPupWindow
					.findViewById(R.id.__widget__jobfilter_groupLv);
			mChildListView = (ListView) mShowPupWindow
					.findViewById(R.id.__fwidget__jobfilter_childLv1);
			mChildListView2 = (ListView) mShowPupWindow
					.findViewById(R.id.__widget__jobfilter_childLv2);

			mJobFilterGroupAdapter = new JobFilterGroupAdapter(mContext,
					mGroupNameArray);
			mGroupListView.setAdapter(mJobFilterGroupAdapter);
			// Group 0 is highlighted, column two shows group 0's children and column three shows
			// child 0's leaves, matching the start values of groupposition and childpostition.
			mJobFilterGroupAdapter.setSelectedPosition(0);

			mJobFilterChildAdapter = new JobFilterChildAdapter(mContext,
					mChildNameArray[0]);
			mJobFilterChildAdapter2 = new JobFilterChildAdapter2(mContext,
					mChildNameArray2[0][0]);
			mChildListView.setAdapter(mJobFilterChildAdapter);
			mChildListView2.setAdapter(mJobFilterChildAdapter2);
		}
		// Fresh listeners are attached on every open and replace the earlier ones.
		mGroupListView.setOnItemClickListener(new MyItemClick());
		mChildListView.setOnItemClickListener(new MyItemClick2());
		mChildListView2.setOnItemClickListener(new MyItemClick3());
		// Starting the animation on each open replays the slide every time the picker appears.
		mShowPupWindow.setAnimation(mAnimation);
		mShowPupWindow.startAnimation(mAnimation);
		mPopupWindow.showAsDropDown(mLlPosition, -5, 2);
	}

	/**
	 * Loads the category tree and writes names and ids over the built-in arrays in place, at
	 * matching indices. The arrays are not resized, so entries past the sizes given in the
	 * declarations are left out. Entries the server does not send keep their built-in values.
	 */
	private void QueryJobs() {
		GeneralParam generalParam = new GeneralParam();
		Map<String, Object> params = new HashMap<String, Object>();
		params.putAll(JsonBinder.toMap(generalParam));
		DhNet net = new DhNet(
				"http://api.example:7799/xrjob-web/job/queryJobTypeList.htm",
				params);
		NetTask task = new NetTask(mContext) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				if (response.isSuccess()) {
					JSONObject json = response.jSON();
					try {
						// Only code 0 is treated as success; any other code shows the server's msg
						// text as a toast.
						if (json.getInt("code") == 0) {
							int vSize = 0;
							QueryJobsVO vo = JsonVoParser.getInstance()
									.getQueryJobsVO(json.toString());
							// If the server sends 7 groups, only 5 are copied; if it sends 3,
							// groups 3 and 4 keep their built-in entries.
							vSize = Math.min(vo.getList().size(), mGroupNameArray.length);
							for (int i = 0; i < vSize; i++) {
								mGroupNameArray[i] = vo.getList().get(i)
										.getTypeName();
								mGroupNameArrayID[i] = vo.getList().get(i)
										.getTypeId();
								// Bounded by both sizes. A server group with 6 children where the
								// array holds 4 copies only the first 4.
								for (int j = 0; j < vo.getList().get(i)
										.getSecondList().size() && j < mChildNameArray[i].length; j++) {
									mChildNameArrayID[i][j] = vo.getList()
											.get(i).getSecondList().get(j)
											.getTypeId();
									mChildNameArray[i][j] = vo.getList().get(i)
											.getSecondList().get(j)
											.getTypeName();
									for (int k = 0; k < vo.getList().get(i)
											.getSecondList().get(j)
											.getThirdList().size() && k < mChildNameArray2[i][j].length; k++) {
										mChildNameArray2[i][j][k] = vo
												.getList().get(i)
												.getSecondList().get(j)
												.getThirdList().get(k)
												.getTypeName();
										mChildNameArray2ID[i][j][k] = vo
												.getList().get(i)
												.getSecondList().get(j)
												.getThirdList().get(k)
												.getTypeId();
									}
								}
							}

						} else {
							Toast.makeText(mContext,
									json.getString("msg"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// A JSONException, such as a missing code or msg field, is only logged; no
						// toast is shown.
						e.printStackTrace();
					}
				}
			}
		};
		// The response is handled in doInUI when the post completes; the constructor does not wait
		// for it.
		net.doPost(task);
	}

	private int press_tag = 0;
}
