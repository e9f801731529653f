/*
 * One tennis game exposed to JavaScript, with start and end values as ints, the array of points
 * played, and two flags for the ball-change warning and the ball change itself.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType 
public interface ITennisMatchGame extends IWriteModel {

	@JsProperty("starts_at")
	int getStartsAt();
	
	@JsProperty("starts_at")
	void setStartsAt(int startsAt);

	@JsProperty("ends_at")
	int getEndsAt();
	
	@JsProperty("ends_at")
	void setEndsAt(int endsAt);
	
	@JsProperty("points")
	ITennisMatchPoint[] getPoints();
	
	@JsProperty("points")
	void setPoints(ITennisMatchPoint[] points);
	
	/**
	 * The two ball-change flags are independent booleans, and nothing here ties the warning to the
	 * change.
	 */
	@JsProperty("ball_change_warning_done")
	boolean getBallChangeWarningDone();

	@JsProperty("ball_change_warning_done")
	void setBallChangeWarningDone(boolean ballChangeWarningDone);

	@JsProperty("ball_change_done")
	boolean getBallChangeDone();
	
	@JsProperty("ball_change_done")
	void setBallChangeDone(boolean ballChangeDone);
	
}
