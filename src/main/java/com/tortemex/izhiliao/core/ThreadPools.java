/*
 * Shared background executors: a lazily created cached pool, fixed pools of 2, 3 and 5 threads,
 * and one-thread pools looked up by name. Each ManagedThreadPool creates its ThreadPoolExecutor on
 * first execute, and again after a shutdown, so a pool can be shut down and used again. Getters
 * create pool objects lazily under one lock per pool. ManagedThreadPool methods synchronize on the
 * instance.
 */
package com.tortemex.izhiliao.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 统一管理后台线程池服务
 */
public class ThreadPools {
	/**
	 * Holder idiom: the cached pool is created on the first getCachedExecutor call, and class
	 * initialization makes that thread-safe.
	 */
	private static class CachedExecutorHolder {
		private static ExecutorService cachedExecutor = Executors.newCachedThreadPool();
	}

	public static ExecutorService getCachedExecutor() {
		return CachedExecutorHolder.cachedExecutor;
	}

	public static class ManagedThreadPool {
		private ThreadPoolExecutor executor;
		private int corePoolSize;
		private int maximumPoolSize;
		private long keepAliveTime;

		/**
		 * keepAliveTime is in milliseconds. Every pool here has core equal to max and an unbounded
		 * queue, so threads never exceed core, and keep-alive does not end idle core threads.
		 */
		private ManagedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
			this.corePoolSize = corePoolSize;
			this.maximumPoolSize = maximumPoolSize;
			this.keepAliveTime = keepAliveTime;
		}

		/**
		 * A null task is ignored. Recreating a shut-down executor means AbortPolicy rejects
		 * nothing here, since the unbounded queue never fills.
		 */
		public synchronized void execute(Runnable runnable) {
			if (runnable == null) {
				return;
			}
			if (executor == null || executor.isShutdown()) {
				executor = new ThreadPoolExecutor(corePoolSize, (maximumPoolSize),
						keepAliveTime, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
			}
			executor.execute(runnable);
		}

		public synchronized void removeTask(Runnable runnable) {
			// Acts while the executor is running, or shut down but still finishing tasks. It
			// removes only queued tasks; a task already running continues.
			if ((executor != null) && (!executor.isShutdown() || executor.isTerminating())) {
				executor.getQueue().remove(runnable);
			}
		}

		public synchronized boolean containsTask(Runnable runnable) {
			if ((executor != null) && (!executor.isShutdown() || executor.isTerminating())) {
				return executor.getQueue().contains(runnable);
			}
			return false;
		}

        public synchronized void shutdown() {
            if ((executor != null) && (!executor.isShutdown() || executor.isTerminating())) {
            	executor.shutdown();
            }
        }

        /**
         * Interrupts running workers and discards queued tasks; the next execute builds a fresh
         * executor.
         */
        public synchronized void shutdownNow() {
            if ((executor != null) && (!executor.isShutdown() || executor.isTerminating())) {
                executor.shutdownNow();
            }
        }
	}

	private static ManagedThreadPool twoThreadPool = null;
	private static Object twoThreadPoolLock = new Object();
	public static ManagedThreadPool getTwoThreadPool() {
		synchronized (twoThreadPoolLock) {
			if (twoThreadPool == null) {
				twoThreadPool = new ManagedThreadPool(2, 2, 5);
			}
			return twoThreadPool;
		}
	}

	private static ManagedThreadPool threeThreadPool = null;
	private static Object threeThreadPoolLock = new Object();
	public static ManagedThreadPool getThreeThreadPool() {
		synchronized (threeThreadPoolLock) {
			if (threeThreadPool == null) {
				threeThreadPool = new ManagedThreadPool(3, 3, 5);
			}
			return threeThreadPool;
		}
	}

	private static ManagedThreadPool fiveThreadPool;
	private static Object fiveThreadPoolLock = new Object();
	public static ManagedThreadPool getFiveThreadPool() {
		synchronized (fiveThreadPoolLock) {
			if (fiveThreadPool == null) {
				fiveThreadPool = new ManagedThreadPool(5, 5, 5);
			}
			return fiveThreadPool;
		}
	}

	public static final String DEFAULT_SINGLE_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";

	public static ManagedThreadPool getDefaultSinglePool() {
		return getNamedPool(DEFAULT_SINGLE_POOL_NAME);
	}

	private static Map<String, ManagedThreadPool> namedPools = new HashMap<String, ManagedThreadPool>();

	private static Object namedPoolsLock = new Object();

	/**
	 * Each distinct name gets its own one-thread pool, so tasks under one name run one at a time
	 * in submission order. Entries are never removed from the map.
	 */
	public static ManagedThreadPool getNamedPool(String name) {
		synchronized (namedPoolsLock) {
			ManagedThreadPool result = namedPools.get(name);
			if (result == null) {
				result = new ManagedThreadPool(1, 1, 5);
				namedPools.put(name, result);
			}
			return result;
		}
	}
}
