/*
 * Shows an auto-advancing image banner. initDatas takes a list of image URLs, inflates
 * banner_layout and attaches a ViewPager to MyAdapter; on a later main-loop pass it builds one
 * SmartImageView per URL, loaded through Universal Image Loader, plus a row of indicator dots. A
 * single-thread scheduled executor runs ScrollTask, which advances mCurrentItem with wrap-around
 * and posts to handler; handler then sets the pager page on the looper the view was built on.
 * MyPageChangeListener keeps mCurrentItem and the focused dot in step with manual swipes. A tap on
 * a page looks up that page's key string in mModle and calls one of the two listener interfaces.
 */
package com.xr.job.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.xr.job.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Used as a plain container: each initDatas call removes every child and adds back the one
 * inflated banner view.
 */
public class BannerLayout extends LinearLayout {

	private Context mContext;
	private boolean isHomeBanner = false;


	/**
	 * Each constructor stores the context before calling init(), because init reads mContext to
	 * open the preferences and build the helpers.
	 */
	public BannerLayout(Context context) {

		super(context);
		mContext = context;
		init();
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();

	}

	@SuppressLint("NewApi")
	public BannerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	/**
	 * This listener is called only for pages whose key is index.llq.forum, and it receives the
	 * page position.
	 */
	public void setOnClickBanner(OnClickBanner listener) {
		this.mListener = listener;
	}

	/**
	 * Every other key that toHandleEverCase matches goes to this listener; while it is null, those
	 * taps do nothing.
	 */
	public void setOnClickBannerToModules(OnClickBannerToModules listener) {
		this.mModulesListener = listener;
	}

	public void setIsHomeBanner(boolean isHomne) {
		this.isHomeBanner = isHomne;
	}

	/**
	 * 设置广告栏轮播时间
	 * 
	 * @param time
	 */
	public void setImgPlayTime(int time) {
		this.PlayTime = time;
	}

	private void init() {
		// Opens the private preferences file userInfo. Its cache key holds the url/path list that
		// getCacheImg reads and that ImgHandler message 0 writes.
		share = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Every displayImage call shares these options. The target view is cleared before loading,
		// so a reused view shows no stale image. Images are cached on disk, scaled exactly to the
		// view and decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// A Handler built with no arguments binds to the looper of the thread that runs the
		// constructor.
		mHandler = new ImgHandler();

		mAdapter = new MyAdapter();

		mTitles = new ArrayList<String>();

		// mModle is indexed by page position when a page is tapped, so it runs parallel to
		// mImageViews.
		mModle = new ArrayList<String>();
		
		mImageViews = new ArrayList<SmartImageView>();


		
	}

	/**
	 * Resets all state and rebuilds the banner from the given URLs. Call it on the main thread,
	 * because the Handler created inside binds to the calling thread's looper. The items are
	 * copied into mItems, so later changes to the caller's list do not change the pages.
	 */
	public void initDatas(List<String> items) {
		// Clearing the old pages, views and position lets initDatas be called more than once.
		// mCurrentItem returns to 0, so the first tick shows page 1: with 3 pages the order is 1,
		// 2, 0, 1 and so on.
		mItems.clear();
		mCurrentItem = 0;
		mImageViews.clear();
		removeAllViews();

		mItems.addAll(items);
		View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.banner_layout, null);
		
		
		mDotsLayout = (LinearLayout) view.findViewById(R.id.dot_layout);
		
		mTextView = (TextView) view.findViewById(R.id.tv_title);
		mViewPager = (ViewPager) view.findViewById(R.id.vp);
		mViewPager.setAdapter(mAdapter);// 设置填充ViewPger页面的适配器
		mViewPager.setOnPageChangeListener(new MyPageChangeListener());
		mDotsLayout.removeAllViews();
		// A delay of 0 still defers the run until this method has returned and the inflated view
		// has been added below.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The views must exist before notifyDataSetChanged, so that getCount reports the
				// new size.
				initView(mItems);
				mAdapter.notifyDataSetChanged();

				// Any earlier timer is shut down first, so a second initDatas call does not leave
				// two tasks advancing the pager.
				uninitService();

				if (scheduledExecutorService == null) {
					scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
					// The unit is seconds: the first advance comes 1 second after start, then
					// every 3 seconds. PlayTime is not read here.
					scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3, TimeUnit.SECONDS);
				}

			}
		}, 0);


		// The banner view is added at once; only its pages and dots are filled in by the posted
		// task.
		addView(view);
	}

	/**
	 * 创建轮播图片和指示点
	 * 
	 * @param items
	 */
	private void initView(List<String> items) {
		// Page i loads mItems.get(i) and is paired with dot i. The loop bound comes from items,
		// and the only caller passes mItems, so the two sizes match. This method appends, so it
		// relies on initDatas having cleared mImageViews and the dots first.
		for (int i = 0; i < items.size(); i++) {
			SmartImageView imageView = new SmartImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Loading is asynchronous: the view goes into the pager now and its image appears when
			// ready. The listener overrides only call the base class.
			ImageLoader.getInstance().displayImage(mItems.get(i), imageView, options, new SimpleImageLoadingListener() {
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
				}

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					super.onLoadingStarted(imageUri, view);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
				}
			});

			mImageViews.add(imageView);

		}

		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each dot is an ImageView wrapped in its own LinearLayout. onPageSelected and the code
		// below rely on this shape when they call getChildAt(0) on each wrapper.
		for (int i = 0; i < items.size(); i++) {
			LinearLayout l = new LinearLayout(mContext);

			ImageView img = new ImageView(mContext);
			img.setBackgroundResource(R.drawable.banner_dot_normal_bg);
			l.addView(img);
			// addView has just given the image LinearLayout.LayoutParams, so the cast holds. The
			// 10-pixel side margins space the dots apart.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
			params.setMargins(10, 0, 10, 0);
			mDotsLayout.addView(l);

		}
		// Dot 0 starts focused to match mCurrentItem = 0. With an empty list there is no child,
		// and the null check skips this.
		LinearLayout ll = (LinearLayout) mDotsLayout.getChildAt(0);

		if (ll != null) {
			ll.getChildAt(0).setBackgroundResource(R.drawable.banner_dot_focused_bg);
		}

		// With one image or none there is nothing to switch between, so the dot row is hidden.
		if (items.size() <= 1) {
			mDotsLayout.setVisibility(View.GONE);
		} else {
			mDotsLayout.setVisibility(View.VISIBLE);
		}

	}

	// Detached (the page left or the screen closed), the timer stops; attached again, it goes on.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The size check keeps a timer from starting before initDatas has built pages. ScrollTask
		// takes the remainder by the page count, which must not be zero.
		if (scheduledExecutorService == null && mImageViews.size() > 0) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		uninitService();
		super.onDetachedFromWindow();
	}

	/**
	 * shutdown lets a tick that is already running finish but starts no more. Setting the field to
	 * null is what lets onAttachedToWindow and initDatas create a fresh executor.
	 */
	private void uninitService() {
		if (scheduledExecutorService != null) {
			// 停止轮播广告
			scheduledExecutorService.shutdown();
			scheduledExecutorService = null;
		}

	}

	// 各种跳转
	private void toHandleEverCase(String modle, int index) {
		// Maps a page's key string to one listener callback. A key with no match is ignored, and
		// each call is skipped while its listener is null. index is the page position and is
		// passed only to callbacks that take one; for example, key find.merch on page 2 calls
		// toFindMerch(2).
		if (modle.equals("index.notice")) {
			if (mModulesListener != null) {
				mModulesListener.toNotice();
			}
		} else if (modle.equals("index.sdm.water")) {
			if (mModulesListener != null) {
				mModulesListener.toSdmWater();
			}
		} else if (modle.equals("index.sdm.ele")) {
			if (mModulesListener != null) {
				mModulesListener.toSdmEle();
			}
		} else if (modle.equals("index.sdm.gas")) {
			if (mModulesListener != null) {
				mModulesListener.toSdmGas();
			}
		} else if (modle.equals("index.number")) {
			if (mModulesListener != null) {
				mModulesListener.toNumber();
			}
		} else if (modle.equals("index.weather")) {
			if (mModulesListener != null) {
				mModulesListener.toWeather();
			}
		} else if (modle.equals("index.jfactivity") | modle.equals("mine.jf.activity")) {
			if (mModulesListener != null) {
				mModulesListener.toJfAct();
			}
		} else if (modle.equals("wy.lease")) {
			if (mModulesListener != null) {
				mModulesListener.toRoomLease();
			}
		} else if (modle.equals("wy.trade")) {
			if (mModulesListener != null) {
				mModulesListener.toRoomTrade();
			}
		} else if (modle.equals("wy.myserve")) {
			if (mModulesListener != null) {
				mModulesListener.toMyService();
			}
		} else if (modle.equals("wy.myadvice")) {
			if (mModulesListener != null) {
				mModulesListener.toMyAdvice();
			}
		} else if (modle.equals("index.llq.forum")) {
			if (mListener != null) {
				mListener.clickBanner(index);
			}
		} else if (modle.equals("wy.repairs")) {
			if (mModulesListener != null) {
				mModulesListener.toForRepairs();
			}
		} else if (modle.equals("wy.advice")) {
			if (mModulesListener != null) {
				mModulesListener.toProPertyFeedBack();
			}
		} else if (modle.equals("wy.bill")) {
			if (mModulesListener != null) {
				mModulesListener.toProPertyBill();
			}
		} else if (modle.equals("mine.message")) {
			if (mModulesListener != null) {
				mModulesListener.toMessage();
			}
		} else if (modle.equals("mine.order")) {
			if (mModulesListener != null) {
				mModulesListener.toOrder();
			}
		} else if (modle.equals("mine.jf")) {
			if (mModulesListener != null) {
				mModulesListener.toJf();
			}
		} else if (modle.equals("mine.jf.record")) {
			if (mModulesListener != null) {
				mModulesListener.toJfRecord();
			}
		} else if (modle.equals("mine.jf.convert")) {
			if (mModulesListener != null) {
				mModulesListener.toJfConvert();
			}
		} else if (modle.equals("mine.jf.explain")) {
			if (mModulesListener != null) {
				mModulesListener.toJfExplain();
			}
		} else if (modle.equals("mine.jf.merch")) {
			if (mModulesListener != null) {
				mModulesListener.toJfMerch();
			}
		} else if (modle.equals("mine.card")) {
			if (mModulesListener != null) {
				mModulesListener.toCard();
			}
		} else if (modle.equals("mine.coupon")) {
			if (mModulesListener != null) {
				mModulesListener.toCoupon();
			}
		} else if (modle.equals("mine.forum")) {
			if (mModulesListener != null) {
				mModulesListener.toMyForum();
			}
		} else if (modle.equals("mine.collect")) {
			if (mModulesListener != null) {
				mModulesListener.toMyCollect();
			}
		} else if (modle.equals("mine.package")) {
			if (mModulesListener != null) {
				mModulesListener.toPackage();
			}
		} else if (modle.equals("mine.account")) {
			if (mModulesListener != null) {
				mModulesListener.toAccount();
			}
		} else if (modle.equals("mine.account.pwd")) {
			if (mModulesListener != null) {
				mModulesListener.toAccountPwd();
			}
		} else if (modle.equals("mine.account.house")) {
			if (mModulesListener != null) {
				mModulesListener.toAccountHouse();
			}
		} else if (modle.equals("find.merch")) {
			if (mModulesListener != null) {
				mModulesListener.toFindMerch(index);
			}
		} else if (modle.equals("find")) {
			if (mModulesListener != null) {
				mModulesListener.toFind();
			}
		} else if (modle.equals("index.llq.news") | modle.endsWith("index.llq.miaozhao")
				| modle.endsWith("index.llq.activity")) {
			// The last two keys in this test are matched with endsWith, so any key that ends in
			// index.llq.miaozhao or index.llq.activity also opens the detail page.
			if (mModulesListener != null) {
				mModulesListener.toDetailNews(index);
			}
		} else if (modle.equals("app.inner.html")) {
			if (mModulesListener != null) {
				mModulesListener.toAppInner(index);
			}
		} else if (modle.equals("app.out.html")) {
			if (mModulesListener != null) {
				mModulesListener.toAppOutter(index);
			}
		}

	}

	/**
	 * 根据图片链接查找缓存路径
	 */
	private String getPath(String url) {
		// Scans cacheImgs in order. When a url appears more than once, the last match wins; an
		// unknown url returns the empty string.
		String path = "";
		for (int i = 0; i < cacheImgs.size(); i++) {
			if (url.equals(cacheImgs.get(i).url)) {
				path = cacheImgs.get(i).path;
			}
		}
		return path;
	}

	/**
	 * 从SharedPreferences读取缓存的图片链接和路径
	 */
	private List<CacheImg> getCacheImg() {
		// Expects entries joined by ';', each in the form [url,path]. The brackets are stripped
		// and the text is split on commas, so "[u1,p1];[u2,p2]" yields CacheImg(u1,p1) and
		// CacheImg(u2,p2). The entries are appended to the shared cacheImgs list, and that same
		// list is returned.
		String cache = share.getString("cache", "");
		if (cache != null && !"".equals(cache)) {
			String[] imgs = cache.split(";");
			for (int i = 0; i < imgs.length; i++) {
				String img = imgs[i].replace("[", "").replace("]", "");
				Log.i("SMBannerLayout", "                         img: " + img);
				cacheImgs.add(new CacheImg(img.split(",")[0], img.split(",")[1]));
			}
		}
		return cacheImgs;
	}

	public static interface OnClickBanner {
		void clickBanner(int index);
	}

	/**
	 * Has one method for each destination key in toHandleEverCase. Only the methods that take a
	 * position receive the tapped page index.
	 */
	public static interface OnClickBannerToModules {

		void toSdmWater();

		void toSdmEle();

		void toSdmGas();

		void toNotice();

		void toNumber();

		void toWeather();

		/**
		 * 嘉半 活动
		 */
		void toJfAct();

		/**
		 * 租房
		 */
		void toRoomLease();

		/**
		 * 买房
		 */
		void toRoomTrade();

		/**
		 * 物业服务
		 */
		void toMyService();

		/**
		 * 物业投诉
		 */
		void toMyAdvice();

		/**
		 * 报修
		 */
		void toForRepairs();

		/**
		 * 投诉建议
		 */
		void toProPertyFeedBack();

		/**
		 * 物管缴费
		 */
		void toProPertyBill();

		/**
		 * 消息中心
		 */
		void toMessage();

		/**
		 * 商城订单
		 */
		void toOrder();

		/**
		 * 我的嘉币
		 */
		void toJf();

		/**
		 * 嘉币记录
		 */
		void toJfRecord();

		/**
		 * 我要兑换
		 */
		void toJfConvert();

		/**
		 * 嘉币说明
		 */
		void toJfExplain();

		/**
		 * 嘉币商品
		 */
		void toJfMerch();

		/**
		 * 去会员卡
		 */
		void toCard();

		/**
		 * 我的礼券
		 */
		void toCoupon();

		/**
		 * 去我的论坛
		 */
		void toMyForum();

		/**
		 * 去我的收藏
		 */
		void toMyCollect();

		/**
		 * 跳转话费充值
		 */
		void toPackage();

		/**
		 * 跳转到账户管理
		 */
		void toAccount();

		/**
		 * 跳转修改密码
		 */
		void toAccountPwd();

		/**
		 * 跳转关联房屋
		 */
		void toAccountHouse();

		/**
		 * 跳转礼品详情
		 */
		void toFindMerch(int position);

		/**
		 * 跳转到礼品专区
		 */
		void toFind();

		/**
		 * 跳转到资讯\秒杀\活动的详情
		 */
		void toDetailNews(int position);


		/**
		 * app内部链接
		 */
		void toAppInner(int position);

		/**
		 * app外部链接
		 */
		void toAppOutter(int position);


	}

	private OnClickBanner mListener;
	private OnClickBannerToModules mModulesListener;

	/**
	 * getCacheImg fills this list and getPath searches it.
	 */
	private List<CacheImg> cacheImgs = new ArrayList<BannerLayout.CacheImg>();


	private View mBannerView;
	private LinearLayout mDotsLayout;
	private TextView mTextView;
	private ViewPager mViewPager;
	/**
	 * Holds the page views in display order. Its size is the adapter count, the modulus in
	 * ScrollTask and the bound checked before any page switch.
	 */
	private List<SmartImageView> mImageViews;
	/**
	 * ScrollTask writes this from the scheduler thread, and onPageSelected writes it on the main
	 * thread.
	 */
	private int mCurrentItem = 0;

	private List<String> mTitles;
	private List<String> mModle;

	private List<String> mItems = new ArrayList<String>();
	/**
	 * Null whenever no timer is running; uninitService keeps it that way after each shutdown.
	 */
	private ScheduledExecutorService scheduledExecutorService;

	private MyAdapter mAdapter;

	private DisplayImageOptions options;

	private ImgHandler mHandler;// 本地缓存
	private static String LOG = "MyViewPagerActivity";

	private int PlayTime = 3000;

	/**
	 * The external storage root with a trailing slash; isSDExist checks this path.
	 */
	private String External_Path = Environment.getExternalStorageDirectory().getPath()
			+ "/";

	private String APPFile = "ILink";

	/**
	 * Holds the text that ImgHandler message 0 stores under the cache preference key.
	 */
	private StringBuffer buffer = new StringBuffer();


	private SharedPreferences share;
	private StringBuffer cacheBuffer = new StringBuffer();

	private boolean isToSaveCacheStr = false;

	/**
	 * 判断SD卡是否存在
	 * 
	 * @return
	 */
	private boolean isSDExist() {
		// Counts the card as present when the external storage root directory exists.
		boolean isSdExist = false;

		File file = new File(External_Path);
		if (file.exists()) {
			isSdExist = true;
		}
		return isSdExist;
	}

	/**
	 * Pairs a decoded bitmap with its target view, so both travel in one Message.obj to ImgHandler
	 * case 1.
	 */
	class Img {
		public Bitmap bm;
		public SmartImageView imgview;

		public Img(Bitmap bm, SmartImageView imgview) {
			this.bm = bm;
			this.imgview = imgview;

		}
	}

	class ImgHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 1 puts an Img's bitmap into its view. what 0 saves buffer under the cache key
			// with one trailing ';' removed, so "a;b;" is stored as "a;b". Any other code is
			// ignored.
			switch (msg.what) {
				case 1:
					Img img = (Img) msg.obj;
					img.imgview.setImageBitmap(img.bm);
					break;
				case 0:
					String cache = buffer.toString();
					if (cache.endsWith(";")) {
						cache = cache.substring(0, cache.length() - 1);
					}
					SharedPreferences.Editor edit = share.edit();
					edit.putString("cache", cache);
					// commit writes synchronously on this looper's thread.
					edit.commit();
					break;
			}

		}

	}

	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// Applies the index that ScrollTask computed, on this handler's looper, since the
			// ViewPager must be changed on the UI thread. The switch is skipped when the pager has
			// no children yet or the index falls outside the page list.
			if (mViewPager.getChildCount() > 0 && mCurrentItem >= 0 && mCurrentItem < mImageViews.size()) {
				mViewPager.setCurrentItem(mCurrentItem);
			}

		}
	};

	private class ScrollTask implements Runnable {

		public void run() {
			synchronized (mViewPager) {
				// Advances with wrap-around: with 3 pages, the order is 0, 1, 2, 0.
				mCurrentItem = (mCurrentItem + 1) % mImageViews.size();
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}

		}

	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Index of the dot that is currently focused. It starts at 0 to match the dot focused in
		 * initView.
		 */
		private int oldPosition = 0;

		public void onPageSelected(int position) {
			if (position < 0 || position >= mImageViews.size()) {
				return;
			}
			// Keeping mCurrentItem in step means the next timer tick continues from the page the
			// user swiped to.
			mCurrentItem = position;
			// Moves the focus from the old dot to the new one; swiping from page 0 to page 2
			// resets dot 0 and focuses dot 2. The child-count guard skips the swap until the dots
			// exist.
			if (mDotsLayout.getChildCount() > oldPosition) {

				LinearLayout llold = (LinearLayout) mDotsLayout.getChildAt(oldPosition);
				LinearLayout ll = (LinearLayout) mDotsLayout.getChildAt(position);
				llold.getChildAt(0).setBackgroundResource(R.drawable.banner_dot_normal_bg);
				ll.getChildAt(0).setBackgroundResource(R.drawable.banner_dot_focused_bg);
				oldPosition = position;
			}

		}

		public void onPageScrollStateChanged(int state) {

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}
	}

	public static class Item {
		public String url = "";
		public String title = "";
		/**
		 * modle defaults to "0", but the constructor overwrites all three fields.
		 */
		public String modle = "0";

		public Item(String u, String t, String mdle) {
			url = u;
			title = t;
			modle = mdle;
		}
	}

	/**
	 * Serves the prebuilt views in mImageViews. Each page's view is also its key object, which is
	 * why isViewFromObject compares by identity.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mImageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			Object object = null;
			// Adds the stored view to the pager and attaches a tap handler that captures the
			// position; when there are no views it returns null.
			if (mImageViews.size() > 0 && container != null) {
				((ViewPager) container).addView(mImageViews.get(position));
				mImageViews.get(position).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Taps do nothing while mModle is empty; once it has entries, it must hold
						// one for every page position.
						if (mModle.size() > 0) {
							toHandleEverCase(mModle.get(position), position);
						}
					}
				});
				object = mImageViews.get(position);
			}

			return object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// The removal is skipped when the position no longer fits inside mImageViews.
			if (container != null && position < mImageViews.size() && position >= 0 && object != null) {
				((ViewPager) container).removeView((View) object);
			}
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// There is no state to save; the pages are rebuilt through initDatas.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	/**
	 * Treats the argument as a local file path. It returns null when the file cannot be opened,
	 * and BitmapFactory returns null for data it cannot decode.
	 */
	public Bitmap getLoacalBitmap(String url) {
		try {
			FileInputStream fis = new FileInputStream(url);

			Bitmap bitmap = BitmapFactory.decodeStream(fis);
			fis.close();

			return bitmap; // 把流转化为Bitmap图片

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 存储图片的相对路径
	 */
	class CacheImg {
		/**
		 * Maps a remote image url to the local file path it is cached at; entries come from the
		 * cache preference string.
		 */
		public String url;
		public String path;

		public CacheImg(String url, String path) {
			this.url = url;
			this.path = path;
		}
	}
}
