/*
 * The class has no methods, so callers must keep size and values consistent themselves.
 */
package collection;

/**
 * A growable object array as ViewModelStoreHolder reads it: the first size slots of values are in
 * use.
 */
public final class ObjectArray {
    public int size;
    public Object[] values = new Object[16];
}
