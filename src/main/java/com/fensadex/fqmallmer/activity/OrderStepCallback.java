/*
 * Switches the order-creation screen to a given step inside one FragmentTransaction. All step
 * fragments are hidden first. The chosen step's fragment is then reused or added, recorded in the
 * activity's parallel stepStack and stepFragments lists, shown and committed. Steps 1_1 and 1_2
 * reuse an existing fragment, while 1_3, 2 and 3 rebuild theirs from param. Later steps also put a
 * check icon on the earlier step labels.
 */
package com.fensadex.fqmallmer.activity;

import android.app.FragmentTransaction;

import com.fensadex.fqmallmer.OnStepChangedListener;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.fragment.AccountVerifiedFragment;
import com.fensadex.fqmallmer.fragment.ExistingAccountFragment;
import com.fensadex.fqmallmer.fragment.NewAccountFragment;
import com.fensadex.fqmallmer.fragment.OrderProductFragment;
import com.fensadex.fqmallmer.fragment.SaveOrderSuccessFragment;
import com.fensadex.fqmallmer.fragment.StagingOrderFragment;
import com.fensadex.fqmallmer.entity.data.CreateAppTempData;
import com.fensadex.fqmallmer.entity.res.CheckAccountRes;
import com.fensadex.fqmallmer.entity.res.CreateAppRes;
import com.fensadex.fqmallmer.until.Constants;

class OrderStepCallback implements OnStepChangedListener {
	final  OrderCreateActivity activity;

	OrderStepCallback(OrderCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStepChanged(Constants.OrderStep step, Object param) {
		BaseFragment fg = null;
		FragmentTransaction ft = this.activity.fragmentManager.beginTransaction();
		// Hiding every step first means only the fragment shown at the end of this transaction is
		// visible.
		this.activity.hideAllSteps(ft);
		switch (step) {
			case STEP1_1: {
				// A step seen before already has its fragment at the same index in stepFragments,
				// and that fragment is reused instead of created again.
				if (this.activity.stepStack.contains(step)) {
					int idx = this.activity.stepStack.indexOf(step);
					fg = this.activity.stepFragments.get(idx);
				} else {
					fg = NewAccountFragment.newInstance(this.activity, this.activity.stepListener);
					ft.add(R.id.flout_content_step1, fg);
				}
				break;
			}
			case STEP1_2: {
				if (this.activity.stepStack.contains(step)) {
					int idx = this.activity.stepStack.indexOf(step);
					fg = this.activity.stepFragments.get(idx);
				} else {
					fg = ExistingAccountFragment.newInstance(this.activity, this.activity.stepListener);
					ft.add(R.id.flout_content_step1, fg);
				}
				break;
			}
			case STEP1_3: {
				if (this.activity.stepStack.contains(step)) {
					int idx = this.activity.stepStack.indexOf(step);
					// This fragment is rebuilt from the CheckAccountRes in param, so any earlier
					// one for this step is removed before the new one is added.
					ft.remove(this.activity.stepFragments.get(idx));
				}

				CheckAccountRes account = (CheckAccountRes) param;
				fg = AccountVerifiedFragment.newInstance(this.activity, this.activity.stepListener, account);
				ft.add(R.id.flout_content_step1, fg);
				break;
			}
			case STEP2: {

				// Reaching step 2 shows step 1's label with a check drawable on its right.
				this.activity.stepText1.setCompoundDrawables(this.activity.loadStepDrawable(R.drawable.step1), null,
						this.activity.loadStepDrawable(R.drawable.check), null);

				if (this.activity.stepStack.contains(step)) {
					int idx = this.activity.stepStack.indexOf(step);
					ft.remove(this.activity.stepFragments.get(idx));
				}

				// param must be a CreateAppTempData for steps 2 and 3, or the cast fails.
				CreateAppTempData tempData = (CreateAppTempData) param;
				fg = OrderProductFragment.newInstance(this.activity, this.activity.stepListener, tempData);
				ft.add(R.id.flout_content_step2, fg);
				break;
			}
			case STEP3: {
				this.activity.stepText1.setCompoundDrawables(this.activity.loadStepDrawable(R.drawable.step1), null,
						this.activity.loadStepDrawable(R.drawable.check), null);
				this.activity.stepText2.setCompoundDrawables(this.activity.loadStepDrawable(R.drawable.step2), null,
						this.activity.loadStepDrawable(R.drawable.check), null);

				if (this.activity.stepStack.contains(step)) {
					int idx = this.activity.stepStack.indexOf(step);
					ft.remove(this.activity.stepFragments.get(idx));
				}

				CreateAppTempData tempData = (CreateAppTempData) param;
				fg = StagingOrderFragment.newInstance(this.activity, this.activity.stepListener, tempData);
				ft.add(R.id.flout_content_step3, fg);
				break;
			}
			// The last step checks off all three earlier step labels and shows the success
			// fragment built from the CreateAppRes in param.
			case STEP4: {
				this.activity.stepText1.setCompoundDrawables(this.activity.loadStepDrawable(R.drawable.step1), null,
						this.activity.loadStepDrawable(R.drawable.check), null);
				this.activity.stepText2.setCompoundDrawables(this.activity.loadStepDrawable(R.drawable.step2), null,
						this.activity.loadStepDrawable(R.drawable.check), null);
				this.activity.stepText3.setCompoundDrawables(this.activity.loadStepDrawable(R.drawable.step3), null,
						this.activity.loadStepDrawable(R.drawable.check), null);
				CreateAppRes order = (CreateAppRes) param;
				fg = SaveOrderSuccessFragment.newInstance(this.activity, order);
				ft.add(R.id.flout_content_step4, fg);
				break;
			}
			default:
				break;

		}
		// Each step is recorded once, and its fragment sits at the step's index, so re-entering a
		// step puts its new fragment in place of the one removed above.
		if (!this.activity.stepStack.contains(step)) {
			this.activity.stepStack.add(step);
		}
		// For example, with stepStack [STEP1_1, STEP2] and two stored fragments, entering STEP3
		// appends it at index 2 and adds its fragment. Entering STEP2 again finds index 1 and
		// overwrites that slot.
		int index = this.activity.stepStack.indexOf(step);
		if (index < this.activity.stepFragments.size()) {
			this.activity.stepFragments.set(index, fg);
		} else {
			this.activity.stepFragments.add(fg);
		}
		// show is needed because hideAllSteps hid every fragment earlier in this same transaction,
		// a reused one included.
		ft.show(fg);
		ft.commit();
	}
}
