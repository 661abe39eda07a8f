/*
 * Runs a countdown on a button: each tick disables it and shows the whole seconds left, and the
 * finish restores a retry label and makes it clickable again.
 */
package com.fensadex.fqmallmer.until;

import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonCountDownTimer extends CountDownTimer {

	private Button button;

	/**
	 * 
	 * @param millisInFuture
	 *            总显示时间
	 * @param countDownInterval
	 *            倒计时间隔
	 * @param button
	 *            要显示倒计时的按钮
	 */
	public ButtonCountDownTimer(long millisInFuture, long countDownInterval,
			Button button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onFinish() {
		button.setText("重新获取");
		button.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
		// Integer division drops the fraction, so 59500 ms shows "59秒".
		button.setText(millisUntilFinished / 1000 + "秒");
	}

}
