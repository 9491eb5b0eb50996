/**
 * 项目接口目录。主要存放接口，行为、回调及注解等内容。
 * */
package com.xr.job.interfaces;
