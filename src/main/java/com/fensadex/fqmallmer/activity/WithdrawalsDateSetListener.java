package com.fensadex.fqmallmer.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

class WithdrawalsDateSetListener  implements DatePickerDialog.OnDateSetListener
{

	final WithdrawalsActivity activity;
	private final TextView view;

	WithdrawalsDateSetListener(WithdrawalsActivity withdrawalsactivity, TextView textview)
	{
		activity = withdrawalsactivity;
		view = textview;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int i, int j, int k)
	{
		String s = (new StringBuilder(String.valueOf(i))).append("-").append(j + 1).append("-").append(k).toString();
		if (view == activity.startDateView)
		{
			if (!activity.isEndAfterStart(s, activity.endDateView.getText().toString()))
			{
                Toast.makeText(activity, "您选择是开始时间大于结束时间，请重新选择", Toast.LENGTH_SHORT).show();
				activity.resetDatePickerShowing();
				return;
			}
		} else
		if (!activity.isEndAfterStart(activity.startDateView.getText().toString(), s))
		{
            Toast.makeText(activity, "您选择是结束时间小于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
			activity.resetDatePickerShowing();
			return;
		}
		view.setText(s);
		activity.page = 1;
		activity.loadFinanceList(activity.page);
		activity.markDatePickerShowing();
	}
}
