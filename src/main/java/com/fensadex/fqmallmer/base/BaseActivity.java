/*
 * Base activity shared by the app's screens. onCreate captures the application, screen metrics,
 * device id and network checker, and registers with ActivityCollector. It then inflates a common
 * frame with a title bar and wires the back button to a BaseActivityFinishListener. Subclasses
 * place their own layout in the content area with setContentLayout. Background work goes through
 * executeTask or executeTaskWithParams, which record each started task so onDestroy can cancel
 * them. It also offers loading-dialog, toast, navigation, request-parameter, blurred-background
 * and screenshot helpers that the task classes call.
 */
package com.fensadex.fqmallmer.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.dialog.LoadingDialog;
import com.fensadex.fqmallmer.api.HttpHelper;
import com.fensadex.fqmallmer.until.ActivityCollector;
import com.fensadex.fqmallmer.until.BlurUtils;
import com.fensadex.fqmallmer.until.CrashHandler;
import com.fensadex.fqmallmer.until.NetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Activity基类
 * 
 */
public abstract class BaseActivity extends Activity {

	/**
	 * application
	 */
	public BaseApplication app;
	/**
	 * 屏幕宽度
	 */
	public int screenWidth;
	/**
	 * 屏幕高度
	 */
	public int screenHeight;
	/**
	 * 屏幕密度，用于尺寸单位的转换（dp与pix）
	 */
	protected float density;
	/**
	 * 设备ID，用于唯一标识安装本应用的设备
	 */
	protected String deviceId;

	/**
	 * Checked on every onResume; a NONE state shows a toast.
	 */
	protected NetWork network;

	/**
	 * 标题栏
	 */
	protected RelativeLayout titleBar;;
	/**
	 * 标题文本框
	 */
	protected TextView titleText;
	/**
	 * 返回按钮
	 */
	protected ImageView backButton;
	/**
	 * 文本按钮
	 */
	protected TextView moreText;
	/**
	 * 图片按钮
	 */
	protected ImageView addButton;
	/**
	 * 内容
	 */
	private LinearLayout contentLayout;
	/**
	 * 加载框
	 */
	protected LoadingDialog loadingDialog;
	/**
	 * 网络通讯辅助类
	 */
	protected HttpHelper httpManager;
	/**
	 * 异步请求集合
	 */
	protected List<AsyncTask<Object, Void, Object>> tasks = new ArrayList<AsyncTask<Object, Void, Object>>();

	/**
	 * Called before each task start. Once ten or more tasks are recorded, it cancels every
	 * recorded task that is not null and not already cancelled, including ones still running, and
	 * removes those from the list. Null or already-cancelled entries stay. Removal happens after
	 * the loop through a temporary list, because removing during iteration would throw
	 * ConcurrentModificationException.
	 */
	private void pruneTasks() {
		if (tasks.size() >= 10) {
			Iterator<AsyncTask<Object, Void, Object>> iterator = tasks
					.iterator();
			List<AsyncTask> temps = new ArrayList<AsyncTask>();
			while (iterator.hasNext()) {
				AsyncTask<Object, Void, Object> task = iterator.next();
				if (task != null && !task.isCancelled()) {
					task.cancel(true);
					temps.add(task);
				}
			}
			for (AsyncTask<Object, Void, Object> task : temps)
				tasks.remove(task);
			System.gc();
		}
	}

	/** 子类的初始化步骤, 由子类在onCreate中自行调用 */
	protected void initViews() {
	}

	protected void initListeners() {
	}

	protected void initData() {
	}

	protected void redirect() {
	}

	/**
	 * Replaces whatever the content area holds with the given layout, sized to fill it.
	 * contentLayout is set only in onCreate, so this must run after super.onCreate.
	 */
	protected void setContentLayout(int layoutId) {
		contentLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(layoutId, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(layout, 0, params);
	}

	/**
	 * AsyncTask.execute returns the task itself, so the started task is what gets recorded. A task
	 * instance can be executed only once, so pass a new one each time.
	 */
	protected void executeTask(AsyncTask<Object, Void, Object> task) {
		pruneTasks();
		tasks.add(task.execute());
	}

	protected void executeTaskWithParams(AsyncTask<Object, Void, Object> task,
			Object... params) {
		pruneTasks();
		tasks.add(task.execute(params));
	}

	/**
	 * Uses the defaultResId resource when source is null, and blurs with radius 10. The background is
	 * set through post, so it is applied on the view's UI thread.
	 */
	protected void blurBackground(View target, int defaultResId, Bitmap source) {
		Bitmap bitmap = source == null ? BitmapFactory.decodeResource(
				getResources(), defaultResId) : source;
		bitmap = BlurUtils.blurBitmap(this, bitmap, 10);
		final BitmapDrawable drawable = new BitmapDrawable(bitmap);
		target.post(new ViewBackgroundSetter(this, target, drawable));
	}

	public void navigateTo(Class<?> activity) {
		navigateTo(activity, null);
	}

	public void navigateTo(Class<?> activity, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	public void navigateForResult(Class<?> activity, Bundle extras,
			int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Always non-cancelable. A null message keeps the dialog's previous text, which starts as the
	 * one set in onCreate.
	 */
	public void showLoading(String message) {
		if (message != null)
			loadingDialog.setMessage(message);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Takes a list of NameValuePair or of BasicNameValuePair.
	 */
	public void addNameValueParam(String name, String value,
			List<? super BasicNameValuePair> queryParams) {
		queryParams.add(new BasicNameValuePair(name, value));
	}

	public void showCustomToast(String message) {
		View view = LayoutInflater.from(this).inflate(R.layout.common_toast,
				null);
		TextView toastText = (TextView) view.findViewById(R.id.toast_text);
		toastText.setText(message);
		Toast toast = new Toast(BaseActivity.this);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * Same as showCustomToast but leaves the toast at the system's default position.
	 */
	public void showCustomToastNoGravity(String message) {
		View view = LayoutInflater.from(this).inflate(R.layout.common_toast,
				null);
		TextView toastText = (TextView) view.findViewById(R.id.toast_text);
		toastText.setText(message);
		Toast toast = new Toast(BaseActivity.this);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * Unlike pruneTasks, this clears the whole list, including null and previously cancelled
	 * entries.
	 */
	protected void cancelAllTasks() {
		for (final AsyncTask<Object, Void, Object> task : tasks) {
			if (task != null && !task.isCancelled())
				task.cancel(true);
		}
		tasks.clear();
	}

	/**
	 * A second call does nothing, since dismiss runs only while the dialog is showing.
	 */
	public void hideLoading() {
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	/**
	 * 截屏
	 * 
	 * @return Bitmap
	 */
	public Bitmap captureScreen() {
		// 获取Decor View
		View decorView = getWindow().getDecorView();
		// 允许View获取绘图信息
		decorView.setDrawingCacheEnabled(true);
		// 从View得到Bitmap
		decorView.buildDrawingCache();
		Bitmap cacheBitmap = decorView.getDrawingCache();
		Rect rect = new Rect();
		// 获取当前界面可见部分
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// rect.top of the visible frame is the status bar height. The crop starts below it and
		// spans screenWidth by screenHeight minus that height, using the metrics read in onCreate.
		// The drawing cache is destroyed after the copy is made.
		int statusBarHeight = rect.top;
		Log.i("TAG", statusBarHeight + "");
		// 从缓存的映射图中移除状态栏部分
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap, 0, statusBarHeight,
				screenWidth, screenHeight - statusBarHeight);
		decorView.destroyDrawingCache();
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.getInstance(this);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		app = (BaseApplication) this.getApplication();
		network = new NetWork(this);
		ActivityCollector.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// For example, 48dp at density 2.0 is 96 pixels.
		density = dm.density;
		loadingDialog = new LoadingDialog(this, "请求提交中");
		TelephonyManager tm = (TelephonyManager) this
				.getBaseContext().getSystemService(
						Context.TELEPHONY_SERVICE);
		// Can be null on devices without telephony.
		deviceId = tm.getDeviceId();
		httpManager = HttpHelper.getInstance();
		// 初始化控件
		setContentView(R.layout.activity_base);
		titleBar = (RelativeLayout) findViewById(R.id.rlay_title);
		backButton = (ImageView) findViewById(R.id.img_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		moreText = (TextView) findViewById(R.id.tv_more);
		addButton = (ImageView) findViewById(R.id.imgv_add);
		contentLayout = (LinearLayout) findViewById(R.id.llayContent);
		// Back button behavior is the same on every screen unless a subclass replaces this
		// listener.
		backButton.setOnClickListener(new BaseActivityFinishListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cancelling before destruction means AsyncTask calls onCancelled instead of
		// onPostExecute, so finished tasks do not touch this activity's dialog or views.
		cancelAllTasks();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not just the first start, so the toast repeats
		// while offline.
		if (network.getNetworkState() == NetWork.NetWorkState.NONE) {
			showCustomToastNoGravity("网络链接失败");
		}
	}
}
