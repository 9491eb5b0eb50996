/*
 * Shows a job list loaded from the server and lets the user narrow it with four filter buttons.
 * Distance, salary and welfare each open a small drop-down list, and position opens a three-level
 * category picker. Every filter change calls MyFindjobList, which builds a new list adapter from
 * the stored choice indexes, the search text from the launching intent and the chosen category id.
 * The category arrays start with built-in names and are overwritten in place when the job-type
 * query answered in onResponse succeeds. Picker clicks go through two Handlers that swap the data
 * of the second and third lists, and the clicked group and child positions are kept in fields
 * between clicks.
 */
package com.xr.job.activity;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.xr.job.R;
import com.xr.job.adapter.FindJobAdapter;
import com.xr.job.adapter.JobFilterChildAdapter;
import com.xr.job.adapter.JobFilterChildAdapter2;
import com.xr.job.adapter.JobFilterGroupAdapter;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.model.QueryJobsVO;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.adapter.BeanAdapter;
import net.duohuo.dhroid.adapter.INetAdapter;
import net.duohuo.dhroid.adapter.NetJSONAdapter;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查找工作界面
 */
public class FindJobActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound to the job list view through ViewInject; it gets a new NetJSONAdapter each time
     * MyFindjobList runs.
     */
    @ViewInject(R.id.__homepg_findjob__listview)
    private ListView mLvList;

    private int mLoadPage;

    private List<Map<String, Object>> mJobList;

    private FindJobAdapter mFindJobAdapter;

    /**
     * Text sent as the job or company name. It starts empty, getIntentData replaces it with the
     * intent's Search extra when isSearch is true, and it is reset to empty when a third-level
     * category is picked.
     */
    private String mSearchText = "";

    private String[] mfilterArry;

    /**
     * -1 means the screen was not opened as a search. MyFindjobList sends the search text as the
     * job name when this is -1 or 0 and as the company name when it is 1; any other value sends
     * neither.
     */
    Integer tag = -1;// 搜索界面传来的tag
    /**
     * Chosen positions in the three drop-downs, where -1 means nothing is picked yet; each is
     * written only by the item-click listener in initPopupWindow.
     */
    int choose_array1ID = -1;
    int choose_array2ID = -1;
    int choose_array3ID = -1;
    /**
     * Fixed labels for the distance, salary and welfare drop-downs. Only the picked position
     * leaves the activity, so reordering any of these arrays changes which filter the server
     * receives.
     */
    String[] choose_array1 = new String[]{"1km以内", "1km-5km", "5km-7km", "7km以上"};
    String[] choose_array2 = new String[]{"1500及以上", "2000及以上", "3000及以上",
            "4000及以上", "5000及以上", "6000及以上", "7000及以上", "8000及以上", "9000及以上", "10000及以上"};
    String[] choose_array3 = new String[]{"包吃住", "五险一金", "交通便利", "有地铁站",
            "有饭补贴"};
    private String[] mPopupWindowList;
    private ArrayAdapter<String> mlistAdapter;
    /**
     * Recreated each time a drop-down opens, so the field always holds the latest window, which is
     * the one its click listener dismisses.
     */
    private PopupWindow mOtherPopupWindow;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {// 处理ChildListView的显示
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    // arg1 must be a valid group index; with five groups that means positions 0 to
                    // 4. The adapters exist here because only the picker's own listeners send
                    // these messages, and they are set after the picker is built.
                    mJobFilterChildAdapter.setChildData(mChildNameArray[msg.arg1]);// 二级第一个的显示数组
                    mJobFilterChildAdapter2.setChild2Data(mChildNameArray2[msg.arg1][0]);// 三级第一个的显示数组
                    mJobFilterChildAdapter.notifyDataSetChanged();
                    mJobFilterChildAdapter2.notifyDataSetChanged();
                    mJobFilterGroupAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler2 = new Handler() {// 处理ChildListView2的显示
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 30:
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
     * 初始化数据
     */
    private void DataInject() {
        for (int i = 0; i < 10; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", "康师傅招聘男女员工");
            map.put("price", "2000-3000元");
            map.put("time", "2015-08-29");
            map.put("address", "地址：绍兴路10086号");
            map.put("distance", "8.8KM");
            mJobList.add(map);
        }
    }

    /**
     * 修改title内容
     */
    private void changeTitle() {
        String txt = "找工作";
        for (int i = 0; i < 4; i++) {
            if (!mfilterArry[i].contentEquals("")) {
                txt = txt + "-" + mfilterArry[i];
            }
        }
        mTvTitle.setText(txt);
    }

    /**
     * 初始化筛选菜单
     *
     * @param view
     * @param array
     * @param code
     */
    private void initPopupWindow(LinearLayout view, String[] array,
                                 final int code) {
        // Builds a fresh window on every call, listing array and anchored below view. code (1
        // distance, 2 salary, 3 welfare) tells the click listener which choice index to store, and
        // it must match the values onClick passes.
        View v2 = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_homepg_findfob_popupwindow, null);

        // The window is 600 by 700 pixels; the layout given here is replaced as content by
        // setContentView on the next line.
        mOtherPopupWindow = new PopupWindow(findViewById(R.id.__find_job__distance_ll), 600, 700);
        mOtherPopupWindow.setContentView(v2);
        ListView listview = (ListView) v2.findViewById(R.id.__find_job__listview);

        mlistAdapter = new ArrayAdapter<String>(this, R.layout.layout_title_textview, array);
        listview.setAdapter(mlistAdapter);
        mOtherPopupWindow.setFocusable(true);
        mOtherPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.white));
        // Shown one pixel below the filter button that was clicked.
        mOtherPopupWindow.showAsDropDown(view, 0, 1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // A code other than 1, 2 or 3 leaves all three indexes unchanged, but the list is
                // still reloaded.
                if (code == 1) {
                    choose_array1ID = position;
                } else if (code == 2) {
                    choose_array2ID = position;
                } else if (code == 3) {
                    choose_array3ID = position;
                }
                // Rebuilds the request from all current choices, so picks already made in the
                // other filters and the chosen category stay in force.
                MyFindjobList();
                mOtherPopupWindow.dismiss();
            }
        });

    }

    /**
     * Prepares the slide-in for the category picker. It moves vertically from 700 pixels above to
     * the screen y of the position button, as read when this runs, over half a second.
     * showJobFilterPupupWindow replays it on every open.
     */
    private void initView() {
        int location[] = new int[2];
        mLlPosition.getLocationOnScreen(location);// 可理解位置XY坐标
        mAnimation = new TranslateAnimation(0.0f, 0.0f, -700f, location[1]);// 从哪儿开始动，动到哪（抽屉的效果）
        mAnimation.setDuration(500);// 设置动画时长（毫秒）
    }

    private ListView mGroupListView = null;// 第一个列表
    private ListView mChildListView = null;// 第二个列表
    private ListView mChildListView2 = null;// 第三个列表

    /**
     * Group names and ids for the picker. Both start with the same built-in text, and onResponse
     * writes slot i of both together, so index i names the same group in each.
     */
    private String[] mGroupNameArray = {"服务业", "生产业", "IT/互联网",
            "销售/客服/市场", "商务"};

    private String[] mGroupNameArrayID = {"服务业", "生产业", "IT/互联网",
            "销售/客服/市场", "商务"};

    /**
     * Second-level names for each group. The row for each group must have the same length as in
     * mChildNameArrayID and mChildNameArray2, because the same two indexes address all three
     * arrays.
     */
    private String[][] mChildNameArray = {
            {"餐饮", "酒店", "旅游/娱乐", "医疗/保健", "运动/健身", "家政/安保", "司机/汽车", "物流",
                    "超市/零售", "教育/培训"},
            {"建筑", "服装/纺织/皮革", "造纸/印刷/家具家电", "技术工", "农林牧渔"},
            {"网站", "IT经理", "设计", "IT工程师"}, {"销售", "客服", "市场"},
            {"翻译", "保险/理赔", "金融/证券/房地产"}};// 各二级分类名称

    private String[][] mChildNameArrayID = {
            {"餐饮", "酒店", "旅游/娱乐", "医疗/保健", "运动/健身", "家政/安保", "司机/汽车", "物流",
                    "超市/零售", "教育/培训"},
            {"建筑", "服装/纺织/皮革", "造纸/印刷/家具家电", "技术工", "农林牧渔"},
            {"网站", "IT经理", "设计", "IT工程师"}, {"销售", "客服", "市场"},
            {"翻译", "保险/理赔", "金融/证券/房地产"}};// 各二级分类ID
    private String[][][] mChildNameArray2 = {
            new String[][]{{"厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾"},
                    {"前台", "客房服务员", "楼面经理", "酒店管理"}, {"导游", "店长", "导购员", "收银员",
                    "商场经理/主管", "酒吧服务员", "清洁工"}, {"按摩师", "针灸推拿", "足疗师", "美容/美发", "医生",
                    "护士/护理人员", "药剂师"}, {"健身教练", "瑜伽教练", "舞蹈老师", "游泳教练"},
                    {"保洁", "保姆", "月嫂", "保安", "钟点工"}, {"商务", "客运", "货运", "出租车", "代驾",
                    "驾校教练", "汽车维修", "汽车美容", "洗车工", "汽车设计", "4S店管理", "汽车检验",
                    "二车手评估", "停车管理员", "加油站工作员"}, {"快递员", "仓库管理员", "搬运工", "物流经理"},
                    {"促销导购", "营业员", "收银员", "理货员", "店长"},
                    {"教师", "家教", "培训师", "幼教", "教育实验", "教育机构管理", "培训策划", "课程顾问"}},
            new String[][]{
                    {"土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员",
                            "道路桥梁", "测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员",
                            "装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师"},
                    {"裁剪缝纫工", "纺纱工", "织造工", "针织工", "染整工", "套口工", "横机工",
                            "面料辅料开发/采购", "服装/纺织/皮革质量管理",
                            "服装/纺织/皮革销售", "服装/纺织/皮革项目管理"},
                    {"制浆技术人员", "造纸工程技术人员", "染整工程技术人员",
                            "纸制品制作技术人员", "制版/印前技术人员", "印刷操作技术人员",
                            "装订/整饰/印后技术人员", "家具制造技术人员",
                            "家用电器维修"},
                    {"普工", "电工", "木工", "钳工", "焊工", "钣金工", "油漆工", "车工",
                            "手机维修", "电梯工", "包装工", "水泥工", "钢筋工"},
                    {"植物保护", "土壤肥料", "饲料业务", "畜牧师", "水产养殖",
                            "深林采伐和运输技术"}},
            new String[][]{
                    {"网页设计", "网站编辑", "网站运营", "网站策划", "网站/电脑美工"},
                    {"技术经理", "项目经理", "产品经理"},
                    {"游戏设计", "视频设计"},
                    {"软件工程师", "硬件工程师", "测试工程师", "系统架构师", "网络管理员", "信息安全"}
            },
            new String[][]{{"电话销售", "汽车销售", "器械销售", "网络销售", "团购销售", "区域销售",
                    "客户经理", "医药代表"},
                    {"客服专员", "电话客服", "客服总监", "售后服务", "客户关系", "客户分析"},
                    {"市场专员", "市场经理", "市场策划", "市场拓展", "市场调研"}},
            new String[][]{
                    {"英语", "日语", "俄语", "韩语", "法语", "德语", "西班牙语", "其他"},
                    {"保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师", "产品开发", "续期管理",
                            "核保理赔"},
                    {"理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人", "信用卡业务", "资产评估",
                            "担保典当", "拍卖师", "融资", "风险管理", "操盘手", "房产经纪人",
                            "置业顾问", "房产电员", "房产客服", "房地产策划", "房产评估师"}
            }};// 各三级分类名称

    /**
     * Third-level ids. The entry picked in MyItemClick3 is sent as request.typeId. Until
     * onResponse succeeds, these slots hold the built-in names, so a name goes out as the id.
     */
    private String[][][] mChildNameArray2ID = {
            new String[][]{{"厨师", "服务员", "大堂经理", "学徒", "餐饮管理", "迎宾"},
                    {"前台", "客房服务员", "楼面经理", "酒店管理"}, {"导游", "店长", "导购员", "收银员",
                    "商场经理/主管", "酒吧服务员", "清洁工"}, {"按摩师", "针灸推拿", "足疗师", "美容/美发", "医生",
                    "护士/护理人员", "药剂师"}, {"健身教练", "瑜伽教练", "舞蹈老师", "游泳教练"},
                    {"保洁", "保姆", "月嫂", "保安", "钟点工"}, {"商务", "客运", "货运", "出租车", "代驾",
                    "驾校教练", "汽车维修", "汽车美容", "洗车工", "汽车设计", "4S店管理", "汽车检验",
                    "二车手评估", "停车管理员", "加油站工作员"}, {"快递员", "仓库管理员", "搬运工", "物流经理"},
                    {"促销导购", "营业员", "收银员", "理货员", "店长"},
                    {"教师", "家教", "培训师", "幼教", "教育实验", "教育机构管理", "培训策划", "课程顾问"}},
            new String[][]{
                    {"土木工程", "工程监理", "项目管理", "资料员", "造价员", "施工员",
                            "道路桥梁", "测绘员", "结构工程师/技术员", "建筑/园林设计", "安全员",
                            "装饰/安装工程师/技术员", "给排水暖通", "水电/管道工程师"},
                    {"裁剪缝纫工", "纺纱工", "织造工", "针织工", "染整工", "套口工", "横机工",
                            "面料辅料开发/采购", "服装/纺织/皮革质量管理",
                            "服装/纺织/皮革销售", "服装/纺织/皮革项目管理"},
                    {"制浆技术人员", "造纸工程技术人员", "染整工程技术人员",
                            "纸制品制作技术人员", "制版/印前技术人员", "印刷操作技术人员",
                            "装订/整饰/印后技术人员", "家具制造技术人员",
                            "家用电器维修"},
                    {"普工", "电工", "木工", "钳工", "焊工", "钣金工", "油漆工", "车工",
                            "手机维修", "电梯工", "包装工", "水泥工", "钢筋工"},
                    {"植物保护", "土壤肥料", "饲料业务", "畜牧师", "水产养殖",
                            "深林采伐和运输技术"}},
            new String[][]{
                    {"网页设计", "网站编辑", "网站运营", "网站策划", "网站/电脑美工"},
                    {"技术经理", "项目经理", "产品经理"},
                    {"游戏设计", "视频设计"},
                    {"软件工程师", "硬件工程师", "测试工程师", "系统架构师", "网络管理员", "信息安全"}
            },
            new String[][]{{"电话销售", "汽车销售", "器械销售", "网络销售", "团购销售", "区域销售",
                    "客户经理", "医药代表"},
                    {"客服专员", "电话客服", "客服总监", "售后服务", "客户关系", "客户分析"},
                    {"市场专员", "市场经理", "市场策划", "市场拓展", "市场调研"}},
            new String[][]{
                    {"英语", "日语", "俄语", "韩语", "法语", "德语", "西班牙语", "其他"},
                    {"保险顾问", "储备经理", "保险内勤", "项目经理", "保险精算师", "产品开发", "续期管理",
                            "核保理赔"},
                    {"理财顾问", "证券分析", "柜员", "证券经理", "证券经纪人", "信用卡业务", "资产评估",
                            "担保典当", "拍卖师", "融资", "风险管理", "操盘手", "房产经纪人",
                            "置业顾问", "房产电员", "房产客服", "房地产策划", "房产评估师"}
            }};// 各三级分类ID

    /**
     * These stay null until the picker is first opened; handler and handler2 use them, but only
     * the picker's listeners send them messages.
     */
    private JobFilterChildAdapter mJobFilterChildAdapter = null;
    private JobFilterChildAdapter2 mJobFilterChildAdapter2 = null;
    private JobFilterGroupAdapter mJobFilterGroupAdapter = null;
    private PopupWindow mPopupWindow = null;
    /**
     * Starts as the injected view and is replaced by the inflated picker layout the first time the
     * picker opens.
     */
    @ViewInject(R.id.__homepg_findjob__listrefresh)
    private View mShowPupWindow = null;// 总布局
    private TranslateAnimation mAnimation;

    /**
     * Static, so every instance shares the last measured display size. onInitial fills these
     * before any click can open the picker, and they size the picker window to the whole display.
     */
    public static int screen_width = 0;
    public static int screen_height = 0;

    /**
     * 职位筛选弹窗的初始化
     *
     * @param view
     */
    public void initJobFilterPopuWindow(View view) {
        // Width and height come from the static fields, so the picker covers the full display
        // measured in onInitial.
        mPopupWindow = new PopupWindow(view, FindJobActivity.screen_width, FindJobActivity.screen_height);
        mPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(
                R.drawable.widget_jobfilter_mypop_bg));
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_homepg_findjob;
    }

    @ViewInject(R.id.__homepg_findjob__back)
    private ImageButton mIBtnBack;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.__homepg_findjob__back:
                finish();
                break;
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
            default:
                break;
        }
    }

    @ViewInject(R.id.__find_job__distance_ll)// 距离
    private LinearLayout mLlDistance;

    @ViewInject(R.id.__find_job__position_ll)// 位置
    private LinearLayout mLlPosition;

    @ViewInject(R.id.__find_job__wage_ll)// 薪资
    private LinearLayout mLlWage;

    @ViewInject(R.id.__find_job__welfare_ll)// 其他
    private LinearLayout mLlWelfare;

    @ViewInject(R.id.__homepg_findjob__title)
    private TextView mTvTitle;

    private int maxAount = 20;

    /**
     * Id of the chosen third-level category. It stays empty until one is picked, and while it is
     * empty request.typeId is left out of the request.
     */
    private String sID = "";

    @Override
    public void onInitial() {
        super.onInitial();
        QueryJobs();
        mLoadPage = 1;
        mfilterArry = new String[]{"", "", "", ""};
        mJobList = new ArrayList<>();
        actionBar.getonTitleTxt().setText("找工作");
        getIntentData();

        MyFindjobList();
        DataInject();

        mLlDistance.setOnClickListener(this);

        mLlPosition.setOnClickListener(this);

        mLlWage.setOnClickListener(this);

        mLlWelfare.setOnClickListener(this);
        // The display size is stored here, before any click can build the full-screen picker.
        DisplayMetrics mm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mm);
        FindJobActivity.screen_width = mm.widthPixels;
        FindJobActivity.screen_height = mm.heightPixels;
        initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    NetJSONAdapter netadapter;

    /**
     * Builds a brand-new adapter on every call, so the request is put together again from the
     * current filter fields and nothing from an earlier request carries over. The common
     * GeneralParam entries go in first, then location, the choice indexes, the category id and the
     * search text.
     */
    public void MyFindjobList() {
        Map<String, Object> params = new HashMap<String, Object>();
        GeneralParam param = new GeneralParam();
        // Later puts with the same key overwrite these entries, because HashMap keeps one value
        // per key.
        params.putAll(JsonBinder.toMap(param));
        // The phone's last location, which the server measures distances from.
        params.put("longitude", SPUtil.getUserInfo(mContext, "lastx"));
        params.put("latitude", SPUtil.getUserInfo(mContext, "lasty"));
        // Picked distance and welfare entries go out as their list positions.
        if (choose_array1ID >= 0) {
            params.put("request.distanceId", choose_array1ID);
        }
        if (choose_array3ID >= 0) {
            params.put("request.welfareId", choose_array3ID);
        }
        if (choose_array2ID > 0) {
            params.put("request.salaryId", choose_array2ID);
        }
        if (sID.length() > 0) {
            params.put("request.typeId", sID);
        }

        if (tag == 0 || tag == -1) {
            params.put("request.jobName", mSearchText);
        } else if (tag == 1) {
            params.put("request.companyName", mSearchText);
        }
        netadapter = new NetJSONAdapter(
                "http://xiaoranjob.com:7799/xrjob-web/job/queryJobList.htm",
                mContext, R.layout.layout_homepg_findjob_listitem);
        netadapter.addparams(params);
        // Rows are taken from the array at path jobs.list in the response.
        netadapter.setDataBulider(new NetJSONAdapter.DataBulider() {

            @Override
            public JSONArray onDate(Response response) {
                return response.jSONArrayFrom("jobs.list");
            }
        });
        // Each JSON key is bound to a view in the row layout; jobSalaryId is shown as the server
        // returns it.
        netadapter.addField("jobName", R.id.__find_job_item__name);// 职位名称
        netadapter.addField("jobSalaryId", R.id.__find_job_item__price);
        netadapter.addField("createTime", R.id.__find_job_item__time);
        netadapter.addField("distance", R.id.__find_job_item__distance);
        netadapter.addField("jobAddress", R.id.__find_job_item__address);
        // Clicking a row opens SearchWorkDetailActivity with that row's fields copied as string
        // extras. Some extra keys differ from the JSON keys: companyName goes out as CompanyName,
        // and the contact fields as ContractPerson and ContractMobile.
        netadapter.setOnInViewClickListener(R.id.item_index_linear,
                new BeanAdapter.InViewClickListener() {

                    @Override
                    public void OnClickListener(View parentV, View v,
                                                Integer position, Object values) {
                        JSONObject joson = (JSONObject) values;
                        Intent intent = new Intent(mContext,
                                SearchWorkDetailActivity.class);
                        intent.putExtra("CompanyName", JSONUtil.getString(joson,
                                "companyName"));
                        intent.putExtra("ContractPerson", JSONUtil.getString(
                                joson, "companyContractPerson"));
                        intent.putExtra("ContractMobile", JSONUtil.getString(
                                joson, "companyContractMobile"));
                        intent.putExtra("companyAddress", JSONUtil.getString(
                                joson, "companyAddress"));
                        intent.putExtra("jobSalaryId", JSONUtil.getString(joson,
                                "jobSalaryId"));
                        intent.putExtra("jobType", JSONUtil.getString(joson,
                                "jobType"));
                        intent.putExtra("isCollect", JSONUtil.getString(joson, "isCollect"));
                        intent.putExtra("jobDegree", JSONUtil.getString(joson,
                                "jobDegree"));
                        intent.putExtra("jobDescribe", JSONUtil.getString(joson,
                                "jobDescribe"));
                        intent.putExtra("jobRequire", JSONUtil.getString(joson,
                                "jobRequire"));
                        intent.putExtra("jobName", JSONUtil.getString(joson,
                                "jobName"));
                        intent.putExtra("jobId", JSONUtil.getString(joson, "jobId"));
                        intent.putExtra("companyId", JSONUtil.getString(joson, "companyId"));
                        intent.putExtra("distance", JSONUtil.getString(joson, "distance"));
                        mContext.startActivity(intent);
                    }
                });
        netadapter.setOnLoadSuccess(new INetAdapter.LoadSuccessCallBack() {

            @Override
            public void callBack(Response response) {
                if (!response.isSuccess()) {
                }
            }
        });
        // No progress indicator is shown on the first load. refresh starts the request, and the
        // adapter is then attached to the list view.
        netadapter.showProgressOnFrist(false);
        netadapter.refresh();
        mLvList.setAdapter(netadapter);
    }

    /**
     * 接受Intent跳转数据
     */
    public void getIntentData() {
        // Only an intent with isSearch true changes anything. Otherwise mSearchText stays empty
        // and tag stays -1, so the first request sends an empty job name.
        Intent mIntent = getIntent();
        // 设置一个默认值
        boolean isSearch = mIntent.getBooleanExtra("isSearch", false);
        if (isSearch) {
            mSearchText = mIntent.getStringExtra("Search");
            // A search intent without a tag extra gets 0, which searches by job name.
            tag = mIntent.getIntExtra("tag", 0);
        }
    }

    /**
     * Starts the job-type query; onResponse handles its reply under QUERY_JOBS_POST_IDENTIFIER and
     * fills the picker arrays from it.
     */
    private void QueryJobs() {
        GeneralParam param = new GeneralParam();
        RequestCommand requestCommand = new RequestCommand();
        requestCommand.requestQueryJobs(new RequestHandler(this), mContext,
                param);
    }

    @Override
    public void onResponse(Object msgT, Message msg, boolean isSuccess) {
        super.onResponse(msgT, msg, isSuccess);
        if (msg.what == Constants.QUERY_JOBS_POST_IDENTIFIER) {
            if (isSuccess) {
                QueryJobsVO queryJobsVO = (QueryJobsVO) msgT;
                // The reply is written by index into the fixed-size arrays declared above, so
                // server entries past the matching built-in array are left out. The built-in
                // names stay on screen until the reply arrives, and slots past the server's count
                // keep their built-in text.
                int groupCount = Math.min(queryJobsVO.getList().size(), mGroupNameArray.length);// 一级分类总数
                for (int i = 0; i < groupCount; i++) {
                    mGroupNameArray[i] = queryJobsVO.getList().get(i)
                            .getTypeName();// 各个一级分类的名称
                    mGroupNameArrayID[i] = queryJobsVO.getList().get(i)
                            .getTypeId();// 各个一级分类的ID
                    int childCount = queryJobsVO.getList().get(i)
                            .getSecondList().size();// 每个一级分类底下的二级分类个数
                    childCount = Math.min(childCount, mChildNameArray[i].length);
                    for (int j = 0; j < childCount; j++) {
                        mChildNameArrayID[i][j] = queryJobsVO
                                .getList().get(i).getSecondList().get(j)
                                .getTypeId();// 各二级分类ID
                        mChildNameArray[i][j] = queryJobsVO.getList()
                                .get(i).getSecondList().get(j).getTypeName();// 各二级分类名称
                        int child2Count = queryJobsVO.getList().get(i)
                                .getSecondList().get(j).getThirdList().size();// 各二级分类下的三级分类个数
                        child2Count = Math.min(child2Count, mChildNameArray2[i][j].length);
                        for (int k = 0; k < child2Count; k++) {
                            mChildNameArray2[i][j][k] = queryJobsVO.getList()
                                    .get(i).getSecondList().get(j).getThirdList().get(k)
                                    .getTypeName();// 各三级分类名称
                            mChildNameArray2ID[i][j][k] = queryJobsVO
                                    .getList().get(i).getSecondList().get(j)
                                    .getThirdList().get(k).getTypeId();// 各三级分类ID
                        }

                    }
                }
            }
        }
    }

    /**
     * Reports the screen to MobclickAgent when it comes to the front; onPause below makes the
     * matching call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Last clicked group and second-level positions. Both start at 0, which matches the lists a
     * newly built picker shows; handler2 and MyItemClick3 read them.
     */
    private int groupposition;
    private int childpostition;

    /**
     * The picker is built only on the first call and reused afterwards, so it reopens showing the
     * lists as they were last left. The group adapter marks position 0 to match the first group's
     * lists, which are shown at first.
     */
    private void showJobFilterPupupWindow() {// 展示职位筛选的PopupWindow
        if (null == mPopupWindow) {
            mShowPupWindow = LayoutInflater.from(this).inflate(
                    R.layout.widget_jobfilter, null);// 总布局
            initJobFilterPopuWindow(mShowPupWindow);
            mGroupListView = (ListView) mShowPupWindow
                    .findViewById(R.id.__widget__jobfilter_groupLv);// 一级分类ListView

            mChildListView = (ListView) mShowPupWindow
                    .findViewById(R.id.__fwidget__jobfilter_childLv1);// 二级分类ListView
            mChildListView2 = (ListView) mShowPupWindow
                    .findViewById(R.id.__widget__jobfilter_childLv2);// 三级分类ListView
            mJobFilterGroupAdapter = new JobFilterGroupAdapter(FindJobActivity.this,
                    mGroupNameArray);// 一级分类名称数组
            mGroupListView.setAdapter(mJobFilterGroupAdapter);
            mJobFilterGroupAdapter.setSelectedPosition(0);// 记录当前状态

            mJobFilterChildAdapter = new JobFilterChildAdapter(mContext, mChildNameArray[0]);
            mJobFilterChildAdapter2 = new JobFilterChildAdapter2(mContext, mChildNameArray2[0][0]);
            mChildListView.setAdapter(mJobFilterChildAdapter);
            mChildListView2.setAdapter(mJobFilterChildAdapter2);
        }
        // Listeners are set again on every open, replacing the previous instances.
        mGroupListView.setOnItemClickListener(new MyItemClick());
        mChildListView.setOnItemClickListener(new MyItemClick2());
        mChildListView2.setOnItemClickListener(new MyItemClick3());
        // Setting and then starting the animation replays the slide each time the picker is shown.
        mShowPupWindow.setAnimation(mAnimation);
        mShowPupWindow.startAnimation(mAnimation);
        // Dropped below the position button, shifted 5 pixels left and 2 pixels down.
        mPopupWindow.showAsDropDown(mLlPosition, -5, 2);
    }

    /**
     * Marks the group, stores it for handler2 and MyItemClick3, and hands the list swap to handler
     * with what 20.
     */
    class MyItemClick implements AdapterView.OnItemClickListener {// 点击一级分类显示二级分类

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mJobFilterGroupAdapter.setSelectedPosition(position);
            groupposition = position;
            // 三级列表随之显示第一个二级分类的内容
            childpostition = 0;
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }

    /**
     * Marks the child and posts what 30 with the child position in arg2. handler2 takes the group
     * from groupposition, so the child is looked up within the group clicked last.
     */
    class MyItemClick2 implements AdapterView.OnItemClickListener {// 点击二级分类显示三级分类

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mJobFilterChildAdapter.setSelectedPosition(position);
            childpostition = position;
            Message msg = new Message();
            msg.what = 30;
            msg.arg2 = position;
            handler2.sendMessage(msg);
        }
    }

    /**
     * position indexes the third list that handler or handler2 filled last, which is the one at
     * groupposition and childpostition, so the id lookup gets the entry the user saw.
     */
    class MyItemClick3 implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mPopupWindow.dismiss();
            // The chosen job type's id filters the list in place of any search text; the toast
            // shows the three chosen names joined by "-", for example "服务业-餐饮-厨师".
            sID = mChildNameArray2ID[groupposition][childpostition][position];
            mSearchText = "";
            // The search text is cleared before the reload, so the request filters by category:
            // with tag -1 or 0 an empty job name is sent, and with tag 1 an empty company name.
            MyFindjobList();
            Toast.makeText(FindJobActivity.this, mGroupNameArray[groupposition] + "-"
                    + mChildNameArray[groupposition][childpostition] + "-"
                    + mChildNameArray2[groupposition][childpostition][position], Toast.LENGTH_SHORT).show();
        }

    }
}
