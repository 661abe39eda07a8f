/*
 * Order-creation wizard built on two parallel lists. stepStack holds OrderStep values and
 * stepFragments holds the matching fragments, and both grow as stepListener handles step changes,
 * starting with STEP1_1 in initData. popStep is reached from the back key and onBackPressed. It
 * drops the top entry of both lists, shows the previous fragment and redraws the three step
 * indicators. When one entry or none is left, it finishes the activity.
 */
package com.fensadex.fqmallmer.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fensadex.fqmallmer.OnStepChangedListener;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.until.Constants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 创
 * 建
 * 新
 * 进
 * 销
 * 货
 * 单入
 * 口
 * 类
 */
public class OrderCreateActivity extends BaseActivity{

	/**
	 * The three step indicators, whose left and right compound drawables popStep rewrites.
	 */
	@ViewInject(R.id.tv_create_order_step1)
	TextView   stepText1;

	@ViewInject(R.id.tv_create_order_step2)
	TextView   stepText2;
	
	@ViewInject(R.id.tv_create_order_step3)
	TextView   stepText3;

	/**
	 * 销售单创建步骤数据堆栈对象
	 * */
    List<Constants.OrderStep>  stepStack;
    
    /**
     * 销售单过程片段对象
     * */
	List<BaseFragment>  stepFragments;
	
	FragmentManager  fragmentManager;
	
	/**
	 * 交互监听
	 * */
	OnStepChangedListener   stepListener = new OrderStepCallback(this);	
	
    /**
     * Hides every step fragment, including those under the last one in a container, and whatever
     * fragment sits in each of the four step containers. Empty containers are skipped.
     */
    void  hideAllSteps(FragmentTransaction ft){
		for(Fragment added : stepFragments)
		    ft.hide(added);
		Fragment step1Fragment = fragmentManager.findFragmentById(R.id.flout_content_step1);
		if(step1Fragment!=null)
		    ft.hide(step1Fragment);

		Fragment step2Fragment = fragmentManager.findFragmentById(R.id.flout_content_step2);
		if(step2Fragment!=null)
		    ft.hide(step2Fragment);

		Fragment	step3Fragment = fragmentManager.findFragmentById(R.id.flout_content_step3);
		if(step3Fragment!=null)
		    ft.hide(step3Fragment);

		Fragment	step4Fragment = fragmentManager.findFragmentById(R.id.flout_content_step4);
		if(step4Fragment!=null)
		    ft.hide(step4Fragment);
    }
    
    /**
     * setCompoundDrawables draws with the drawable's own bounds, so bounds are set to the minimum
     * size here. Without them the icon would have zero size and not show.
     */
    Drawable  loadStepDrawable(int resourceId){
    	Drawable  resultDrawable =  getResources().getDrawable(resourceId);
		resultDrawable.setBounds(0,0,resultDrawable.getMinimumWidth(),resultDrawable.getMinimumHeight());
		return   resultDrawable;
    }
    
    /**
     * Assumes stepStack and stepFragments have equal length, with entry i of each belonging to the
     * same step. For example, with stack [STEP1_1, STEP2, STEP3], popIndex is 2: STEP2 and
     * fragment 1 become current, and entry 2 is removed from both lists.
     */
    final void  popStep(){
    	// A stack of size one or zero means the first step is showing, so back leaves the wizard.
    	if(stepStack.size() > 1){
			FragmentTransaction  ft = fragmentManager.beginTransaction();
			int   popIndex = stepStack.size() -1;
			// Everything is hidden first so that only the fragment shown below stays visible.
			hideAllSteps(ft);				
			BaseFragment  stepFragment = stepFragments.get(popIndex - 1);		
			Constants.OrderStep stepPrevious = stepStack.get(popIndex - 1);
			// The indicators show the step returned to. For STEP2 only step 1 gets the check mark.
			switch (stepPrevious) {
			case STEP1_1:
			case STEP1_2:
			case STEP1_3:
				stepText1.setCompoundDrawables(loadStepDrawable(R.drawable.step1), null,null,null);	
				stepText2.setCompoundDrawables(loadStepDrawable(R.drawable.step2_g), null,null,null);
				stepText3.setCompoundDrawables(loadStepDrawable(R.drawable.step3_g), null,null,null);
				break;
			case STEP2:
				stepText1.setCompoundDrawables(loadStepDrawable(R.drawable.step1), null,loadStepDrawable(R.drawable.check),null);	
				stepText2.setCompoundDrawables(loadStepDrawable(R.drawable.step2_g), null,null,null);
				stepText3.setCompoundDrawables(loadStepDrawable(R.drawable.step3_g), null,null,null);
				break;
			case STEP3:
				stepText1.setCompoundDrawables(loadStepDrawable(R.drawable.step1), null,loadStepDrawable(R.drawable.check),null);	
				stepText2.setCompoundDrawables(loadStepDrawable(R.drawable.step2), null,loadStepDrawable(R.drawable.check),null);
				stepText3.setCompoundDrawables(loadStepDrawable(R.drawable.step3_g), null,null,null);
				break;			
			default:
				break;
			}	
			// Both lists shrink together. The fragment returned by remove is detached from the
			// manager in the same transaction.
			stepStack.remove(popIndex);
			ft.remove(stepFragments.remove(popIndex));
			ft.show(stepFragment);
			// commit schedules the transaction, so the fragment change applies after this method
			// returns.
			ft.commit();	
    	}else this.finish();
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to popStep; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	popStep();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * super is not called, so back never finishes the activity directly; popStep decides.
	 */
	@Override
	public void onBackPressed() {
		popStep();
	}

	@Override
	protected void initViews() {
		// Must run before popStep or step changes touch the indicator views.
		ViewUtils.inject(this);
	}

	@Override
	protected void initListeners() {	
		// The title bar's back button gets a listener that holds this activity.
		backButton.setOnClickListener(new OrderCreateClickListener(this));
	}

	@Override
	protected void initData() {
		titleText.setText("订单创建");
		// Both lists and the manager must exist before the first onStepChanged call, which
		// receives STEP1_1 and a null second argument.
		stepStack = new ArrayList<Constants.OrderStep>();
		stepFragments = new ArrayList<BaseFragment>();
		fragmentManager = getFragmentManager();
		stepListener.onStepChanged(Constants.OrderStep.STEP1_1, null);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.activity_create_order);			
        initViews();
        initListeners();
        initData();
    }
}
