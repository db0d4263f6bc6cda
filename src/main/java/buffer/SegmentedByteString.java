/*
 * Builds an immutable byte string over the data arrays of a Buffer's segment chain. The
 * constructor walks the chain twice: first to count the segments covering byteCount bytes, then to
 * record each array and its directory entries and to mark each used segment shared, so
 * SegmentPool.recycle returns early for it. Reads find a byte by binary search over cumulative
 * offsets. Text, case and toString methods first flatten everything into a plain ByteString.
 */
package buffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString
{
  public final transient byte[][] segments;
  /**
   * The first half holds each piece's cumulative end offset in this string, the second half its
   * start position in its array; pieces of 3 and 5 bytes starting at 10 and 0 give [3, 8, 10, 0].
   */
  public final transient int[] directory;

  public SegmentedByteString(Buffer buffer, int byteCount)
  {
    super(null);
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset=0;
    int segmentCount=0;
    for(Segment s=buffer.head;offset<byteCount;s=s.next)
    {
      if(s.limit==s.pos)
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      offset+=s.limit-s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments=new byte[segmentCount][];
    directory=new int[segmentCount*2];
    offset=0;
    segmentCount=0;
    for(Segment s=buffer.head;offset<byteCount;s=s.next)
    {
      segments[segmentCount]=s.data;
      offset+=s.limit-s.pos;
      // Clamps the last piece: with segments of 4 and 6 bytes and byteCount 7, the stored end
      // offsets become 4 and 7, not 4 and 10.
      offset=offset>byteCount?byteCount:offset;
      directory[segmentCount]=offset;
      directory[segments.length+segmentCount]=s.pos;
      s.shared=true;
      segmentCount++;
    }
  }

  @Override
  public String utf8()
  {
    return toByteString().utf8();
  }

  @Override
  public String base64()
  {
    return toByteString().base64();
  }

  @Override
  public String hex()
  {
    return toByteString().hex();
  }

  @Override
  public ByteString toAsciiLowercase()
  {
    return toByteString().toAsciiLowercase();
  }

  @Override
  public ByteString toAsciiUppercase()
  {
    return toByteString().toAsciiUppercase();
  }

  public ByteString toByteString()
  {
    return new ByteString(toByteArray());
  }

  @Override
  public byte getByte(int pos)
  {
    Util.checkOffsetAndCount(directory[segments.length-1],pos,1);
    int s=segmentIndex(pos);
    // The previous piece's end offset turns pos into an index within this piece, and that piece's
    // start position is then added to it.
    int segmentOffset=s==0?0:directory[s-1];
    int[] directory=this.directory;
    byte[][] segments=this.segments;
    return segments[s][(pos-segmentOffset)+directory[segments.length+s]];
  }
  public int segmentIndex(int pos)
  {
    // Searching for pos+1 finds the first piece whose end exceeds pos: with ends [3, 8], pos 2
    // matches 3 at index 0, while pos 3 misses 4 and ~i recovers insertion point 1.
    int i=Arrays.binarySearch(directory,0,segments.length,pos+1);
    return i>=0?i:~i;
  }

  @Override
  public int size()
  {
    return directory[segments.length-1];
  }

  @Override
  public byte[] toByteArray()
  {
    byte[] result=new byte[directory[segments.length-1]];
    int segmentOffset=0;
    int segmentCount=segments.length;
    for(int s=0;s<segmentCount;s++)
    {
      int segmentPos=directory[segmentCount+s];
      int nextSegmentOffset=directory[s];
      System.arraycopy(segments[s],segmentPos,result,segmentOffset,nextSegmentOffset-segmentOffset);
      segmentOffset=nextSegmentOffset;
    }
    return result;
  }

  @Override
  public void write(Buffer buffer)
  {
    int offset=0;
    byte[][] segments=this.segments;
    int segmentCount=segments.length;
    for(int s=0;s<segmentCount;s++)
    {
      int segmentPos=directory[segmentCount+s];
      int nextSegmentOffset=directory[s];
      // Each new Segment spans from the piece's start position to that position plus the piece
      // length, which is this end offset minus the previous one.
      Segment segment=new Segment(segments[s],segmentPos,segmentPos+nextSegmentOffset-offset);
      if(buffer.head==null)
      {
        // An empty buffer gets a single segment linked to itself; otherwise the segment goes to
        // push on head.prev, the tail of the circular list.
        buffer.head=segment.prev=segment.next=segment;
      }
      else
      {
        buffer.head.prev.push(segment);
      }
      offset=nextSegmentOffset;
    }
    buffer.size+=offset;
  }

  @Override
  public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other)
  {
    // Out-of-range offsets or counts return false instead of throwing.
    if(offset<0||offset>size()-byteCount
      ||otherOffset<0||otherOffset>other.length-byteCount)
    {
      return false;
    }

    for(int s=segmentIndex(offset);byteCount>0;s++)
    {
      int segmentOffset=(s==0?0:directory[s-1]);
      // Bytes left in this segment from offset onwards.
      int stepSize=Math.min(byteCount,(directory[s]-segmentOffset)+segmentOffset-offset);

      int segmentPos=offset-segmentOffset+directory[segments.length+s];
      byte[] segment=segments[s];
      for(int i=0;i<stepSize;i++)
      {
        if(segment[segmentPos+i]!=other[otherOffset+i])
          return false;
      }

      offset+=stepSize;
      otherOffset+=stepSize;
      byteCount-=stepSize;
    }
    return true;
  }

  @Override
  public boolean startsWith(ByteString prefix, int byteCount)
  {
    if(size()-byteCount<0)
      return false;
    int pos=0, otherPos=0;
    for(int s=segmentIndex(pos);byteCount>0;s++)
    {
      int segmentOffset=(s==0?0:directory[s-1]);
      // Bytes left in this segment from pos onwards.
      int stepSize=Math.min(byteCount,(directory[s]-segmentOffset)+segmentOffset-pos);

      int segmentPos=pos-segmentOffset+directory[segments.length+s];
      // Compares prefix bytes from otherPos with this piece's array from segmentPos, one piece per
      // step.
      if(!prefix.rangeEquals(otherPos,segmentPos,stepSize,segments[s]))
        return false;

      pos+=stepSize;
      otherPos+=stepSize;
      byteCount-=stepSize;
    }
    return true;
  }

  @Override
  public boolean equals(Object o)
  {
    if(o==this)
    {
      return true;
    }
    else if(o instanceof ByteString)
    {
      ByteString that=(ByteString)o;
      return that.size()==size()&&startsWith(that,size());
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    int result=hash;
    // A cached nonzero hash is returned directly; content that hashes to 0 is recomputed on every
    // call.
    if(result!=0)
      return result;
    result=1;
    int segmentOffset=0;
    int segmentCount=segments.length;
    for(int s=0;s<segmentCount;s++)
    {
      byte[] segment=segments[s];
      int segmentPos=directory[segmentCount+s];
      int nextSegmentOffset=directory[s];
      for(int j=segmentPos,limit=segmentPos+nextSegmentOffset-segmentOffset;j<limit;j++)
        result=31*result+segment[j];
      segmentOffset=nextSegmentOffset;
    }
    this.hash=result;
    return result;
  }

  @Override
  public String toString()
  {
    return toByteString().toString();
  }
}
