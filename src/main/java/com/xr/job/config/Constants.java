/*
 * Gives each request kind a distinct integer id by pre-incrementing one shared counter that starts
 * at 100. Static initializers run top to bottom, so ids follow declaration order:
 * CHECK_VERSION_IDENTIFIER is 101, CANCEL_POST_IDENTIFIER 103, LOGIN_POST_IDENTIFIER 109.
 * Inserting a constant in the middle shifts every id below it.
 */
package com.xr.job.config;

public class Constants {

	/**
	 * Left non-final because every following initializer increments it; after class initialization
	 * it holds the last id handed out, 121.
	 */
	public static int INIT_POST_IDENTIFIER = 100;

	/**
	 * Pre-increment yields the new value, so the first id is 101, not 100.
	 */
	public static final int CHECK_VERSION_IDENTIFIER = ++INIT_POST_IDENTIFIER;

    // 版本查询关于
    public static final int CHECK_VERSIONABOUT_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 动作识别码：cancel
	 */
	public static final int CANCEL_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

    /**
	 * 初始化信息
	 */
    public static final int INITIALIZATION_DATA_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * MD5校验
	 */
	public static int MD5_CHECK_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;


	/**
	 * 获取手机验证码
	 */
	public static int SMS_CODE_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;
	/**
	 * 注册
	 */
	public static int REGIST_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 倒计时发送验证码
	 */
	public static final int COUNT_DOWN_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 登录
	 */
	public static final int LOGIN_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 忘记密码
	 */
	public static final int FIND_PASSWORD_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 设置新密码
	 */
	public static final int SET_PASSWORD_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 工作经验添加
	 */
	public static final int ADD_WORK_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 工作经验修改
	 */
	public static final int MODIFY_WORK_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 添加教育经历
	 */
	public static final int ADD_EDU_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 查询教育经历
	 */
	public static final int QUERY_EDU_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 修改教育经历
	 */
	public static final int MODIFY_EDU_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

    /**
     * 删除教育经历
     */
    public static final int DELETE_EDU_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 基本信息添加
	 */
	public static final int ADD_RESUME_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

	/**
	 * 查询简历
	 */
	public static final int QUERY_RESUME_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;
	
	/**
	 * 修改简历
	 */
	public static final int MODIFY_RESUME_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;



	/**
	 * Last id in the chain, 121, used by the job type query request.
	 */
	public static final int QUERY_JOBS_POST_IDENTIFIER = ++INIT_POST_IDENTIFIER;

}
