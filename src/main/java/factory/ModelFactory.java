/*
 * Holds only an immutable int; the class itself contains no creation logic.
 */
package factory;

/**
 * The factory ViewModelStoreHolder holds; kind tells which models it makes.
 */
public final class ModelFactory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }
}
