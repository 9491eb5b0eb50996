/*
 * Turns JSON response text into the app's response entities. Each method hands its string and a
 * target class to one shared static Gson instance and returns what Gson builds, so every parse
 * uses the same jsonBinder settings. The singleton from getInstance holds no state of its own. The
 * target classes shown in the model package extend SysResVo, so those results carry the common
 * response fields plus their own payload.
 */
package com.xr.job.data.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xr.job.data.SysResVo;
import com.xr.job.data.model.CompanyInfoDetailVO;
import com.xr.job.data.model.JobFairDetailVO;
import com.xr.job.data.model.JobPolicyVO;
import com.xr.job.data.model.PersonLoginVO;
import com.xr.job.data.model.QueryJobsVO;
import com.xr.job.data.model.QueryResumeVO;

/**
 * JSON 转化类
 */

public class JsonVoParser {

    /**
     * Set on the first getInstance call and reused by every later call.
     */
    private static JsonVoParser _jsonVoParser;

    private JsonVoParser() {}

    public static JsonVoParser getInstance() {
        if (_jsonVoParser == null) {
            _jsonVoParser = new JsonVoParser();
        }
        return _jsonVoParser;
    }

    /**
     * Static, so it is built once when the class loads, whether or not getInstance was ever
     * called, and every parse method below shares it.
     */
    public   static Gson jsonBinder = new GsonBuilder().setDateFormat("yyyy-hh-mm hh:MM:ss").create();

    //转换为响应实体
    public SysResVo getSysResVo(String json){
        // Gson returns null for null or empty input and throws JsonSyntaxException for malformed
        // JSON; the same holds for every method below.
        return jsonBinder.fromJson(json,SysResVo.class);
    }

    //转换为登录实体
    public PersonLoginVO getPersonLoginVO(String json){
        return jsonBinder.fromJson(json,PersonLoginVO.class);
    }

    //转化为企业详情实体
    public CompanyInfoDetailVO getCompanyInfoVO(String response) {
        return jsonBinder.fromJson(response, CompanyInfoDetailVO.class);
    }

    //转化为招聘会详情实体
    public JobFairDetailVO getFairDetailVO(String response) {
        return jsonBinder.fromJson(response, JobFairDetailVO.class);
    }

    //转化为政策详情
    public JobPolicyVO getJobPolicyVO(String response) {
        return jsonBinder.fromJson(response, JobPolicyVO.class);
    }


    public QueryResumeVO getQueryResumeVO(String response) {
        return jsonBinder.fromJson(response,QueryResumeVO.class);
    }

    public QueryJobsVO getQueryJobsVO(String response) {
        return jsonBinder.fromJson(response,QueryJobsVO.class);
    }
}
