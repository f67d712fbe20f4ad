/*
 * Watches the children of the cluster's server node. When the recorded master is no longer among
 * them, it asks the cluster to vote again.
 */
package com.evlavo.fp.util.zk;

import com.evlavo.fp.util.cluster.ServerCluster;

import java.util.List;

import org.I0Itec.zkclient.IZkChildListener;
import org.apache.log4j.Logger;

public class ZKChildListener implements IZkChildListener {

	private static Logger log = org.apache.log4j.Logger.getLogger(ZKChildListener.class);
	private ServerCluster cluster;

	public ZKChildListener(ServerCluster cluster) {
		this.cluster = cluster;
	}

	/**
	 * True when the child list is empty (after clearing the parent's master data) or when no child
	 * name is a suffix of the master path. Master ".../node/0000000002" with children
	 * ["0000000003"] has no match, so it returns true.
	 */
	public boolean isMasterChange(List<String> currentChilds) {
		boolean isMasterExists = false;
		if (null == currentChilds || (null != currentChilds && currentChilds.size() <=0) ) {
			//删除 node 信息
			cluster.removeMasterNodeData();
		}else {
			// getMasterNodeStat may itself run a vote when nothing is cached or stored.
			String masterNodeName = cluster.getMasterNodeStat().getMasterName();
	
			for (int i = 0; i < currentChilds.size(); i++) {
				if (masterNodeName.endsWith(currentChilds.get(i))) {
					isMasterExists = true;
				}
			}
		}
		return!isMasterExists;
	}

	/***
	 * 服务动态扩展监听处理
	 */
	@Override
	public void handleChildChange(String parentPath, List<String> currentChilds)
			throws Exception {
		// An empty child list also reaches voteMaster here.
		if (isMasterChange(currentChilds)) {
			log.info("handleChildChange:" + parentPath + ":" + currentChilds.toString());
			cluster.voteMaster();
		}
	}

}
