/*
 * Registers this server in ZooKeeper as an ephemeral sequential child of a configured "/node" path
 * and elects as master the child with the smallest sequence number. The election result is cached
 * in masterNode and also written as the data of the "/node" parent, so other servers can read it.
 * The constructor creates the "/data" and "/node" parents when they are absent and subscribes
 * listeners to them. The ZKChildListener calls back into this instance to clear that data or
 * re-vote when the child set changes.
 */
package com.evlavo.fp.util.cluster;

import com.evlavo.fp.util.common.Constant;
import com.evlavo.fp.util.common.NodeStat;
import com.evlavo.fp.util.db.ConfContext;
import com.evlavo.fp.util.zk.ZKChildListener;
import com.evlavo.fp.util.zk.ZKClient;
import com.evlavo.fp.util.zk.ZKDataListener;

import java.util.List;

import org.I0Itec.zkclient.ZkClient;
import org.I0Itec.zkclient.exception.ZkException;
import org.I0Itec.zkclient.exception.ZkInterruptedException;
import org.apache.log4j.Logger;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.data.Stat;

public class ServerCluster {

	private static Logger log = org.apache.log4j.Logger
			.getLogger(ServerCluster.class);
	private ZkClient zkClient = ZKClient.getInstance();
	private ConfContext context = ConfContext.getInstance();

	 /**
	  * Both paths hang off the same configured root, e.g. root "/fp" gives "/fp/data" and
	  * "/fp/node".
	  */
	 private  String dataNode = context.getVar(Constant.ZK_NODE_NAME) + "/data";
	private String serversNode = context.getVar(Constant.ZK_NODE_NAME) + "/node";
	/**
	 * Cached master, shared between register, voteMaster and the ZKChildListener callbacks;
	 * getMasterNodeStat fills it lazily.
	 */
	private NodeStat masterNode;
	
	public void setMasterNode(NodeStat masterNode) {
		this.masterNode = masterNode;
	}

	public ServerCluster() {
		initZK();
	}

	public void initZK() {
		boolean exists = zkClient.exists(dataNode);
		if (!exists) {
			zkClient.create(dataNode, null, CreateMode.PERSISTENT);// 创建node，并存储 空信息
		}
		zkClient.subscribeDataChanges(dataNode, new ZKDataListener());// 监听数据节点
																		// 数据变化

		exists = zkClient.exists(serversNode);
		if (!exists) {
			zkClient.create(serversNode, null, CreateMode.PERSISTENT);// 创建node，并存储
																		// 空信息
		}
		zkClient.subscribeChildChanges(serversNode, new ZKChildListener(
						this));// 监控子实例的变化
	}

	public String register(String serverName) {
		NodeStat nd = new NodeStat();
		nd.setNodeName(serverName);

		String nodename = null;
		try {
			// The trailing "/" lets ZooKeeper append the sequence number, returning a path such as
			// ".../node/0000000003"; the node vanishes when this client's session ends.
			nodename = zkClient.create(serversNode + "/", nd,
					CreateMode.EPHEMERAL_SEQUENTIAL);
			log.info(serverName + " register in zk as " + nodename);

			// 设置master信息
			nd = getMasterNodeStat();
			log.info(" master is" + nd.getNodeName() + " : ["
					+ nd.getMasterName() + "]");
		} catch (ZkInterruptedException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ZkException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		// Null when creation failed with one of the caught exceptions.
		return nodename;

	}

	public void removeMasterNodeData() {
		try {
			// Clears the master record kept on the parent; the listener calls this when no servers
			// remain.
			zkClient.writeData(serversNode,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public NodeStat voteMaster() {
		log.info(" CLuster has fired  voteMaster!!!! ");
		Stat stat = new Stat();

		try {
			List<String> children = zkClient.getChildren(this.serversNode);
			String masterName = null;

			// 序号最小的子节点作为master
			for (int i = 0; i < children.size(); i++) {

				// The first child seeds the minimum. Children "0000000005","0000000002" parse to 5
				// and 2, so "0000000002" wins.
				if (masterName == null) {
					masterName = children.get(i);
				}

				masterName = (Long.parseLong(children.get(i))) < (Long
						.parseLong(masterName)) ? children.get(i) : masterName;

			}

			// Reads the NodeStat that register stored on the winning child, stamps it with the
			// child's full path, then publishes it on the parent for other servers.
			masterNode = zkClient.readData(serversNode + "/" + masterName,stat);
			masterNode.setMasterName(serversNode + "/" + masterName);
			zkClient.writeData(serversNode, masterNode);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		if (null == stat || null == masterNode) {
			return null;
		}
		log.info(" master is" + masterNode.getNodeName() + " : ["
				+ masterNode.getMasterName() + "]");
		return masterNode;
	}

	public NodeStat getMasterNodeStat() {
		Stat stat = new Stat();
		// Falls back from the cache to the parent's stored data, and only votes when both are
		// empty.
		if (null == masterNode) {
			masterNode = zkClient.readData(serversNode, stat);
		}

		if (null == masterNode) {
			voteMaster();
		}

		return masterNode;
	}

	public static void main(String[] args) throws InterruptedException {
		// Keeps the main thread alive so the ephemeral node, and thus the registration, survives.
		new ServerCluster().register(args[0]);
		// zk 客户端线程是守护线程，保持进程以维持临时节点
		Thread.currentThread().join();
	}
}
