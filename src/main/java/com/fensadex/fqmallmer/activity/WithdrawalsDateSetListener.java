/*
 * Handles a date picked for either the start or the end field of the withdrawals filter, depending
 * on which view this listener was built with.
 */
package com.fensadex.fqmallmer.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

class WithdrawalsDateSetListener  implements DatePickerDialog.OnDateSetListener
{

	final WithdrawalsActivity activity;
	private final TextView dateView;

	WithdrawalsDateSetListener(WithdrawalsActivity activity, TextView dateView)
	{
		this.activity = activity;
		this.dateView = dateView;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth)
	{
		// The picker's month is zero-based and the text is not zero-padded, so month 0, day 5
		// becomes "<year>-1-5".
		String date = year + "-" + (month + 1) + "-" + dayOfMonth;
		if (dateView == activity.startDateView)
		{
			// An invalid range toasts, resets the picker state and leaves the text unchanged; a
			// valid one stores the date, reloads from page 1 and marks the picker as showing.
			if (!activity.isEndAfterStart(date, activity.endDateView.getText().toString()))
			{
                Toast.makeText(activity, "您选择是开始时间大于结束时间，请重新选择", Toast.LENGTH_SHORT).show();
				activity.resetDatePickerShowing();
				return;
			}
		} else
		if (!activity.isEndAfterStart(activity.startDateView.getText().toString(), date))
		{
            Toast.makeText(activity, "您选择是结束时间小于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
			activity.resetDatePickerShowing();
			return;
		}
		dateView.setText(date);
		activity.page = 1;
		activity.loadFinanceList(activity.page);
		activity.markDatePickerShowing();
	}
}
