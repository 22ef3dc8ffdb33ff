/*
 * Holds numeric module identifiers as interface fields, which Java makes public, static and final;
 * literals lacking an L suffix are int values widened to long.
 */
package com.taltevo.rest.common;

public interface ServiceModuleConstants {
	
	long DECORATION_MODULE = 43000L;
    long PM_TASK_MODULE = 20100;
    long ACTIVITY_MODULE = 10600;
    long FORUM_MODULE = 10100;
    
    long AUTHENTIFICATION_MODULE_ID=35000;
	long NEWS_MODULE = 10800L;
	long LEASE_PROJECT_MODULE = 40100L;
	/**
	 * Shares its name with the String ASSET_MODULE in AssetModuleNotifyConstants, so statically
	 * importing both makes the simple name ambiguous.
	 */
	long ASSET_MODULE = 20400L;
    long ASSET_MODULE_FORENT = 20500L;
	long CONTRACT_MODULE = 21200L;//合同管理
    /**
     * 客户模块
     */
    long ENTERPRISE_CUSTOMER_MODULE = 21100L;
    /**
     * 付款合同模块
     */
    long PAYMENT_CONTRACT_MODULE = 21215L;

    long PAYMENT_APPLICATION_MODULE = 21300L;//付款单

    /**
     * 业务邀请
     */
    long BUSINESS_INVITATION = 150000;

	
	long RENTAL_MODULE = 40400L;
	long ORGANIZATION_MODULE = 33000;//组件化：权限管理
    long SERVICE_ALLIANCE_MODULE = 40500;

    long REQUISITION_MODULE = 25000L;//通用请示单配置

	/**
	 * 停车
	 */
    long PARKING_MODULE = 40800;
	//能源管理
	long ENERGY_MODULE = 49100L;
}
