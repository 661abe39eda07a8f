/*
 * One salesperson row kept as strings: store id and name alongside login, contact and role
 * details. Getters are the only access, so an absent field reads as null.
 */
package com.fensadex.fqmallmer.entity.data;

import com.fensadex.fqmallmer.entity.MEntity;

/**
 * 业务员列表中的一行 (clerkManagJson 的 saleList)
 */
public class SalesRepresListData extends MEntity{
	private static final long serialVersionUID = 1L;
	// 登录名
	private String userName;
	// 真实姓名
	private String realName;
	// 门店编号
	private String siteId;
	// 门店名称
	private String siteSaleName;
	// 状态文字, "启用" 为启用
	private String enabled;
	// 手机号
	private String mobileNo;
	// 邮箱
	private String emailAddress;
	// 角色
	private String roleName;
	// 创建日期
	private String createDate;
	
	public String getUserName() {
		return userName;
	}
	public String getRealName() {
		return realName;
	}
	public String getSiteId() {
		return siteId;
	}
	public String getSiteSaleName() {
		return siteSaleName;
	}
	/**
	 * Returns the status label, not a boolean. Callers tell the enabled state by comparing this
	 * text with the enabled label, so a null or differently worded value simply does not match.
	 */
	public String getEnabled() {
		return enabled;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public String getRoleName() {
		return roleName;
	}
	public String getCreateDate() {
		return createDate;
	}
	
}
