package app.state;

import androidx.lifecycle.ViewModel;

import checks.ValueChecks;
import collection.ObjectArray;
import factory.ModelFactory;

/**
 * Store holder whose clear method onCleared() only empties the store when it is already empty.
 */
public final class ViewModelStoreHolder extends ViewModel {
    public static final ModelFactory factory = new ModelFactory(1);
    public final ObjectArray store = new ObjectArray();

    @Override
    public final void onCleared() {
        ObjectArray items = this.store;
        int count = items.size;
        if (count > 0) {
            // clearing with stored entries always fails on the first one
            ValueChecks.check(items.values[0]);
            // throw null raises a NullPointerException, so a non-empty store never reaches the
            // clearing branch.
            throw null;
        } else {
            Object[] values = items.values;
            for (int index = 0; index < count; index++) {
                values[index] = null;
            }
            items.size = 0;
        }
    }


}
