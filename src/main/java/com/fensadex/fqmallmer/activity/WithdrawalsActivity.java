/*
 * Lists completed withdrawals for the logged-in user over a date range, with pull-to-refresh and
 * paging. The range comes from one of three preset buttons (one month, three months, half a year)
 * or from date pickers on the start and end fields. Each preset resets page to 1 and reloads at
 * once. loadFinanceList reads the range straight from the two text views and sends it, with
 * timeType and the page number, through WithdrawalsListTask.
 */
package com.fensadex.fqmallmer.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.FinanceSuccListAdapter;
import com.fensadex.fqmallmer.base.BaseListActivity;
import com.fensadex.fqmallmer.entity.data.FinanceSuccListData;
import com.fensadex.fqmallmer.until.DateUtil;
import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

public class WithdrawalsActivity extends BaseListActivity {

	// 开始时间
	@ViewInject(R.id.finance_succ_list_startDate_val)
	TextView startDateView = null;
	// 结束时间
	@ViewInject(R.id.finance_succ_list_endDate_val)
	TextView endDateView = null;
	// 一个月
	@ViewInject(R.id.finance_succ_list_onMonth_btn)
	private Button oneMonthButton = null;
	// 三个月
	@ViewInject(R.id.finance_succ_list_thMonth_btn)
	private Button threeMonthButton = null;
	// 半年
	@ViewInject(R.id.finance_succ_list_halfyear_btn)
	private Button halfYearButton = null;
	@ViewInject(R.id.main_pull_refresh_view)
	PullToRefreshView refreshView;

	/**
	 * The list is created with the field, so the adapter built in initData and any code that fills
	 * the list share one instance.
	 */
	List<FinanceSuccListData> financeList = new ArrayList<FinanceSuccListData>();
	FinanceSuccListAdapter adapter;
	private DatePickerDialog datePicker;
	int page = 1;
	int pageSize = 10;

	// 时间类型默认显示半年
	private String timeType = "OTHER";

	/** 显示日期选择框。 */
	private void showDatePicker(final TextView dateView, int year, int month,
			int day) {

		// Each dialog gets a new listener that carries the TextView to fill, so one method serves
		// both date fields.
		final WithdrawalsDateSetListener listener = new WithdrawalsDateSetListener(
				this, dateView);
		// The month is zero-based, as Calendar.MONTH returns it, so callers pass it unchanged.
		datePicker = new DatePickerDialog(this, listener, year, month, day);
		datePicker.show();

	}

	/**
	 * True only when the end date is strictly after the start. The same day in both fields gives
	 * compareTo 0, so the result is false.
	 */
	boolean isEndAfterStart(String startTime, String endTime) {
		Calendar start = DateUtil.parseDate(startTime);
		Calendar end = DateUtil.parseDate(endTime);
		return end.compareTo(start) > 0;
	}

	/** 从服务器加载提现完成记录 */
	void loadFinanceList(int page) {
		// Needs a logged-in user in app.user.
		String userName = app.user.getUserName();
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addParam("userName", userName, params);
		addParam("timeType", timeType, params);
		addParam("startTime", startDateView.getText().toString(), params);
		addParam("endTime", endDateView.getText().toString(), params);
		// curPage comes from the argument, not the field; the shown callers pass the field.
		addParam("curPage", String.valueOf(page), params);
		// Each request gets a new random UUID, so no two calls send the same value.
		addParam("uuid", UUID.randomUUID().toString(), params);

		executeTask(new WithdrawalsListTask(WithdrawalsActivity.this), params);
	}

	/** 将mShowing设为false后调用dismiss，使日历保持打开 */
	final void resetDatePickerShowing() {
		// Looks up mShowing declared on android.app.Dialog and sets it to false before
		// dismiss, so the picker stays open. Any failure is only printed, and the dialog is left
		// as it was.
		try {
			Field field = Dialog.class.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(datePicker, false);
			datePicker.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 将mShowing设为true后关闭日历 */
	final void markDatePickerShowing() {
		// Uses the same lookup as resetDatePickerShowing but sets the flag to true before dismiss.
		// Any exception is only printed.
		try {
			Field field = Dialog.class.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(datePicker, true);
			datePicker.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initViews() {
		ViewUtils.inject(this);
	}

	/**
	 * Tapping a row does nothing on this screen.
	 */
	@Override
	protected void onItemClicked(View view, int position) {

	}

	protected void initListeners() {

		// These listener fields are declared further down but are set by their initializers when
		// the instance is built, before onCreate runs, so they are not null here.
		refreshView.setOnHeaderRefreshListener(headerRefreshListener);
		refreshView.setOnFooterRefreshListener(footerRefreshListener);
	}

	protected void initData() {
		titleView.setText("提现完成金额");
		refreshView.loadMoreEnabled = true;
		refreshView.setVisibility(View.VISIBLE);
		// The default range matches the initial timeType OTHER: six months back up to today.
		startDateView.setText(DateUtil.getDateAfterMonths(-6));
		endDateView.setText(DateUtil.getCurrentDate());
		adapter = new FinanceSuccListAdapter(this, financeList);
		listView.setAdapter(adapter);
		// This first load of page 1 is not preceded by a showLoading call.
		loadFinanceList(page);
	}

	private OnFooterRefreshListener footerRefreshListener = new WithdrawalsLoadMoreListener(
			this);

	private OnHeaderRefreshListener headerRefreshListener = new WithdrawalsRefreshListener(
			this);

	/**
	 * The annotation binds the three preset buttons and both date fields to this one method.
	 */
	@OnClick({ R.id.finance_succ_list_thMonth_btn,
			R.id.finance_succ_list_onMonth_btn,
			R.id.finance_succ_list_halfyear_btn,
			R.id.finance_succ_list_startDate_val,
			R.id.finance_succ_list_endDate_val })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finance_succ_list_onMonth_btn:
			// Each preset sets timeType, page 1 and both dates before loading. loadFinanceList
			// reads the dates from the views, so the setText calls must come first.
			timeType = "1MONTH";
			this.page = 1;
			this.startDateView.setText(DateUtil.getDateAfterMonths(-1));
			this.endDateView.setText(DateUtil.getCurrentDate());
			loadFinanceList(page);
			break;
		case R.id.finance_succ_list_thMonth_btn:
			this.page = 1;
			timeType = "3MONTH";
			this.startDateView.setText(DateUtil.getDateAfterMonths(-3));
			this.endDateView.setText(DateUtil.getCurrentDate());
			loadFinanceList(page);
			break;
		case R.id.finance_succ_list_halfyear_btn:
			timeType = "OTHER";
			this.page = 1;
			this.startDateView.setText(DateUtil.getDateAfterMonths(-6));
			this.endDateView.setText(DateUtil.getCurrentDate());
			loadFinanceList(page);
			break;
		// The start field only opens a picker; it leaves timeType and page unchanged, unlike the
		// end field.
		case R.id.finance_succ_list_startDate_val:
			Calendar calendarStart = DateUtil.now();
			// The picker opens on the date already shown, or on today when the field is empty.
			if (!TextUtils.isEmpty(this.startDateView.getText()))
				calendarStart = DateUtil.parseDate(this.startDateView.getText()
						.toString());
			showDatePicker(this.startDateView,
					calendarStart.get(Calendar.YEAR),
					calendarStart.get(Calendar.MONTH),
					calendarStart.get(Calendar.DAY_OF_MONTH));
			break;
		case R.id.finance_succ_list_endDate_val:
			// Choosing the end field marks the range as custom (OTHER) and resets page before the
			// picker even opens.
			timeType = "OTHER";
			this.page = 1;
			Calendar calendarEnd = DateUtil.now();
			if (!TextUtils.isEmpty(this.endDateView.getText()))
				calendarEnd = DateUtil.parseDate(this.endDateView.getText()
						.toString());
			showDatePicker(this.endDateView, calendarEnd.get(Calendar.YEAR),
					calendarEnd.get(Calendar.MONTH),
					calendarEnd.get(Calendar.DAY_OF_MONTH));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_withdrawals_finance);
		initViews();
		initListeners();
		initData();
	}
}
