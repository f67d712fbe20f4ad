/*
 * Integer codes for message kinds: business request/response, one-way messages, login and
 * heartbeat pairs.
 */
package com.evlavo.fp.util.common;

public class MessageType {
	public static int BUZ_REQ        = 0;
	public static int BUZ_RESP       = 1;
	public static int MSG_ONEWAY     = 2;
	public static int LOGIN_REQ      = 3;
	public static int LOGIN_RESP     = 4;
	public static int HEARTBEAT_REQ  = 5;
	public static int HEARTBEAT_RESP = 6;
}
