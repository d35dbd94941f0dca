/*
 * Fair reentrant lock in which callers of priorityHold go ahead of callers of normalHold. A
 * priority caller is counted while it waits, and a normal caller that gets the lock gives it back
 * and retries while that count is above zero. destroy stops later hold calls from locking. Every
 * method first returns early when PatchProxy reports the call as supported.
 */
package com.zalsatec.professionnetwork.engine;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 在父类ReentrantLock实现的基础上增添带有优先级的获取锁的方法
 */

public class PriorityLock extends ReentrantLock {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = 10001L;

    /**
     * 加锁/等待加锁中的优先任务数
     */
    private AtomicInteger mPrioritizedCount;

    /**
     * 是否在使用中
     */
    private boolean mInUse = true;

    public PriorityLock() {
        // Fair mode hands the lock to waiting threads in arrival order.
        super(true);
        mPrioritizedCount = new AtomicInteger();
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5155, new Class[0], void.class).isSupported) {
            return;
        }
        mInUse = false;
        // getHoldCount counts only the calling thread's holds, so only its reentrant holds are
        // dropped.
        while (getHoldCount() > 0) {
            unlock();
        }
    }

    public void normalHold() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5152, new Class[0], void.class).isSupported) {
            return;
        }
        if (!mInUse) {
            return;
        }
        lock();
        //有优先任务在加锁/等待加锁时让出锁，再重新尝试
        if (mPrioritizedCount.get() > 0) {
            unlock();
            normalHold();
        }
    }

    /**
     * 增加优先级的加锁方法。加锁之前，将加锁的优先级标记变量计数更新
     */
    public void priorityHold() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5154, new Class[0], void.class).isSupported) {
            return;
        }
        if (!mInUse) {
            return;
        }
        mPrioritizedCount.incrementAndGet();
        lock();
        // The decrement comes only after the lock is taken, so normal holders keep yielding until
        // the priority thread actually holds it.
        mPrioritizedCount.decrementAndGet();
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5153, new Class[0], void.class).isSupported) {
            return;
        }
        unlock();
    }

}
