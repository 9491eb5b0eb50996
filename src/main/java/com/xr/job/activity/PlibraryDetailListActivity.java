/*
 * Shows a list of people from a backing list of maps and opens a resume screen for a tapped row.
 * Two header tabs open popups: a full-screen, three-level job category filter and a small list of
 * delivery options. The filter popup is built once and reused. Clicks in it reach the adapters
 * through local handlers, which look up the next level's names in nested arrays indexed by the
 * selected positions. Results that arrive as messages on a weakly held handler refresh the person
 * list.
 */
package com.xr.job.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.adapter.JobFilterChildAdapter;
import com.xr.job.adapter.JobFilterChildAdapter2;
import com.xr.job.adapter.JobFilterGroupAdapter;
import com.xr.job.adapter.PlibraryDetailListAdapter;
import com.xr.job.interfaces.ViewInject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlibraryDetailListActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Filled from the display metrics in onInitial and used to size the filter popup to the whole
	 * screen; being static, the values are shared by every instance.
	 */
	public static int screen_height = 0;
	public static int screen_width = 0;
	@ViewInject(R.id.__homepage__plibrary_detail_listView)
	private ListView mLvpersons;
	/**
	 * Row data for the person list; each map is expected to hold a non-null "tel" entry, which the
	 * row click reads.
	 */
	private List<Map<String, Object>> mPersonList;
	private PlibraryDetailListAdapter mPlibraryDetailListAdapter;
	@ViewInject(R.id.__plibrary_head_tab__position_ll)
	private LinearLayout mLlPosition;
	@ViewInject(R.id.__plibrary_head_tab__deliver_ll)
	private LinearLayout mLlDeliver;
	private PopupWindow mOtherPopupWindow;
	private TranslateAnimation mAnimation;
	private ArrayAdapter<String> mlistAdapter;
	private String[] mPopupWindowList;
	@SuppressLint("HandlerLeak")
	Handler childHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20:
				mJobFilterChildAdapter.setChildData(mChildNameArray[msg.arg1]);
				// 刷新子数组适配器，显示展开结果
				mJobFilterChildAdapter.notifyDataSetChanged();
				// The group adapter is refreshed too, so its selected-position highlight shows the
				// new choice.
				mJobFilterGroupAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler child2Handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 30:
				mJobFilterChildAdapter2.setChild2Data(mChildNameArray2[groupposition][msg.arg2]);
				mJobFilterChildAdapter2.notifyDataSetChanged();
				mJobFilterGroupAdapter.notifyDataSetChanged();
				// All three adapters are refreshed so every level redraws its selection state.
				mJobFilterChildAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	};
	// 子列表
	private int childpostition;
	private ListView mChildListView = null;
	private ListView mChildListView2 = null;
	/**
	 * Second-level names per group; row i lines up with mGroupNameArray[i] and with the first
	 * index of mChildNameArray2.
	 */
	private String[][] mChildNameArray = new String[][] {
			new String[] { "餐饮", "酒店", "旅游/娱乐", "医疗/保健", "运动/健身", "家政/安保",
					"司机/汽车", "物流", "超市/零售", "教育/培训" },

			new String[] { "建筑", "服装/纺织/皮革", "造纸/印刷/家具家电", "技术工", "农林牧渔" },

			new String[] { "网站", "IT经理", "设计", "IT工程师" },

			new String[] { "销售", "客服", "市场" },

			new String[] { "翻译", "保险/理赔", "金融/证券/房地产" } };
	// 二级子列表
	private String[][][] mChildNameArray2 = new String[][][] {
			new String[][] { new String[] { "厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾" },
					new String[] { "前台", "客房服务员", "楼面经理", "酒店管理" },
					new String[] { "导游", "店长", "导购员", "收银员", "商场经理/主管", "酒吧服务员",
							"清洁工" },
					new String[] { "按摩师", "针灸推拿", "足疗师", "美容/美发", "医生", "护士/护理人员",
							"药剂师" },
					new String[] { "健身教练", "瑜伽教练", "舞蹈老师", "游泳教练" },
					new String[] { "保洁", "保姆", "月嫂", "保安", "钟点工" },
					new String[] { "商务", "客运", "货运", "出租车", "代驾", "驾校教练",
							"汽车维修", "汽车美容", "洗车工", "汽车设计", "4S店管理", "汽车检验", "二车手评估",
							"停车管理员", "加油站工作员" },
					new String[] { "快递员", "仓库管理员", "搬运工", "物流经理" },
					new String[] { "促销导购", "营业员", "收银员", "理货员", "店长" },
					new String[] { "教师", "家教", "培训师", "幼教", "教育实验", "教育机构管理",
							"培训策划", "课程顾问" } },
			new String[][] {
					new String[] { "土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员",
							"道路桥梁", "测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员",
							"装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师" },
					new String[] { "裁剪缝纫工", "纺纱工", "织造工", "针织工", "染整工", "套口工",
							"横机工", "面料辅料开发/采购", "服装/纺织/皮革质量管理", "服装/纺织/皮革销售",
							"服装/纺织/皮革项目管理" },
					new String[] { "制浆技术人员", "造纸工程技术人员", "染整工程技术人员",
							"纸制品制作技术人员", "制版/印前技术人员", "印刷操作技术人员",
							"装订/整饰/印后技术人员", "家具制造技术人员", "家用电器维修" },
					new String[] { "普工", "电工", "木工", "钳工", "焊工", "钣金工", "油漆工", "车工",
							"手机维修", "电梯工", "包装工", "水泥工", "钢筋工" },
					new String[] { "植物保护", "土壤肥料", "饲料业务", "畜牧师", "水产养殖",
							"深林采伐和运输技术" } },
			new String[][] { new String[] { "网页设计", "网站编辑", "网站运营", "网站策划", "网站/电脑美工" },
					new String[] { "技术经理", "项目经理", "产品经理" },
					new String[] { "游戏设计", "视频设计" },
					new String[] { "软件工程师", "硬件工程师", "测试工程师", "系统架构师",
							"网络管理员", "信息安全" } },
			new String[][] {
					new String[] { "电话销售", "汽车销售", "器械销售", "网络销售", "团购销售", "区域销售",
							"客户经理", "医药代表" },
					new String[] { "客服专员", "电话客服", "客服总监", "售后服务", "客户关系", "客户分析" },
					new String[] { "市场专员", "市场经理", "市场策划", "市场拓展", "市场调研" } },
			new String[][] {
					new String[] { "英语", "日语", "俄语", "韩语", "法语", "德语", "西班牙语",
							"其他" },
					new String[] { "保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师",
							"产品开发", "续期管理", "核保理赔" },
					new String[] { "理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人",
							"信用卡业务", "资产评估", "担保典当", "拍卖师", "融资", "风险管理", "操盘手",
							"房产经纪人", "置业顾问", "房产电员", "房产客服", "房地产策划", "房产评估师" } } };
	// 大类列表
	private ListView mGroupListView = null;
	private String[] mGroupNameArray = { "服务业", "生产业", "IT/互联网",
			"销售/客服/市场", "商务" };

	private MyHandler mHandler = new MyHandler(this);

	/**
	 * Holds the activity only through a WeakReference, so a queued message does not keep a
	 * finished activity alive; messages that arrive after it is collected are dropped by the null
	 * check.
	 */
	private static class MyHandler extends Handler {
		WeakReference<PlibraryDetailListActivity> mActivity;

		public MyHandler(PlibraryDetailListActivity activity) {
			mActivity = new WeakReference<PlibraryDetailListActivity>(activity);
		}

		public void handleMessage(android.os.Message msg) {
			if (mActivity.get() != null) {
				switch (msg.what) {
				// Codes 41 and 40 are handled the same way. The message's Bundle must carry a
				// "result" string: "ERROR" shows a long toast, and anything else is passed to
				// DataInject.
				case 41:
					Bundle bundle1 = msg.getData();
					String data1 = bundle1.getString("result");
					if (data1.equals("ERROR")) {
						Toast.makeText(mActivity.get(), "网络请求失败",
								Toast.LENGTH_LONG).show();
					} else {
						mActivity.get().DataInject(data1);
					}
					break;
				case 40:
					Bundle bundle2 = msg.getData();
					String data2 = bundle2.getString("result");
					if (data2.equals("ERROR")) {
						Toast.makeText(mActivity.get(), "网络请求失败",
								Toast.LENGTH_LONG).show();
					} else {
						mActivity.get().DataInject(data2);
					}
					break;
				}
			}
		}
	}

	private JobFilterChildAdapter mJobFilterChildAdapter = null;
	private JobFilterChildAdapter2 mJobFilterChildAdapter2 = null;
	private JobFilterGroupAdapter mJobFilterGroupAdapter = null;
	private PopupWindow mJobFilterPopupWindow = null;
	/**
	 * Starts at 1.
	 */
	private int mLastResumePostedCheckdItem = 1;
	private View mShowPupWindow = null;

	/**
	 * Redraws the person list from mPersonList as it stands; the data string passed in is not read
	 * here.
	 */
	private void DataInject(String data) {

		mPlibraryDetailListAdapter.notifyDataSetChanged();

	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_plibrary_detail_list;
	}

	/**
	 * Builds a 600 by 700 pixel dropdown over a plain string list. It reads mPopupWindowList, so
	 * initPopupWindowList must run first, as onClick does. A new window and adapter are created on
	 * each call.
	 */
	private void initPopupWindow(LinearLayout position, String from) {
		View contentView = LayoutInflater.from(
				getApplicationContext()).inflate(
				R.layout.layout_homepg_findfob_popupwindow, null);
		mOtherPopupWindow = new PopupWindow(
				findViewById(R.id.__find_job__distance_ll), 600, 700);
		mOtherPopupWindow.setContentView(contentView);
		ListView lv = (ListView) contentView
				.findViewById(R.id.__find_job__listview);
		mlistAdapter = new ArrayAdapter<String>(PlibraryDetailListActivity.this,
				R.layout.support_simple_spinner_dropdown_item, mPopupWindowList);
		lv.setAdapter(mlistAdapter);
		// Making the popup focusable lets it take touches and the back key, so the window under it
		// stops receiving them while it is shown.
		mOtherPopupWindow.setFocusable(true);
		mOtherPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("mengdd", "onTouch : ");

				// Returning false lets each touch go on to the popup's normal handling; the
				// listener only logs.
				return false;
			}
		});
		mOtherPopupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.green_button_unpressed));
		// The popup is anchored below the given view, offset by 20 pixels right and 10 down.
		mOtherPopupWindow.showAsDropDown(position, 20, 10);
	}

	private void initPopupWindowList(String list) {
		// Only "投递" is handled; any other key leaves mPopupWindowList as it was, which may be
		// null.
		switch (list) {
		case "投递":
			mPopupWindowList = new String[] { "已投递", "不限" };
			break;
		}
	}

	@Override
	public void onInitial() {
		// The adapter shares this list object, so later changes to mPersonList show after
		// notifyDataSetChanged.
		mPersonList = new ArrayList<Map<String, Object>>();
		mPlibraryDetailListAdapter = new PlibraryDetailListAdapter(this,
				mPersonList);
		mLvpersons.setAdapter(mPlibraryDetailListAdapter);

		mLvpersons.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(PlibraryDetailListActivity.this,
						PlibraryResumeActivity.class);
				// The row's "tel" value is passed to the resume screen under the "TEL" extra.
				intent.putExtra("TEL", mPersonList.get(position).get("tel")
						.toString());
				startActivity(intent);
			}
		});
		mLlPosition.setOnClickListener(this);
		mLlDeliver.setOnClickListener(this);
		// The screen size must be stored before the filter popup is first built, because
		// initJobFilterPopuWindow sizes the window from these fields.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		screen_width = metric.widthPixels; // 屏幕宽度（像素）
		screen_height = metric.heightPixels;
		initView();
	}

	/**
	 * Prepares a 500 ms vertical slide from 700 pixels above the view's origin to the position
	 * tab's screen y. That y is measured once, when this method runs.
	 */
	private void initView() {
		int[] location = new int[2];
		mLlPosition.getLocationOnScreen(location);
		mAnimation = new TranslateAnimation(0f, 0f, -700, location[1]);
		mAnimation.setDuration(500);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The position tab opens the category filter. The deliver tab first fills the option list
		// and then builds the dropdown under itself.
		case R.id.__plibrary_head_tab__position_ll:
			showJobFilterPupupWindow();
			break;
		case R.id.__plibrary_head_tab__deliver_ll:
			initPopupWindowList("投递");
			initPopupWindow(mLlDeliver, "deliver");
			break;
		case R.id.__head_back:
			finish();
			break;
		}

	}

	/**
	 * Index of the last tapped first-level group; child2Handler reads it to choose the row of
	 * mChildNameArray2.
	 */
	private int groupposition;

	// 初始化全部职位popupwindow
	private void showJobFilterPupupWindow() {
		// Builds the view, adapters and listeners only on the first call, because
		// initJobFilterPopuWindow assigns the window this check tests. Later calls only replay the
		// animation and show the window again.
		if (mJobFilterPopupWindow == null) {
			mShowPupWindow = LayoutInflater.from(PlibraryDetailListActivity.this).inflate(
					R.layout.layout_find_job_filter_right_listview, null);
			initJobFilterPopuWindow(mShowPupWindow);
			// 找到一级列表控件
			mGroupListView = (ListView) mShowPupWindow
					.findViewById(R.id.list_group);
			// 找到二级列表展开的一项
			mChildListView = (ListView) mShowPupWindow
					.findViewById(R.id.list_child);
			mChildListView2 = (ListView) mShowPupWindow
					.findViewById(R.id.list_child2);
			// 初始化一级列表适配器
			mJobFilterGroupAdapter = new JobFilterGroupAdapter(
					PlibraryDetailListActivity.this, mGroupNameArray);
			mGroupListView.setAdapter(mJobFilterGroupAdapter);
			// 二级、三级列表先显示第一个分类的内容
			mJobFilterChildAdapter = new JobFilterChildAdapter(
					PlibraryDetailListActivity.this, mChildNameArray[0]);
			mJobFilterChildAdapter2 = new JobFilterChildAdapter2(
					PlibraryDetailListActivity.this, mChildNameArray2[0][0]);
			// Before any tap, the second and third levels show the first group and its first item,
			// matching the [0] and [0][0] indexes above.
			mChildListView.setAdapter(mJobFilterChildAdapter);
			mChildListView2.setAdapter(mJobFilterChildAdapter2);
			// 点击一级分类展开二级, 点击二级分类展开三级
			mGroupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					mJobFilterGroupAdapter.setSelectedPosition(position);
					groupposition = position;
					// The selection is stored in the adapter and field at once, while the list
					// reload goes through the handler as message 20.
					Message msg = new Message();
					msg.what = 20;
					msg.arg1 = position;
					childHandler.sendMessage(msg);
				}
			});
			mChildListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					mJobFilterChildAdapter.setSelectedPosition(position);
					// Both taps are handled by handlers on the main thread.
					childpostition = position;
					Message msg = new Message();
					msg.what = 30;
					msg.arg2 = position;
					child2Handler.sendMessage(msg);
				}
			});

		}
		// The slide replays on every showing, the reused window included.
		mShowPupWindow.startAnimation(mAnimation);
		mJobFilterPopupWindow.showAsDropDown(mLlPosition, -5, 10);
	}

	public void initJobFilterPopuWindow(View v) {
		// Full-screen window over the given content view. update applies the background set just
		// before it. Setting both touchable and focusable lets the lists inside receive taps and
		// keeps focus away from the activity while the window is open.
		mJobFilterPopupWindow = new PopupWindow(v, screen_width, screen_height);

		mJobFilterPopupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.find_training_13));
		mJobFilterPopupWindow.update();

		mJobFilterPopupWindow.setTouchable(true);
		mJobFilterPopupWindow.setFocusable(true);
		v.setFocusableInTouchMode(true);

	}

}
