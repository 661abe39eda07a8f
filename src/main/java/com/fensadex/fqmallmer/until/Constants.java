/*
 * Shared constants: the order creation steps in flow order, and the request paths grouped by
 * feature. Merchant management paths sit under /merchant and the order flow paths under /order.
 * All paths start with a slash.
 */
package com.fensadex.fqmallmer.until;

/**
 * 常量：订单创建步骤和请求路径（相对路径，HttpHelper 会在前面加上 getBaseUrl()）
 */
public class Constants {

	/**
	 * 订单创建的步骤
	 */
	public enum OrderStep {
		/**
		 * Declaration order sets ordinal() and compareTo, so STEP1_1 precedes STEP1_2 and STEP1_3,
		 * which precede STEP2 through STEP4. Inserting a value shifts every later ordinal.
		 */
		STEP1_1, STEP1_2, STEP1_3, STEP2, STEP3, STEP4
	}

	/** 商品链接的前缀，后面接商品 id */
	public static final String productLinkPrefix = "";

	// 登录
	public static final String loginPath = "/merchant/login";
	// 业务员
	public static final String salesRepresPath = "/merchant/salesRepresList";
	public static final String saveSaleUserPath = "/merchant/saveSaleUser";
	public static final String updateSaleUserPath = "/merchant/updateSaleUser";
	// 销量
	public static final String merSalesPath = "/merchant/merSales";
	// 门店
	public static final String saleSiteListPath = "/merchant/saleSiteList";
	public static final String saleSiteDetailPath = "/merchant/saleSiteDetail";
	// 财务
	public static final String supplierTranParamPath = "/merchant/supplierTranParam";
	public static final String tocashFinishPath = "/merchant/tocashFinish";
	// 嗨店和商品
	public static final String saveSingleImgPath = "/merchant/saveSingleImg";
	public static final String supplierInfoPath = "/merchant/supplierInfo";
	public static final String uploadSinglePicPath = "/merchant/uploadSinglePic";
	public static final String merProductListPath = "/merchant/merProductList";
	public static final String productMainListPath = "/merchant/productMainList";
	public static final String merProductInfoPath = "/merchant/merProductInfo";
	public static final String merRmvProductPath = "/merchant/merRmvProduct";
	// 订单创建
	public static final String sendAccountCodePath = "/order/sendAccountCode";
	public static final String registerPath = "/order/register";
	public static final String accountValidatePath = "/order/accountValidate";
	/**
	 * Has the same last segment as merProductListPath but lives under /order, so the two constants
	 * name different endpoints and are not interchangeable.
	 */
	public static final String merProductListAltPath = "/order/merProductList";
	public static final String loanAmtCalculateForNewPath = "/order/loanAmtCalculateForNew";
	public static final String repayProgramPath = "/order/repayProgram";
	public static final String createAppPath = "/order/createApp";
}
