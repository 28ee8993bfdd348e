/*
 * Holds one eagerly built singleton that creates two ThreadPoolProxy instances on demand, each
 * wrapping a ThreadPoolExecutor with a 10 ms keep-alive and a queue bounded at 500. The long pool
 * keeps 50 core threads and allows up to 100; the short pool keeps none and allows up to 5. Extra
 * threads start only after the queue is full. When both the queue and the maximum thread count are
 * used up, execute throws RejectedExecutionException.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池统一管理工具根据公司项目情况酌情调整
 */

public class ThreadPoolManager {
	/** 私有化构造函数 */
	private ThreadPoolManager() {

	}

	private ThreadPoolProxy longPoolProxy;

	private ThreadPoolProxy shortPoolProxy;

	private static ThreadPoolManager instance = new ThreadPoolManager();

	/** 获取ThreadPoolManager实例对象 */
	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public class ThreadPoolProxy { // 线程池代理类

		private ThreadPoolExecutor threadPool;

		private int corePoolSize;

		private int maximumPoolSize;

		private long time;

		private static final int workQueue = 500;

		public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long time) {
			this.corePoolSize = corePoolSize;
			this.maximumPoolSize = maximumPoolSize;
			this.time = time;
		}

		public void execute(Runnable runnable) {
			// The executor is created on the first execute and created again whenever the previous
			// one has been shut down.
			if (threadPool == null || threadPool.isShutdown()) {
				threadPool = new ThreadPoolExecutor(corePoolSize,
						maximumPoolSize, time, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(workQueue));
				// 特别高的并发:结合 队列缓冲
			}
			// Lets idle core threads also exit after the keep-alive, so a pool with no work
			// shrinks to zero threads.
			threadPool.allowCoreThreadTimeOut(true);
			threadPool.execute(runnable);
		}

		public void cancel(Runnable runnable) {
			if (threadPool != null && !threadPool.isShutdown()
					&& !threadPool.isTerminated()) {
				// remove only drops a task that is still waiting in the queue; a task that is
				// already running is not affected.
				threadPool.remove(runnable);
			}
		}
	}

	/**
	 * synchronized ensures that only one proxy per pool kind is ever created, even when several
	 * threads call at once.
	 */
	public synchronized ThreadPoolProxy createLongThreadPool() {
		if (longPoolProxy == null) {
			longPoolProxy = new ThreadPoolProxy(50, 100, 10L);
		}
		return longPoolProxy;
	}

	public synchronized ThreadPoolProxy createShortThreadPool() {
		if (shortPoolProxy == null) {
			shortPoolProxy = new ThreadPoolProxy(0, 5, 10L);
		}
		return shortPoolProxy;
	}
}
