/*
 * Shows a floating cloud of job-title keywords above a search box and opens FindJobActivity with
 * the typed text. onInitial fills the KeywordsFlow with ten random picks from the static keywords
 * pool, shows them and registers the click listeners. Tapping one of the three tab TextViews sets
 * the tag sent with the search, moves the orange underline, and refills the flow with a fresh
 * random draw. The same onClick also copies a clicked TextView's text into the search box. The
 * category arrays can be turned into title maps by setM3rdposts and shown in a list dialog by
 * initAlertList.
 */
package com.xr.job.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.adapter.SearchAllPost3rdAdapter;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.view.KeywordsFlow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SearchFlyActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Starts as null; each call to setM3rdposts replaces it with one map per title, and
	 * initAlertList hands it to the dialog's adapter.
	 */
	private List<Map<String, Object>> m3rdposts;

	@ViewInject(R.id.__layout_search__et_search)
	private EditText mEtextstring;

	@ViewInject(R.id.search)
	private ImageButton mIbtnSearch;

	@ViewInject(R.id.__homepg_search_allposts__gridview)
	private GridView mGvPost;

	@ViewInject(R.id.tv_bbs)
	private TextView bbs_collect;
	@ViewInject(R.id.tv_merchants)
	private TextView merchant_collect;
	@ViewInject(R.id.tv_news)
	private TextView news_collect;

	private String mpositionName;
	private int mItemsSecondLength;
	private int mPreItemsSecondLength;
	private int mChangeLength;

	private int[] arr_or = new int[20];
	private int mTemp = 0;

	/**
	 * 关键词流
	 */
	@ViewInject(R.id.frameLayout1)
	private KeywordsFlow keywordsFlow;

	/*
	 * 位标
	 */
	@ViewInject(R.id.img_bottom_line)
	private ImageView img_bottom_line;
	@ViewInject(R.id.img_bottom_line2)
	private ImageView img_bottom_line2;
	@ViewInject(R.id.img_bottom_line3)
	private ImageView img_bottom_line3;

	/**
	 * Empty strings pad several of these arrays; they are ordinary elements and count toward each
	 * array's length.
	 */
	private String[] items_all_ = { "服务业", "生产业", "IT/互联网", "销售/客服/市场",
			"商务","" };
	private String[] items_travel_ = { "导游", "店长", "导购员", "收银员", "商场经理/主管",
			"酒吧服务员", "清洁工" };
	private String[] items_IT_ = { "网站", "IT经理", "设计", "IT工程师", "", "" };

	private String[] items_scy_ = { "建筑", "服装/纺织/皮革", "造纸/印刷/家具家电",
			"技术工", "农林牧渔","" };
	private String[] items_cloth_ = { "裁剪缝纫工", "纺纱工", "织造工", "针织工", "染整工",
			"套口工", "横机工", "面料辅料开发/采购", "服装/纺织/皮革质量管理", "服装/纺织/皮革销售",
			"服装/纺织/皮革项目管理" };
	private String[] items_print_ = { "制浆技术人员", "造纸工程技术人员", "染整工程技术人员",
			"纸制品制作技术人员", "制版/印前技术人员", "印刷操作技术人员", "装订/整饰/印后技术人员",
			"家具制造技术人员", "家用电器维修" };
	private String[] items_building_ = { "土木工程", "工程监理", "项目管理", "资料员", "造价员",
			"施工员", "道路桥梁", "测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员",
			"装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师" };
	private String[] items_tech_ = { "普工", "电工", "木工", "钳工", "焊工", "钣金工", "油漆工",
			"车工", "手机维修", "电梯工", "包装工", "水泥工", "钢筋工" };

	private String[] items_IT_engineer_ = { "软件工程师", "硬件工程师", "测试工程师", "系统架构师",
			"网络管理员", "信息安全" };
	private String[] items_IT_manager_ = { "技术经理", "项目经理", "产品经理" };
	private String[] items_design_ = { "游戏设计", "视频设计" };

	private String[] items_sell_ = { "电话销售", "汽车销售", "器械销售", "网络销售", "团购销售",
			"区域销售", "客户经理", "医药代表" };
	private String[] items_service_ = { "客服专员", "电话客服", "客服总监", "售后服务", "客户关系",
			"客户分析" };
	private String[] items_market_ = { "市场专员", "市场经理", "市场策划", "市场拓展", "市场调研" };

	private String[] items_edu_ = { "教师", "家教", "培训师", "幼教", "教育实验", "教育机构管理",
			"培训策划", "课程顾问" };
	private String[] items_finance_ = { "理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人",
			"信用卡业务", "资产评估", "担保典当", "拍卖师", "融资", "风险管理", "操盘手", "房产经纪人",
			"置业顾问", "房产电员", "房产客服", "房地产策划", "房产评估师" };
	private String[] items_insure_ = { "保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师",
			"产品开发", "续期管理", "核保理赔" };
	private String[] items_sw_ = { "翻译", "保险/理赔", "金融/证券/房地产" };

	private String[] items_medical_ = { "按摩师", "针灸推拿", "足疗师", "美容/美发", "医生",
			"护士/护理人员", "药剂师" };

	private String[] items_hotel_ = { "前台", "客房服务员", "楼面经理", "酒店管理" };
	private String[] items_repast_ = { "厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾" };
	private String[] items_fwy_ = { "餐饮", "酒店", "旅游/娱乐", "医疗/保健", "运动/健身",
			"家政/安保", "司机/汽车", "物流", "超市/零售", "教育/培训","","" };

	private String[] items_supermarket_ = { "促销导购", "营业员", "收银员", "理货员", "店长" };

	private String[] items_sport_ = { "健身教练", "瑜伽教练", "舞蹈老师", "游泳教练" };

	private String[] items_xskf_ = { "销售", "客服", "市场" };

	private String[] items_translate_ = { "英语", "日语", "俄语", "韩语", "法语", "德语", "西班牙语",
			"其他" };
	private String[] items_driver_ = { "商务", "客运", "货运", "出租车", "代驾", "驾校教练",
			"汽车维修", "汽车美容", "洗车工", "汽车设计", "4S店管理", "汽车检验", "二车手评估", "停车管理员",
			"加油站工作员" };
	private String[] items_house_ = { "保洁", "保姆", "月嫂", "保安", "钟点工" };
	private String[] items_farm_ = { "植物保护", "土壤肥料", "饲料业务", "畜牧师", "水产养殖",
			"深林采伐和运输技术" };

	private String[] items_logistics_ = { "快递员", "仓库管理员", "搬运工", "物流经理" };

	private String[] items_temp_ = {};
	private String[] items_default_ = {};

	/**
	 * Evaluated once at construction, so it is 6, which counts the trailing empty string;
	 * assigning a new array to items_all_ later would not update it.
	 */
	private int mItemsAllLength = items_all_.length;

	/**
	 * -1 at start and after the first tab, 1 after the second, 0 after the third. Because it is an
	 * Integer object, putExtra resolves to the Serializable overload, not the int one.
	 */
	private Integer tag=-1;

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_search;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("岗位搜索");
		actionBar.getonGoBtn().setText("搜索");
		// The l suffix makes the literal a long.
		keywordsFlow.setDuration(800l);
		// Ten random keywords are fed first, then go2Show displays them; the tabs repeat this pair
		// after rubKeywords clears the old words.
		feedKeywordsFlow(keywordsFlow, keywords);
	    keywordsFlow.go2Show(1);
		initListener();
	}

	@Override
	protected void onGo() {
		super.onGo();
		// Only a zero-length text is rejected; text made only of spaces passes through to the
		// search.
		if (mEtextstring.getText().toString().length() == 0) {
			showToast("搜索内容不能为空");
		} else {
			Intent intentHome = new Intent(this, FindJobActivity.class);
			// With CLEAR_TOP, an existing FindJobActivity in the task gets this intent and any
			// activities above it are finished, instead of a new copy being stacked.
			intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentHome.putExtra("Search", mEtextstring.getText().toString());
			intentHome.putExtra("tag", tag);
			intentHome.putExtra("isSearch", true);
			startActivity(intentHome);
		}
	}

	@Override
	protected void initListener() {
		super.initListener();
		keywordsFlow.setOnItemClickListener(this);
		bbs_collect.setOnClickListener(this);
		merchant_collect.setOnClickListener(this);
		news_collect.setOnClickListener(this);
	}

	/**
	 * 添加关键词
	 */
	private static void feedKeywordsFlow(KeywordsFlow keywordsFlow, String[] arr) {
		// Ten independent draws with replacement, so the same keyword can be fed more than once.
		// An empty array would make nextInt(0) throw IllegalArgumentException. For example, with
		// the 65-entry keywords pool each draw is an index from 0 to 64.
		Random random = new Random();
		for (int i = 0; i < 10; i++) {
			int ran = random.nextInt(arr.length);
			String tmp = arr[ran];
			keywordsFlow.feedKeyword(tmp);
		}
	}

	/**
	 * The only pool fed to the flow by this class: 65 titles drawn from several of the category
	 * arrays above. The array reference is final, but its elements can still be reassigned.
	 */
	public static final String[] keywords = new String[] { "保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师",
			"产品开发", "导游","店长","导购员","收银员","商场经理/主管","酒吧服务员","清洁工",
			"电话销售", "汽车销售", "器械销售", "网络销售", "团购销售","区域销售", "客户经理", "医药代表",
			"理财顾问", "证券分析", "柜员","证券经理", "证券经纪人", "信用卡业务", "资产评估", "担保典当", 
			"拍卖师", "融资", "风险管理", "操盘手", "房产经纪人","置业顾问", "房产电员", "房产客服", "房地产策划", "房产评估师", 
			"厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾",
			"商务", "客运", "货运", "出租车","代驾", "驾校教练", "汽车维修", "汽车美容", 
			"洗车工", "汽车设计", "4S店管理","汽车检验", "二车手评估", "停车管理员", "加油站工作员",
			"保洁","保姆","月嫂","保安","钟点工"};

	/**
	 * 弹出对话框
	 */
	private void initAlertList() {
		// The list layout is inflated with a null root, so it gets no parent's layout params; the
		// dialog becomes its container through setView.
		LayoutInflater factory = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(
				R.layout.layout_homepg_search_allposts_list, null);

		// Uses whatever list setM3rdposts last built, so that call has to come first for the
		// dialog to have rows.
		SearchAllPost3rdAdapter adapter = new SearchAllPost3rdAdapter(this, m3rdposts);

		ListView listView = (ListView) view
				.findViewById(R.id.__homepage_search_allposts__list);
		listView.setAdapter(adapter);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		dialog.show();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	}

	/**
	 * 预置3级View数据
	 */
	private void setM3rdposts(String[] args) {
		// A fresh list is built on every call rather than appended to. For example, items_xskf_
		// gives three maps: {title=销售}, {title=客服}, {title=市场}.
		m3rdposts = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < args.length; i++) {
			Map<String, Object> m3rdpost = new HashMap<String, Object>();
			m3rdpost.put("title", args[i]);
			m3rdposts.add(m3rdpost);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each tab case clears and refills the flow and paints only its own underline orange. The
		// second tab passes 2 to go2Show, while the other two pass 1.
		switch (v.getId()) {	
		case R.id.tv_bbs:
			img_bottom_line.setBackgroundResource(R.color.orange);
			img_bottom_line2.setBackgroundResource(R.color.linelightgray);
			img_bottom_line3.setBackgroundResource(R.color.linelightgray);
			
			keywordsFlow.rubKeywords();
			tag = -1;
			feedKeywordsFlow(keywordsFlow, keywords);
			keywordsFlow.go2Show(1);
			break;
		case R.id.tv_merchants:
			tag = 1;
			keywordsFlow.rubKeywords();
			feedKeywordsFlow(keywordsFlow, keywords);
			keywordsFlow.go2Show(2);
			img_bottom_line.setBackgroundResource(R.color.linelightgray);
			img_bottom_line2.setBackgroundResource(R.color.orange);
			img_bottom_line3.setBackgroundResource(R.color.linelightgray);
			
			
			break;
		case R.id.tv_news:
			tag = 0;
			keywordsFlow.rubKeywords();
			feedKeywordsFlow(keywordsFlow, keywords);
			keywordsFlow.go2Show(1);
			img_bottom_line.setBackgroundResource(R.color.linelightgray);
			img_bottom_line2.setBackgroundResource(R.color.linelightgray);
			img_bottom_line3.setBackgroundResource(R.color.orange);
			break;
		}
		// 显示选中的关键词到搜索框
		if (v instanceof TextView) {
			String keyword = ((TextView) v).getText().toString();
			// These four labels only change the hint and leave any typed text in place; any other
			// text replaces the box's contents.
			if (keyword.equals("按公司名") || keyword.equals("按职位名")
					|| keyword.equals("搜索") || keyword.equals("全文")) {
				mEtextstring.setHint(keyword);
			} else {
				mEtextstring.setText(keyword);
			}
		}
	}

	private static class ViewHolder {
		TextView mTvPostsImageView;
		TextView mTvPostsTextView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
