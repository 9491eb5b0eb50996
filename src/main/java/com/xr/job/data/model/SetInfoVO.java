/*
 * Plain holder for one settings entry: an int img value and its text, both public and read and
 * written directly.
 */
package com.xr.job.data.model;

/**
 * 设置界面信息
 */

public class SetInfoVO {
    public int img;
    public String textTv;
}
