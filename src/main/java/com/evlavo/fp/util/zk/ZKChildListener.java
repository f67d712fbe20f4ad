package com.evlavo.fp.util.zk;

import com.evlavo.fp.util.cluster.ServerCluster;

import java.util.List;

import org.I0Itec.zkclient.IZkChildListener;
import org.apache.log4j.Logger;

public class ZKChildListener implements IZkChildListener {

	private static Logger log = org.apache.log4j.Logger.getLogger(ZKChildListener.class);
	private ServerCluster culster;

	public ZKChildListener(ServerCluster culster) {
		this.culster = culster;
	}

	public boolean isMasterChange(List<String> currentChilds) {
		boolean isMasterExists = false;
		if (null == currentChilds || (null != currentChilds && currentChilds.size() <=0) ) {
			//删除 node 信息
			culster.removeMasterNodeData();
		}else {
			String masterNodeName = culster.getMasterNodeStat().getMasterName();
	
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
		if (isMasterChange(currentChilds)) {
			log.info("handleChildChange:" + parentPath + ":" + currentChilds.toString());
			culster.voteMaster();
		}
	}

}
