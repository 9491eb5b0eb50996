/*
 * Runtime-kept field annotation that carries a view id in value(), for code that reads it by
 * reflection.
 */
package com.xr.job.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	/**
	 * 控件的id
	 * */
	int value();
}
