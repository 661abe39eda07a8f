/*
 * Home screen of the merchant app. onCreate runs initViews, initListeners and initData in that
 * order. Those steps give six menu tiles one shared touch listener and the settings icon a click
 * listener, then show a version-notes dialog when the stored "version" preference differs from the
 * app's version string. openTargetActivity turns a view id into the screen it launches. On each
 * resume, while the "MainGuide" flag is unset, a guide popup is posted 100 ms later with a hand
 * image that slides down and back. A broadcast receiver is registered in onStart and unregistered
 * in onDestroy, and listens for a finish action.
 */
package com.fensadex.fqmallmer.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.base.GenericDialog;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.fensadex.fqmallmer.until.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统主界面
 */
public class MainActivity extends BaseActivity{

	/**
	 * 系统设置对象
	 * */
	SharedPrefs settingsStore;

	/**
	 * 内容文本
	 */
	TextView  contentText;
	
	/**
	 * 引导弹窗
	 * */
	PopupWindow  guidePopup;
	
	/**
	 * 手部图标
	 * */
	ImageView handImage;
	
	/**
	 * 创建销售单图标
	 * */
	LinearLayout orderLayout;
	
	/**
	 * Passed to blurBackground as the guide popup's background; it is read only when the popup is
	 * first built.
	 */
	Bitmap  guideBitmap;
	
	/**
	 * Built once on the first startSlideAnimation call and reused after that, so the translate
	 * value and target view of later calls do not change it.
	 */
	private TranslateAnimation  slideDownAnimation;
	
	/**
	 * Mirror of slideDownAnimation: it moves by the negative of the same value and gets a listener
	 * of its own.
	 */
	TranslateAnimation  slideUpAnimation;
	/**
     * 拖动响应类，主功能入口处理类
     * */
    private  View.OnTouchListener  touchListener = new MainDragTouchListener(this);
	
    /**
     * 本地消息处理
     * */
    @SuppressLint("HandlerLeak")
	Handler  delayHandler = new AnimationHandler(this);
    
	/**
	 * Created empty in initData and null before that.
	 */
	Map<View,Integer[]>  viewPositions = null;
	
	int  lastTouchX;
	
	int  targetWidth = 0; 
	
	int  targetHeight = 0;
	
	int  targetX = 0;
	
	int  targetY = 0;
	
	int  dropMargin = 10;
	
	int lastTouchY;

	/**
	 * 菜单容器视图
	 * */
	LinearLayout  pressedTile;
	
    /**
     * 持续时间
     * */
    private long animDuration = 2500L;

    /**
     * 延迟时间
     * */
    private long animStartOffset = 1L;
    
	/**
	 * Listens for the "com.activity.Mainactivity.finish" action between the register call in
	 * onStart and the unregister call in onDestroy.
	 */
	private  BroadcastReceiver finishReceiver = new FinishBroadcastReceiver(this);
	
	/**
	 * Each of the six tile ids and the settings icon id selects one activity class for the
	 * explicit Intent, which is then started.
	 */
	void  openTargetActivity(View view){
		Intent  targetIntent =  new Intent();
		switch (view.getId()) {
		
		case R.id.llout01:
			targetIntent.setClass(MainActivity.this, MMallActivity.class);
			break;
		case R.id.llout02:
			targetIntent.setClass(MainActivity.this, FinanceActivity.class);
			break;	
		case R.id.llout03:
			targetIntent.setClass(MainActivity.this, SalesManageActivity.class);
			break;
		case R.id.llout04:
			targetIntent.setClass(MainActivity.this, OrderCreateActivity.class);
			break;
		case R.id.llout05:
			targetIntent.setClass(MainActivity.this, ClerkManageActivity.class);
			break;
		case R.id.llout06:
			targetIntent.setClass(MainActivity.this, SiteManageActivity.class);
			break;
		case R.id.img_settting:
			targetIntent.setClass(MainActivity.this, SettingActivity.class);
			break;	
		default:
			break;
		}
		startActivity(targetIntent);
	}

    /**
     * Only TextView children of the pressed tile change visibility; other children keep theirs.
     * A null tile makes this a no-op. It is synchronized on the activity.
     */
    synchronized void  setTextViewsVisibility(int visibility){
    	if(pressedTile != null){
    		for(int st = 0; st < pressedTile.getChildCount();st++){
    			View v = pressedTile.getChildAt(st);
    			if(v instanceof TextView) 
    				pressedTile.getChildAt(st).setVisibility(visibility);
    		}
    	}
    }

    /**
     * The popup and its views are built only on the first call and cached in fields; later calls
     * just show it again and restart the hand animation. The fourth constructor argument makes it
     * focusable and it covers the full screen. The empty BitmapDrawable background is what lets a
     * PopupWindow react to outside touches.
     */
    final void  showGuidePopup(){
    	if(guidePopup == null){
    	    View  popView = getLayoutInflater().inflate(R.layout.pop_main_guide, null);
    	    popView.setOnClickListener(new PopupDismissClickListener(this));
    	    blurBackground(popView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,guideBitmap);
    	    handImage = (ImageView) popView.findViewById(R.id.img_hand);
    	    orderLayout = (LinearLayout)popView.findViewById(R.id.llout04);
    	    guidePopup = new PopupWindow(popView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
    		guidePopup.setBackgroundDrawable(new BitmapDrawable());
    		guidePopup.setTouchable(true);
    		guidePopup.setOutsideTouchable(true);
    	}
    	// Anchored to contentText, so this must run after the view lookups in initViews or
    	// initListeners.
    	guidePopup.showAtLocation(contentText, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    	// TranslateAnimation takes absolute values here, so the hand moves 280 pixels down from
    	// where it is laid out.
    	startSlideAnimation(handImage, 280.0f);
    }
    
	@Override
	protected void initViews() {
		// Runs before initListeners and showGuidePopup, both of which need contentText.
		contentText = (TextView) this.findViewById(R.id.tv_content);
	}
	
	/**
	 * On the first call it builds two animations. Down moves from 0 to +translateValue and up from
	 * 0 to -translateValue. Both last 2500 ms, start after a 1 ms offset, overshoot, and keep
	 * their end position through fillAfter. Each listener is given the target view and value from
	 * that first call. Only the down animation is started here.
	 */
	public void  startSlideAnimation(final View targetView,final float translateValue){
		if(slideDownAnimation == null){
			slideDownAnimation  = new TranslateAnimation(0.0f, 0.0f, 0.0f, translateValue);
			slideDownAnimation.setInterpolator(new OvershootInterpolator());
			slideDownAnimation.setDuration(animDuration);
			slideDownAnimation.setFillAfter(true);
			slideDownAnimation.setStartOffset(animStartOffset);	
			slideDownAnimation.setAnimationListener(new ViewSlideAnimationListener(this,targetView,translateValue));								
			slideUpAnimation  = new TranslateAnimation(0.0f, 0.0f, 0.0f,-translateValue);
			slideUpAnimation.setInterpolator(new OvershootInterpolator());
			slideUpAnimation.setDuration(animDuration);
			slideUpAnimation.setFillAfter(true);
			slideUpAnimation.setStartOffset(animStartOffset);	
			slideUpAnimation.setAnimationListener(new ViewOffsetAnimationListener(this,targetView,translateValue));						     	
		}
		targetView.startAnimation(slideDownAnimation);
	}

	@Override
	protected void initListeners() {
		// run() is called directly, so its body runs on the calling main thread and finishes
		// before the listeners below are set.
		new InitDataThread(this).run();
		// Repeats the lookup done in initViews.
		contentText = (TextView) findViewById(R.id.tv_content);
		// 注册点击事件		
		findViewById(R.id.llout01).setOnTouchListener(touchListener);				
		findViewById(R.id.llout02).setOnTouchListener(touchListener);				
		findViewById(R.id.llout03).setOnTouchListener(touchListener);				
		findViewById(R.id.llout04).setOnTouchListener(touchListener);		
		findViewById(R.id.llout05).setOnTouchListener(touchListener);				
		findViewById(R.id.llout06).setOnTouchListener(touchListener);
		// The settings icon uses a plain click listener instead of the drag-aware touch listener.
		findViewById(R.id.img_settting).setOnClickListener(new MainViewClickListener(this));
	}

	@Override
	protected void initData() {	
		viewPositions = new HashMap<View,Integer[]>();
		settingsStore = new SharedPrefs(this);
		// body first holds the stored version and is then reused for the update notes.
		String body = settingsStore.getString("version");
		// On first run the stored value is absent. equals then returns false, so the notes dialog
		// is shown.
		if (!AppUtils.getVersionString(this).equals(body)) {
				// When readUpdateRemark returns null, no dialog is shown.
				if ((body = AppUtils.readUpdateRemark(this)) != null) {					
					GenericDialog dialog = new GenericDialog(this);
					dialog.setTitle("版本");
					dialog.setMessage(body);
					dialog.setCurrentDialog(dialog);
					dialog.setFirstButton("确认",
							new VersionDialogClickListener(this));
					dialog.show();
				}		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		this.setContentView(R.layout.activity_main);
		initViews();
		initListeners();
		initData();				
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the registration in onStart.
		unregisterReceiver(finishReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The key defaults to false when absent, so the guide appears until something stores true.
		// settingsStore already exists here because initData ran in onCreate.
		if(!settingsStore.getBoolean("MainGuide", false))
		delayHandler.postDelayed(new MainGuideRunnable(this), 100L);		
	}

	@Override
	protected void onStart(){
		super.onStart();
		// The action string must match the one the senders broadcast for this receiver to fire.
		registerReceiver(finishReceiver, new IntentFilter("com.activity.Mainactivity.finish"));
	}
}
