/*
 * Wraps a generic queue of Triangle items and exposes only enqueue and dequeue, so items come out
 * in the first-in, first-out order of a queue.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.Queue;

public final class ItemQueue {
    private Queue<Triangle> queue = new Queue<Triangle>();

    public ItemQueue()

    {
        queue = new Queue<Triangle>();
    }

    public ItemQueue(int capacity)

    {
        queue = new Queue<Triangle>(capacity);
    }

    public final Triangle dequeue() {
        return queue.dequeue();
    }

    public final void enqueue(Triangle item) {
        queue.enqueue(item);
    }
}
