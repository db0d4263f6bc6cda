package buffer;

import javax.annotation.Nullable;

/** A collection of unused segments. */
public final class SegmentPool
{
  /** The maximum number of bytes to pool. */
  private static final long MAX_SIZE=64*1024;

  /** Singly-linked list of segments. Null if there are no available segments. */
  public static @Nullable Segment head;

  /** Total bytes in this pool. */
  public static long byteCount;

  public static void recycle(Segment segment)
  {
    // A segment still linked into a list cannot be pooled; callers must unlink it first.
    if(segment.next!=null||segment.prev!=null)
      throw new IllegalArgumentException();
    // Shared segments are skipped because SegmentedByteString keeps reading their data arrays, and
    // pooling would let take() hand them out again.
    if(segment.shared)
      return; // This segment cannot be recycled.
    synchronized(SegmentPool.class)
    {
      long newByteCount=byteCount+8192; // Each pooled segment counts as 8192 bytes.
      // With MAX_SIZE of 64 * 1024, at most 8 segments of 8192 bytes are kept; further ones are
      // dropped.
      if(newByteCount>MAX_SIZE)
        return; // Pool is full.
      byteCount=newByteCount;
      segment.next=head;
      segment.pos=segment.limit=0;
      head=segment;
    }
  }

  /**
   * Removes a free segment from the pool and returns it. If no segments are
   * available a new segment is allocated instead.
   */
  public static Segment take()
  {
    synchronized(SegmentPool.class)
    {
      if(head!=null)
      {
        Segment result=head;
        head=result.next;
        // Unlink the result so a later recycle of it passes the linked-list check.
        result.next=null;
        byteCount-=8192;
        return result;
      }
    }
    return new Segment(); // Pool is empty; allocate outside the lock.
  }
}
