/*
 * Runs an embedded ZooKeeper server on port 21810 in a temporary directory and checks master
 * election across two ServerCluster members. The first registered becomes master; deleting its
 * node makes the remaining member master as seen from both; and construction fails with
 * ZkException when /data cannot be created.
 */
package com.evlavo.fp.util.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evlavo.fp.util.zk.ZKClient;

import java.io.File;
import java.nio.file.Files;

import org.I0Itec.zkclient.exception.ZkException;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.Test;

public class ServerClusterTest {

	@Test
	public void masterMovesToNextMemberWhenMasterNodeGoesAway() throws Exception {
		File dir = Files.createTempDirectory("zk").toFile();
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory(21810, 10);
		factory.startup(new ZooKeeperServer(dir, dir, 2000));
		try {
			ServerCluster alpha = new ServerCluster();
			String alphaNode = alpha.register("alpha");
			ServerCluster beta = new ServerCluster();
			beta.register("beta");
			assertEquals(alphaNode, beta.getMasterNodeStat().getMasterName());

			ZKClient.getInstance().delete(alphaNode);
			// ZKChildListener 异步重新投票
			for (int i = 0; i < 100 && "alpha".equals(beta.getMasterNodeStat().getNodeName()); i++) {
				Thread.sleep(100);
			}
			assertEquals("beta", beta.getMasterNodeStat().getNodeName());
			assertEquals("beta", alpha.getMasterNodeStat().getNodeName());

			// 建不成 /data 时成员不能无监听地建成
			ZKClient.getInstance().delete("/data");
			// A read-only ACL on the root makes recreating /data fail.
			ZKClient.getInstance().setAcl("/", ZooDefs.Ids.READ_ACL_UNSAFE);
			try {
				new ServerCluster();
				fail();
			} catch (ZkException e) {
			}
		} finally {
			ZKClient.getInstance().close();
			factory.shutdown();
		}
	}
}
