/*
 * TimerTask subclass; scheduling it on a Timer runs an empty body.
 */
package com.xr.job.widget;

import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask{

	  @Override
	  public void run() {

	  }

	  public void TimeTaskScroll() {

	  }

	}
