/*
 * Holds app-wide constants: key strings that name stored values such as user id, login token and
 * first-launch flags, an interface version string, small integer codes that tell apart API
 * actions, a page size of 10 and a connection timeout of 60000.
 */
package com.xr.job.config;

/**
 * App配置
 */
public class AppConfig {

	public static final String USERID = "userId";//用户id
	public static final String LOGIN_USER_NAME = "loginUserName";
	public static final String IS_FIRST_LUANCH = "allUsedApp";
	public static final String IS_HAVED_APP = "firstAllUsedApp";
	public static final String USER_LOCATION_INFO = "userLocationInfo";
	public static final String IS_FIRST_NAVIGATION = "navigation";
	public static final String LOGINTOKEN = "loginToken";//用户登录的token，
	public static final String IS_FIRST_LUANCH_VERSION = "isFirstLuanchForVersion";
	public static final String INIT_USER_INFO = "userInfo"; // 用户信息
	public static final String DENSITY="density";//分辨率
	public static final String IS_HASLOGIN="ishaslogin";//是否已登录过
	
	public static final String INTERFACE_VERSION = "0";// 接口版本号

	/**
	 * The action codes run 0 through 8 with no gaps, so a new action needs the next unused value
	 * to stay distinct.
	 */
	public static final int API_CODE_DELIVERY = 0; // 投递简历
	public static final int API_CODE_COLLECT = 1; // 收藏职位
	public static final int API_CODE_QUERYCOMPANY = 2; // 企业信息
	public static final int API_CODE_JOB_DETAIL = 3; // 职位详情
	public static final int API_CODE_POLIC_DETAIL = 4; // 资讯详情
	public static final int API_CODE_ADD_BLACKLIST = 5; // 添加黑名单
	public static final int API_CODE_DEL_BLACKLIST = 6; // 删除黑名单
	public static final int API_CODE_DEL_WORKLIST = 7; // 删除工作经验
	public static final int API_CODE_REPOERT = 8; // 举报信息
	
	public static final int MAX_RECORD = 10; // 分页size
	public static final String DEFAULT_COMMUNITY = ""; // 默认社区
	public static final int CONNECTION_TIME_OUT = 60000;
}
