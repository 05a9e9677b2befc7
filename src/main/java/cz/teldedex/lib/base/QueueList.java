/*
 * A thread-safe, unbounded FIFO queue that adds nothing to ConcurrentLinkedQueue.
 */
package cz.teldedex.lib.base;

import java.util.concurrent.ConcurrentLinkedQueue;

public class QueueList<T> extends ConcurrentLinkedQueue<T>
{

}
