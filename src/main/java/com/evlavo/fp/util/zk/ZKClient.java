/*
 * Lazily builds a single process-wide ZkClient from configuration. The connect URL is used, and
 * ZK_INIT_VAL serves as both the session and the connection timeout. Java serialization lets
 * NodeStat objects be stored as node data.
 */
package com.evlavo.fp.util.zk;

import com.evlavo.fp.util.common.Constant;
import com.evlavo.fp.util.db.ConfContext;

import org.I0Itec.zkclient.ZkClient;
import org.I0Itec.zkclient.serialize.SerializableSerializer;

public class ZKClient {
	private static ZkClient zkClient;

	/**
	 * Synchronized so concurrent first callers create only one client.
	 */
	public synchronized static ZkClient getInstance() {
		if (zkClient == null) {
			ConfContext context = ConfContext.getInstance();
			zkClient = new ZkClient(context.getVar(Constant.ZK_CONNECT_URL),
					context.getintVar(Constant.ZK_INIT_VAL),
					context.getintVar(Constant.ZK_INIT_VAL),
					new SerializableSerializer());
		}
		return zkClient;
	}

}
