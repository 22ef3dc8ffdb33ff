package com.taltevo.rest.common;

/**
 * Names overlap ServiceModuleConstants, but these are string keys, not numeric ids.
 */
public interface AssetModuleNotifyConstants {
    /**
     * 合同结算通知合同模块
     */
    String CONTRACT_MODULE = "contract";
    /**
     * 合同结算通知费用模块
     */
    String ASSET_MODULE = "asset";

    /**
     * 能源费用 转 费用 通知费用模块
     */
    String ENERGY_MODULE = "energy";
}
