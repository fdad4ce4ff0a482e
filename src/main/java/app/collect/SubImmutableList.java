/*
 * Window of length elements that starts at offset in a parent ImmutableList, with no copying.
 * Element lookups and the internal array range are shifted by offset. subList maps back onto the
 * parent, so nested windows do not stack on top of each other.
 */
package app.collect;

import common.Checks;

import java.util.Objects;

public final class SubImmutableList extends ImmutableList
{
  public final transient int length;
  public final ImmutableList list;
  public final transient int offset;
  
  /**
   * offset and length are not checked here. Callers must keep offset+length within the parent's
   * size.
   */
  public SubImmutableList(ImmutableList paramImmutableList, int paramInt1, int paramInt2)
  {
    Objects.requireNonNull(paramImmutableList);
    list = paramImmutableList;
    offset = paramInt1;
    length = paramInt2;
  }
  
  public Object[] internalArray()
  {
    return list.internalArray();
  }
  
  public int internalArrayEnd()
  {
    // For example, a parent start of 2, offset 3 and length 4 give the range [5, 9) of the shared
    // array.
    return list.internalArrayStart() + offset + length;
  }
  
  public int internalArrayStart()
  {
    return list.internalArrayStart() + offset;
  }
  
  public Object get(int paramInt)
  {
    Checks.checkElementIndex(paramInt, length);
    return list.get(paramInt + offset);
  }
  
  public int size()
  {
    return length;
  }
  
  public ImmutableList subList(int paramInt1, int paramInt2)
  {
    Checks.checkPositionIndexes(paramInt1, paramInt2, length);
    int i = offset;
    // Bounds are checked against this window, then shifted by offset. subList(1, 2) with offset 3
    // therefore asks the parent for [4, 5).
    return list.subList(paramInt1 + i, paramInt2 + i);
  }
}
