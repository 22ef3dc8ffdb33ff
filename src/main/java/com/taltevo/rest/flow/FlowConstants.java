/*
 * Shared flow constants: boxed Long identifiers for modules and other features, two Integer
 * configuration values, and a prefix and a count for naming flow steps; as interface fields they
 * are implicitly public, static and final.
 */
package com.taltevo.rest.flow;

public interface FlowConstants {
    /**
     * These Long values lie outside the -128 to 127 range that autoboxing is guaranteed to cache,
     * so == may compare two different objects; equals compares the numbers.
     */
    static final Long WAREHOUSE_REQUEST = 21000L;
    static final Long PM_TASK_MODULE = 20100L;
    static final Long RESERVER_PLACE = 40050L;
    static final Long TALENT_REQUEST = 40730L;
    static final Long AUTHORIZATION_MODULE = 35000L;
    static final Long CONTRACT_MODULE = 21200L;
    static final Long PAYMENT_CONTRACT_MODULE=21215L;
    static final Long RELOCATION_MODULE = 49200L;
    static final Long ORGANIZATION_MODULE = 50100L;
    static final Long PAYMENT_APPLICATION_MODULE = 21300L;
    static final Long REQUISITION_MODULE = 25000L;
    static final Long JOURNAL_MODULE = 10400L;
    static final Long PURCHASE_MODULE = 26000L;
    static final Long RENTALV2_MODULE = 40400L;
    static final Long DECORATION_MODULE = 43000L;
    static final Integer FLOW_CONFIG_VER = 0;
    static final Integer FLOW_CONFIG_START = 1;
    public final static String FLOW_STEP_NAME_PREFIX = "flow.stepname.";
    public final static Integer FLOW_MAX_NAME_CNT = 10;
    public static final String EVALURTE_TITLE = "evaluate";
}
