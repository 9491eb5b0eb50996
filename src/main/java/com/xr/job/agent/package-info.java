/**
 * 全局唯一信息代理类
 */
package com.xr.job.agent;
