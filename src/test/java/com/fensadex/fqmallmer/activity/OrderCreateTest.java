/*
 * Robolectric tests of the order wizard opened from the 订单创建 tile: the new and existing customer
 * forms, the product and store page, the instalment plan, the saved order, the end screen and
 * every way of going back. All reads and taps go through the single page that is added and not
 * hidden, and each tap is followed by idle(STEP) so the page switch has run. Pickers started for a
 * result are opened as activities, a row is chosen, and their result is handed back to the wizard
 * with receiveResult.
 */
package com.fensadex.fqmallmer.activity;

import static com.fensadex.fqmallmer.activity.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.fragment.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order wizard (订单创建 tile): both customer forms, product, store, plan, order, end, and back steps. */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateTest {
	/**
	 * Opened afresh before each test, showing the new customer form.
	 */
	OrderCreateActivity a;

	@Before
	public void setUp() throws Exception {
		a = fromTile(R.id.llout04, OrderCreateActivity.class);
		idle(STEP);
	}

	/** The one step page the user sees (fails when two show at once). */
	BaseFragment shown() {
		// Fails as soon as a second added, visible page is found, so every other helper also
		// checks that only one page shows.
		BaseFragment found = null;
		for (Fragment f : a.getFragmentManager().getFragments())
			if (f.isAdded() && !f.isHidden()) {
				assertNull("two pages shown", found);
				found = (BaseFragment) f;
			}
		return found;
	}

	/**
	 * Looks the id up in the shown page only, so an id present on a hidden page is never tapped.
	 */
	void click(int id) {
		shown().getView().findViewById(id).performClick();
		idle(STEP);
	}

	void type(int id, String s) {
		((EditText) shown().getView().findViewById(id)).setText(s);
	}

	String text(int id) {
		return ((TextView) shown().getView().findViewById(id)).getText().toString();
	}

	/**
	 * side indexes getCompoundDrawables as left 0, top 1, right 2, bottom 3; returns 0 when that
	 * side has no drawable, otherwise the resource it was made from.
	 */
	static int icon(TextView step, int side) {
		Drawable d = step.getCompoundDrawables()[side];
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	/** Opens the picker the page started for a result, lets the user pick a row and hands the answer back. */
	<T extends Activity> T pick(Class<T> cls, int requestCode, int listId, int row) {
		// The next started intent must be the expected picker with the expected request code
		// before it is opened.
		IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(cls.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		T picker = open(cls, started.intent, STEP);
		clickRow((AdapterView<?>) picker.findViewById(listId), row, STEP);
		// Choosing a row must finish the picker, and its result code and intent are then handed
		// back as the answer.
		assertTrue(picker.isFinishing());
		shadowOf(a).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		idle(STEP);
		return picker;
	}

	/** Goes through the forms as the user does: verifies an existing customer (page 1), goes on to the product
	 *  page (2), picks the product (华为手机 P8) and the store and goes on to the plan page (3). */
	void walkTo(int page) {
		// Page 1 is the existing customer form verified with code 5678; page 2 adds the next-step
		// tap; page 3 also picks product row 1 and store row 0, then goes on.
		click(R.id.btn_saveold);
		type(R.id.edt_client_phone, "13900139000");
		click(R.id.btn_getcode);
		type(R.id.edt_verification_code, "5678");
		click(R.id.btn_verify);
		if (page > 1)
			click(R.id.btn_next_step);
		if (page > 2) {
			click(R.id.tv_order_product_choose);
			pick(OptProductOrderActivity.class, 1, R.id.gv_products, 1);
			click(R.id.tv_order_focus);
			pick(SalePointActivity.class, 2, android.R.id.list, 0);
			click(R.id.btn_net_step);
		}
	}

	/**
	 * Covers the missing-phone toast, the code countdown, the role picked from an alert list, and
	 * saving a new customer through to the product page.
	 */
	@Test
	public void newCustomerGetsCodeAndIsVerified() {
		assertTrue(shown() instanceof NewAccountFragment);
		assertEquals("  创建账号", a.stepText1.getText().toString());
		click(R.id.btn_getcode);
		assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
		type(R.id.edt_client_phone, "13800138000");
		click(R.id.btn_getcode);
		assertEquals("验证码已发送成功", ShadowToast.getTextOfLatestToast());
		Button code = (Button) shown().getView().findViewById(R.id.btn_getcode);
		// While counting down the button shows seconds and cannot be tapped; after 31 s it offers
		// 重新获取.
		assertTrue(code.getText().toString().endsWith("秒"));
		assertFalse(code.isClickable());
		idle(31000);
		assertEquals("重新获取", code.getText().toString());

		click(R.id.tv_client_role);
		// Item 1 of the role list is 白领.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("白领", text(R.id.tv_client_role));
		type(R.id.edt_verification_code, "1234");
		type(R.id.edt_client_name, "张三");
		type(R.id.edt_client_identity, "440301199001011234");
		click(R.id.btn_savenew);
		assertTrue(shown() instanceof AccountVerifiedFragment);
		assertEquals("恭喜您，账号验证成功", text(R.id.tv_topic));
		assertEquals("13800138000", text(R.id.tv_name));
		assertEquals("白领", text(R.id.tv_identity));
		assertEquals("已激活", text(R.id.tv_status));
		assertEquals("￥ 8000.00", text(R.id.tv_amount_available));
		assertEquals("无", text(R.id.tv_legacy_order));

		click(R.id.btn_next_step);
		assertTrue(shown() instanceof OrderProductFragment);
		// Moving on marks step 1 with the check icon on its right side.
		assertEquals(R.drawable.check, icon(a.stepText1, 2));
	}

	@Test
	public void existingCustomerIsVerifiedAndSwitchesBackToNewForm() {
		BaseFragment newForm = shown();
		click(R.id.btn_saveold);
		assertTrue(shown() instanceof ExistingAccountFragment);
		assertEquals("  验证账号", a.stepText1.getText().toString());
		type(R.id.edt_client_phone, "13900139000");
		click(R.id.btn_verify);
		// Verifying before a code is requested is refused.
		assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_getcode);
		assertEquals("验证码已发送成功", ShadowToast.getTextOfLatestToast());
		type(R.id.edt_verification_code, "5678");
		click(R.id.btn_verify);
		assertTrue(shown() instanceof AccountVerifiedFragment);
		assertEquals("学生", text(R.id.tv_identity));
		assertEquals("13900139000", text(R.id.tv_phone));
		assertEquals("有", text(R.id.tv_legacy_order));

		// From the verified page, the title-bar back returns to the existing form, and
		// btn_creatmall there shows the very same new-form page, not a new one.
		a.findViewById(R.id.img_back).performClick();
		idle(STEP);
		click(R.id.btn_creatmall);
		assertSame(newForm, shown());
	}

	@Test
	public void productAndStoreArePickedBeforeStep3Opens() {
		walkTo(2);
		assertTrue(shown() instanceof OrderProductFragment);
		click(R.id.btn_net_step);
		assertEquals("请选择商品信息", ShadowToast.getTextOfLatestToast());

		click(R.id.tv_order_product_choose);
		IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		OptProductOrderActivity products = open(OptProductOrderActivity.class, started.intent, STEP);
		GridView grid = (GridView) products.findViewById(R.id.gv_products);
		assertEquals(3, grid.getChildCount());
		assertEquals("华为手机 P8", ((TextView) grid.getChildAt(1).findViewById(R.id.check_pro_item_proName01)).getText().toString());
		// Pulling up by 600 loads page 2 and grows the list from 3 to 6; pulling down refreshes it
		// back to page 1 and 3 items.
		pull(products.refreshView, -600, STEP);
		assertEquals(2, products.curPage);
		assertEquals(6, products.productList.size());
		pull(products.refreshView, 600, STEP);
		assertEquals(1, products.curPage);
		assertEquals(3, products.productList.size());
		clickRow(grid, 1, STEP);
		// The product list is answered by hand so the grid and paging can be checked on the picker
		// before its result is handed back.
		shadowOf(a).receiveResult(started.intent, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
		idle(STEP);
		assertEquals("华为手机 P8", text(R.id.tv_order_product_choose));
		assertEquals("￥2888.00", text(R.id.tv_price_sum));
		assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.rlyot_total_price).getVisibility());

		click(R.id.btn_net_step);
		assertEquals("请选择焦点信息", ShadowToast.getTextOfLatestToast());
		click(R.id.tv_order_focus);
		pick(SalePointActivity.class, 2, android.R.id.list, 0);
		assertEquals("东城旗舰店", text(R.id.tv_order_focus));

		click(R.id.btn_net_step);
		assertTrue(shown() instanceof StagingOrderFragment);
		// The plan page shows the product price 2888 as a whole number.
		assertEquals("￥ 2888", text(R.id.tv_prodTotalprice));
		// Step 2 gets its step2 icon on the left and the check on the right once the plan page
		// opens.
		assertEquals(R.drawable.step2, icon(a.stepText2, 0));
		assertEquals(R.drawable.check, icon(a.stepText2, 2));
	}

	@Test
	public void planCalculatesInstalmentsAndTheOrderIsSaved() {
		walkTo(3);
		assertTrue(shown() instanceof StagingOrderFragment);
		assertEquals("借款金额          ￥2888", text(R.id.tv_Loan));
		// a blank amount keeps the last one; a typed one replaces it
		for (String typed : new String[] { "", "2000" }) {
			click(R.id.tv_Loan);
			Dialog amount = ShadowDialog.getLatestDialog();
			assertTrue(amount.isShowing());
			((EditText) amount.findViewById(R.id.dialog_edittext_enter)).setText(typed);
			amount.findViewById(R.id.dialog_generic_btn_button1).performClick();
			idle(STEP);
			assertEquals("借款金额          ￥" + ("".equals(typed) ? "2888" : typed), text(R.id.tv_Loan));
		}

		click(R.id.tv_product_installments);
		// Row 2 of the period list is 9期.
		ProductPeriodsActivity periods = pick(ProductPeriodsActivity.class, 1, R.id.check_stagNum_listView, 2);
		ListView list = (ListView) periods.findViewById(R.id.check_stagNum_listView);
		assertEquals(4, list.getAdapter().getCount());
		// The list's empty view is attached to a parent, so it can be shown when the list is
		// empty.
		assertNotNull(list.getEmptyView().getParent());
		assertEquals("9期", text(R.id.tv_product_installments));
		// The first and monthly payments appear once a period is picked, and the payment block
		// becomes visible.
		assertEquals("￥0.00", text(R.id.tv_staging_info_firstPay));
		assertEquals("￥3078", text(R.id.tv_staging_info_monthPay));
		assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.rlyout_payment).getVisibility());

		click(R.id.btn_submit_order);
		// Submitting saves the order and shows its number, product, period count and monthly
		// amount; step 3 gets its check icon.
		assertTrue(shown() instanceof SaveOrderSuccessFragment);
		assertEquals("AP201506010001", text(R.id.tv_order_number));
		assertEquals("联想笔记本 G50", text(R.id.tv_proName));
		assertEquals("9期", text(R.id.tv_stagNum));
		assertEquals("￥3078", text(R.id.tv_msupply));
		assertEquals(R.drawable.check, icon(a.stepText3, 2));

		click(R.id.btn_order_finish);
		// Finishing the wizard starts OrderCreateEndActivity; one end screen starts a new wizard,
		// another is opened from the same intent to check that home also finishes it.
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(OrderCreateEndActivity.class.getName(), next.getComponent().getClassName());
		OrderCreateEndActivity end = open(OrderCreateEndActivity.class, next, STEP);
		end.findViewById(R.id.btn_neworder).performClick();
		assertEquals(OrderCreateActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
		assertTrue(end.isFinishing());
		OrderCreateEndActivity home = open(OrderCreateEndActivity.class, next, STEP);
		home.findViewById(R.id.btn_home).performClick();
		assertTrue(home.isFinishing());
	}

	/**
	 * how 0 taps the title-bar back, 1 sends a back key-down event, any other value calls
	 * onBackPressed directly.
	 */
	void back(int how) {
		if (how == 0)
			a.findViewById(R.id.img_back).performClick();
		else if (how == 1)
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		else
			a.onBackPressed();
		idle(STEP);
	}

	/**
	 * Walks forward twice and steps back with all three back methods, checking each page and the
	 * step icons on the way.
	 */
	@Test
	public void backGoesOneStepWithItsIconsAndPageHoweverTheUserWent() {
		BaseFragment newForm = shown();
		walkTo(1);
		back(1);
		// Back from the verified page returns to the existing customer form, kept to check later
		// that the same page comes back.
		BaseFragment oldForm = shown();
		assertTrue(oldForm instanceof ExistingAccountFragment);
		click(R.id.btn_creatmall);
		assertSame(newForm, shown());
		walkTo(3);

		back(0);
		assertEquals("华为手机 P8", text(R.id.tv_order_product_choose));
		// Back from the plan page keeps the picked product and step 1's check, greys step 2's left
		// icon and clears its check.
		assertEquals(R.drawable.check, icon(a.stepText1, 2));
		assertEquals(R.drawable.step2_g, icon(a.stepText2, 0));
		assertEquals(0, icon(a.stepText2, 2));
		back(2);
		assertFalse(a.isFinishing());
		assertEquals("13900139000", text(R.id.tv_phone));
		// Back to the verified page keeps its phone but clears step 1's check, and the wizard is
		// still open.
		assertEquals(0, icon(a.stepText1, 2));
		back(1);
		assertSame(oldForm, shown());
		back(0);
		assertSame(newForm, shown());
		assertFalse(a.isFinishing());
		// Only back from the first new-customer page finishes the wizard.
		back(1);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aDoubleTapOnNextLeavesNoPlanPageBehindAfterBack() {
		walkTo(3);
		back(0);
		View next = shown().getView().findViewById(R.id.btn_net_step);
		// Two taps before the looper runs may both try to open a plan page; after going back, no
		// plan page may remain in the fragment manager.
		next.performClick();
		next.performClick();
		idle(STEP);
		assertTrue(shown() instanceof StagingOrderFragment);
		back(0);
		assertTrue(shown() instanceof OrderProductFragment);
		for (Fragment f : a.getFragmentManager().getFragments())
			assertFalse("a plan page is left behind", f instanceof StagingOrderFragment);
	}
}
