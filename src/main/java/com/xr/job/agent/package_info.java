package com.xr.job.agent;

//全局唯一信息代理类
public class package_info {}
