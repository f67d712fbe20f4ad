/*
 * Logs changes and deletions of the data on the subscribed node.
 */
package com.evlavo.fp.util.zk;

import org.I0Itec.zkclient.IZkDataListener;
import org.apache.log4j.Logger;

/**
 * 记录数据节点的变化
 * 
 */
public class ZKDataListener implements IZkDataListener{

	private static Logger log = org.apache.log4j.Logger.getLogger(ZKDataListener.class);
	   
	    @Override
	    public void handleDataChange(String dataPath, Object data) throws Exception {
	    	// Logs the path and the string form of the new value.
	    	log.info("handleDataChange:"+dataPath +":" +data.toString());
	    }

	    /**
	     *   删除的数据不需要处理
	     */
	    @Override
	    public void handleDataDeleted(String dataPath) throws Exception {
	    	log.info("handleDataDeleted :"+dataPath );
	    }
}
