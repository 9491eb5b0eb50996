/*
 * Fills process-wide request values once per init call. These are the current time as
 * yyyyMMddHHmmss, the login token passed in, the app's versionName from PackageManager, a device
 * code from CallServer and the fixed mobilestr "A". The values live in public static fields for
 * other code to read, so init has to run before they are used. Calling init again overwrites all
 * five, time included.
 */
package com.xr.job.data.param;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.xr.job.httpservice.CallServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 请求基本参数封装类
 */

public class BaseParams {

    //框架参数标识参数
    public static String time;  //当前时间:yyyyMMddHHmmss
    public static String token; //用户AccessToken

    public static String version;    //当前版本号
    public static String uniquecode; //手机唯一标识
    public static String mobilestr;  //手机类型
    /**
     * appType, sign and baseCommId are not assigned by init.
     */
    public static String appType;
    public static String sign;
    public static String baseCommId;
    /**
     * Taken from init's argument and used for the telephony service, the package manager and the
     * device code call.
     */
    private static Context mContext;
    public static void init(Context ctx,String LoginToken)
    {
        mContext = ctx;
        //初始化基本参数
        TelephonyManager tm =(TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // The pattern gives 14 digits: four for the year, then two each for month, day, 24-hour
        // hour, minute and second.
        SimpleDateFormat formatter   =   new  SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
        PackageManager manager = mContext.getPackageManager();
        PackageInfo versioninfo = null;
        try {
            versioninfo = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionInfo = versioninfo.versionName;
        BaseParams.uniquecode = CallServer.getInstance().getMyUUID(mContext,tm);
        // Captured once per init call, not refreshed for each request.
        BaseParams.time = formatter.format(curDate);
        BaseParams.token = LoginToken;
        BaseParams.version = versionInfo;
        BaseParams.mobilestr = "A";
        Map<String, String> map = new HashMap<String, String>();
        map.put("time", time);
        map.put("token", token);
        map.put("version", version);
        map.put("mobilestr", mobilestr);
    }
}
