/*
 * Keeps a short in-memory log text and forwards each message to a single registered
 * SysLogListener. addLog does nothing until setListenAllRunLog supplies a listener; after that it
 * trims the buffer, appends the message and fires a SysLogEvent. initial starts a background
 * thread running logCircle until stop clears isRun and interrupts it, and stop also empties the
 * queue and the buffer.
 */
package com.example.base.utils;

import com.example.base.interfaces.ILogService;
import com.example.base.interfaces.SysLogListener;

import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 说明：日志辅助类-内存日志
 */
public class LogHelper implements ILogService {
	private ConcurrentLinkedQueue<String> sLogListOther = new ConcurrentLinkedQueue<String>();
	private SysLogListener listenAllRunLog = null;
	private Thread myThread;
	private String  pathSD_G = "";
	private String  pathSD_UG = "";
	private String  pathSD_C = "";
	private String  pathSD_TD = "";
	private String  pathSD_W = "";
	private String  pathSD_FDD = "";
	private String  pathSD_FDD_T = "";
	private String  pathSD_TDD = "";
	private String  pathSD_Pasv = "";
	private String  pathSD_Other = "";
	private StringBuffer sLogOther = new StringBuffer();

	private boolean isRun = false;
	//格式化日志信息
	private SimpleDateFormat formatterLog = new SimpleDateFormat("yyyyMMddHHmmss");

	public LogHelper() {

	}

	public void initial() {

		isRun = true;

		myThread = new Thread() {
			public void run() {
				logCircle();
			}
		};
		myThread.start();

	}

	public void stop() {

		isRun = false;

		if (myThread != null) {
			if (myThread.isAlive()) {
				myThread.interrupt();
			}
		myThread = null;
		}
		sLogListOther.clear();
		sLogOther.delete(0, sLogOther.length());
	}

	/**
	 * m is not read; both overloads return the same text.
	 */
	public String getCacheLog(byte m) {
		return sLogOther.toString();
	}

	public String getCacheLog() {
		return sLogOther.toString();
	}

	public void addLog(String message) {
		if (listenAllRunLog != null) {
			// Trimming happens before the append, so the buffer can exceed 1000 characters until
			// the next call: 990 characters plus a 50-character message leaves 1040, and the next
			// addLog clears the buffer before appending.
			removeRedundantCacheLog(sLogOther);
			sLogOther.append(message);
			// The event source is an empty string and its mode is 0.
			listenAllRunLog.SysLogOccur(new SysLogListener.SysLogEvent("", message));
		}
	}

	// 超过1000个字符时清空缓存日志
	private void removeRedundantCacheLog(StringBuffer sb) {
		int len = sb.length();
		if (len > 1000) {
			sb.delete(0, len);
		}

	}

	private void logCircle() {
		try {
			// An interrupt from stop during the sleep throws InterruptedException, which ends the
			// loop through the catch.
			while (isRun) {
				if (sLogListOther.isEmpty()) {
					// 空闲时等待1秒
					Thread.sleep(1000);
				} else {
					removeRedundantCacheLog(sLogOther);
				}
			}
		} catch (Exception e) {
           e.printStackTrace();
		}
	}

	public void setListenAllRunLog(SysLogListener listenAllRunLog) {
		this.listenAllRunLog = listenAllRunLog;
	}

}
