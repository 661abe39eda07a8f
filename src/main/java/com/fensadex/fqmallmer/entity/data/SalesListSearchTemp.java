/*
 * Seven sales filters, all strings. Only getters exist, so the values are set outside this class,
 * and any unset filter reads as null.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 销量查询条件 (由查询页返回给 SalesManageActivity)
 */
public class SalesListSearchTemp extends MEntity{
	private static final long serialVersionUID = 1L;
	// 关键字
	private String condit;
	// 门店编号
	private String siteId;
	// 业务员
	private String saleUsername;
	// 商品编号
	private String proId;
	// 订单状态
	private String appStatus;
	// 开始日期
	private String startDate;
	// 结束日期
	private String endDate;
	
	public String getCondit() {
		return condit;
	}
	public String getSiteId() {
		return siteId;
	}
	public String getSaleUsername() {
		return saleUsername;
	}
	public String getProId() {
		return proId;
	}
	public String getAppStatus() {
		return appStatus;
	}
	/**
	 * Start and end dates are free text; nothing here checks their format or that the start comes
	 * before the end.
	 */
	public String getStartDate() {
		return startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	
}
