/*
 * Implements the ZkClient connection-state callbacks with empty bodies, so state changes, new
 * sessions and session-establishment errors are received and ignored.
 */
package com.evlavo.fp.util.zk;

import org.I0Itec.zkclient.IZkStateListener;
import org.apache.zookeeper.Watcher;

public class ZKStateListerner implements IZkStateListener{

	/**
	 * 监听zk状态：
	 * 	断开连接
	 * 	过期，创建session（新）
	 * 	验证身份错误 
	 */
	@Override
	public void handleStateChanged(Watcher.Event.KeeperState state) throws Exception {
		
	}

	@Override
	public void handleNewSession() throws Exception {
		
	}

	@Override
	public void handleSessionEstablishmentError(Throwable error) throws Exception {
		
	}

}
