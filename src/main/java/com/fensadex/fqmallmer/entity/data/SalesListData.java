/*
 * One sales order row, held entirely as strings, including prices, the instalment count and dates.
 * Any arithmetic, numeric sorting or date handling must parse them first. Getters are the only
 * access, and this class sets no field.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 销量列表中的一笔订单 (saleManageJson 的 list)
 */
public class SalesListData extends MEntity{
	/**
	 * A fixed serialVersionUID means changing fields does not change the stream id. An instance
	 * serialized before a field was added still reads in, with that field left null.
	 */
	private static final long serialVersionUID = 1L;
	// 订单号
	private String appNo;
	// 订单状态
	private String statusName;
	// 城市
	private String cityName;
	// 商品名称
	private String productName;
	// 门店名称
	private String siteName;
	// 创建时间
	private String createDate;
	// 客户地址
	private String appAddress;
	// 商品价格
	private String tranPrice;
	// 月供
	private String monthPay;
	// 期数
	private String installMent;
	// 客户姓名
	private String realName;
	// 客户身份
	private String custType;
	// 业务员
	private String approveName;
	
	public String getAppNo() {
		return appNo;
	}
	public String getStatusName() {
		return statusName;
	}
	public String getCityName() {
		return cityName;
	}
	public String getProductName() {
		return productName;
	}
	public String getSiteName() {
		return siteName;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getAppAddress() {
		return appAddress;
	}
	/**
	 * The price comes back exactly as stored, including null or formatted text; no number parsing
	 * happens here.
	 */
	public String getTranPrice() {
		return tranPrice;
	}
	public String getMonthPay() {
		return monthPay;
	}
	public String getInstallMent() {
		return installMent;
	}
	public String getRealName() {
		return realName;
	}
	public String getCustType() {
		return custType;
	}
	public String getApproveName() {
		return approveName;
	}
	
}
