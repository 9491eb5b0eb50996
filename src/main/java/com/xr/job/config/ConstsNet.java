/*
 * Holds the server base address, full endpoint URLs on that host, and the result codes that
 * responses are compared with. XR_URL ends in a slash, and appending a relative path such as
 * resume/queryMyResume.htm to it gives exactly the queryMyResume address. SUCCESSCODE and
 * FAILDCODE are numbers, while CODE and TIMEOUTCODE are strings; BaseHandler compares a command's
 * stateCode with TIMEOUTCODE to decide whether to show an error toast.
 */
package com.xr.job.config;

public class ConstsNet {

	/**
	 * 服务器地址*/

	public static final String XR_URL = "http://appserver.example:7799/xrjob-web/";
	
	/**
	 * Each address is written out in full rather than built from XR_URL, so a change of host or
	 * port must be made in every line as well as in XR_URL.
	 */
	public static final String AddHeaderPic = "http://appserver.example:7799/xrjob-web/index/uploadPic.htm";
	public static final String JobFairList = "http://appserver.example:7799/xrjob-web/index/queryFairPage.htm";//招聘会
	public static final String JobFairListDetail = "http://appserver.example:7799/xrjob-web/index/queryFairDetail.htm";//招聘会详情
	
	//人才中心设置
	public static final String companyJobList="http://appserver.example:7799/xrjob-web/job/queryCompanyImformation.htm";//企业信息
	public static final String collectJob="http://appserver.example:7799/xrjob-web/job/collect.htm"; //收藏职位
	public static final String deliveryJob="http://appserver.example:7799/xrjob-web/resume/delivery.htm";//投递简历
	public static final String addshielding="http://appserver.example:7799/xrjob-web/resume/addBlacklist.htm";//屏蔽不良
	public static final String infoReport="http://appserver.example:7799/xrjob-web/job/userComplain.htm";//信息举报
	public static final String collectJobList="http://appserver.example:7799/xrjob-web/mine/queryCollectList.htm";//收藏职位
	public static final String applyJobList="http://appserver.example:7799/xrjob-web/mine/queryDeliveryList.htm";//查询投递职位
	public static final String feedback="http://appserver.example:7799/xrjob-web/index/userAdvice.htm";//意见反馈
	/**
	 * Equals XR_URL plus resume/queryMyResume.htm, the same path the resume query request sets as
	 * its method.
	 */
	public static final String queryMyResume="http://appserver.example:7799/xrjob-web/resume/queryMyResume.htm";//查询我的简历
	/**
	 * Equals XR_URL plus resume/queryMyEducation.htm, the path the education query request sets as
	 * its method.
	 */
	public static final String queryMyEducationList="http://appserver.example:7799/xrjob-web/resume/queryMyEducation.htm";//查询专业技能列表
	public static final String queryMyWorkList="http://appserver.example:7799/xrjob-web/resume/queryMyWork.htm";//查询工作经验
	public static final String queryBlacklist="http://appserver.example:7799/xrjob-web/mine/queryBlackList.htm";//查询黑名单
	/**
	 * Blacklist entries are added and deleted under resume/ but listed under mine/, as
	 * queryBlacklist shows.
	 */
	public static final String deleteBlacklist="http://appserver.example:7799/xrjob-web/resume/deleteBlacklist.htm";//删除黑名单
	public static final String deleteWorklist="http://appserver.example:7799/xrjob-web/resume/deleteWork.htm";//删除工作经验
	public static final String deleteEducation="http://appserver.example:7799/xrjob-web/resume/deleteEducation.htm";//删除专业技能
	
	/**
	 * 首页资讯图片
	 */
	public static final String queryBannerList ="http://appserver.example:7799/xrjob-web/index/banner.htm";

	
	/**
	 * 初始化参数
	 */
	public static final String queryInitParam ="http://appserver.example:7799/xrjob-web/index/initParam.htm";

	/**
	 * 查询政策列表
	 */
	public static final String queryPolicyPage="http://appserver.example:7799/xrjob-web/index/queryPolicyPage.htm";
	
	/**
	 * 查询职位分类
	 */
	public static final String queryJobTypeList="http://appserver.example:7799/xrjob-web/job/queryJobTypeList.htm";

	
	/**
	 * 查询政策列表详情
	 */
	public static final String queryPolicyPageDetail="http://appserver.example:7799/xrjob-web/index/queryPolicyDetail.htm";
	
	
	/**
	 * 
	 *首页职位列表
	 */
	public static final String index_joblist ="http://appserver.example:7799/xrjob-web/index/jobList.htm";
	/**
	 * 查询职位
	 * */
	public static final String queryJobList ="http://appserver.example:7799/xrjob-web/job/queryJobList.htm";
	

	/*********** code *************/

	// 成功代码
	public static final int SUCCESSCODE = 0;

	// 状态正常
	public static final String CODE = "000000";

	// 服务器超时
	public static final int FAILDCODE = 200001;

	// 服务器超时
	public static final String TIMEOUTCODE = "200001";

}
