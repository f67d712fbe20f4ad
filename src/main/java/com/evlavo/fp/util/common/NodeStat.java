/*
 * A serializable bean with two string fields, a node name and a master name, each read and written
 * through a plain getter and setter.
 */
package com.evlavo.fp.util.common;

import java.io.Serializable;

/**
 * 集群节点信息，存于 zk 节点中
 */
public class NodeStat implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nodeName;
	private String masterName;

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}
}
