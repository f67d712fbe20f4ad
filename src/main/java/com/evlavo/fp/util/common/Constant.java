/*
 * Groups string constants that name configuration keys, in the form ConfContext.getVar and
 * getintVar accept.
 */
package com.evlavo.fp.util.common;

/**
 * 配置项名称（ConfContext 的 key）
 */
public class Constant {
	public static final String ZK_CONNECT_URL = "zk_connect_url";
	public static final String ZK_NODE_NAME   = "zk_node_name";
	public static final String ZK_INIT_VAL    = "zk_init_val";
}
